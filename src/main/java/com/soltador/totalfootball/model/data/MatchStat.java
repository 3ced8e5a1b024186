/*
 * Holds one team's per-match counters and carries them between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. The two lists must stay aligned field
 * for field: adding, removing or reordering a field in only one of them shifts every later read
 * and yields wrong values. Counts are ints and possession time is text, and no totals or ratios
 * are computed here.
 */
package com.soltador.totalfootball.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One team's statistics in a match; teamType is "localTeam" or "visitorTeam".
 */
public class MatchStat implements Parcelable {

    /**
     * Android finds this static CREATOR when unparcelling; createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<MatchStat> CREATOR = new Parcelable.Creator<MatchStat>() {
        @Override
        public MatchStat createFromParcel(Parcel source) {
            return new MatchStat(source);
        }

        @Override
        public MatchStat[] newArray(int size) {
            return new MatchStat[size];
        }
    };
    private int id;
    private int matchId;
    private String teamType;
    private int shotsTotal;
    private int shotsOngoal;
    private int fouls;
    private int corners;
    private int offsides;
    /**
     * Possession is a String, so it arrives exactly as given and callers must parse it before
     * doing any numeric comparison.
     */
    private String possesionTime;
    private int yellowCards;
    private int redCards;
    private int saves;
    private String createdOn;
    private String modifiedOn;

    public MatchStat() {
    }

    /**
     * Reads in exactly the writeToParcel order: two ints, the team-type string, five ints, the
     * possession string, three ints, then the two timestamp strings; changing one side without the
     * other misaligns every later field.
     */
    protected MatchStat(Parcel in) {
        this.id = in.readInt();
        this.matchId = in.readInt();
        this.teamType = in.readString();
        this.shotsTotal = in.readInt();
        this.shotsOngoal = in.readInt();
        this.fouls = in.readInt();
        this.corners = in.readInt();
        this.offsides = in.readInt();
        this.possesionTime = in.readString();
        this.yellowCards = in.readInt();
        this.redCards = in.readInt();
        this.saves = in.readInt();
        this.createdOn = in.readString();
        this.modifiedOn = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public int getShotsTotal() {
        return shotsTotal;
    }

    public void setShotsTotal(int shotsTotal) {
        this.shotsTotal = shotsTotal;
    }

    public int getShotsOngoal() {
        return shotsOngoal;
    }

    public void setShotsOngoal(int shotsOngoal) {
        this.shotsOngoal = shotsOngoal;
    }

    public int getFouls() {
        return fouls;
    }

    public void setFouls(int fouls) {
        this.fouls = fouls;
    }

    public int getCorners() {
        return corners;
    }

    public void setCorners(int corners) {
        this.corners = corners;
    }

    public int getOffsides() {
        return offsides;
    }

    public void setOffsides(int offsides) {
        this.offsides = offsides;
    }

    public String getPossesionTime() {
        return possesionTime;
    }

    public void setPossesionTime(String possesionTime) {
        this.possesionTime = possesionTime;
    }

    public int getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(int yellowCards) {
        this.yellowCards = yellowCards;
    }

    public int getRedCards() {
        return redCards;
    }

    public void setRedCards(int redCards) {
        this.redCards = redCards;
    }

    public int getSaves() {
        return saves;
    }

    public void setSaves(int saves) {
        this.saves = saves;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content the Parcelable
     * contract asks to be flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.matchId);
        dest.writeString(this.teamType);
        dest.writeInt(this.shotsTotal);
        dest.writeInt(this.shotsOngoal);
        dest.writeInt(this.fouls);
        dest.writeInt(this.corners);
        dest.writeInt(this.offsides);
        dest.writeString(this.possesionTime);
        dest.writeInt(this.yellowCards);
        dest.writeInt(this.redCards);
        dest.writeInt(this.saves);
        dest.writeString(this.createdOn);
        dest.writeString(this.modifiedOn);
    }
}
