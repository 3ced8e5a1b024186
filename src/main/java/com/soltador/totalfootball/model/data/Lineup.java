/*
 * Holds one lineup row as a Parcelable, so a list of players can be passed to another screen.
 * writeToParcel and the Parcel constructor move nine values in the same order. The CREATOR
 * rebuilds each row, and everything else is plain getters and setters with no checks.
 */
package com.soltador.totalfootball.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One player in a team's lineup for a match; teamType is "localTeam" or "visitorTeam".
 */
public class Lineup implements Parcelable {

    /**
     * The platform looks up this public static CREATOR to rebuild rows; newArray only allocates,
     * leaving each slot null.
     */
    public static final Parcelable.Creator<Lineup> CREATOR = new Parcelable.Creator<Lineup>() {
        @Override
        public Lineup createFromParcel(Parcel source) {
            return new Lineup(source);
        }

        @Override
        public Lineup[] newArray(int size) {
            return new Lineup[size];
        }
    };
    private int id;
    private int matchId;
    private String teamType;
    private int playerId;
    private int number;
    private String name;
    private String pos;
    private String createdOn;
    private String modifiedOn;

    /**
     * Leaves matchId, playerId and number at 0 and every string, teamType included, at null until
     * set.
     */
    public Lineup() {
    }

    /**
     * Reads must follow the write order of int, int, String, int, int, then four strings. Reading
     * playerId before teamType, for instance, would misread every later field, and nothing here
     * would detect it.
     */
    protected Lineup(Parcel in) {
        this.id = in.readInt();
        this.matchId = in.readInt();
        this.teamType = in.readString();
        this.playerId = in.readInt();
        this.number = in.readInt();
        this.name = in.readString();
        this.pos = in.readString();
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

    /**
     * The setter accepts any string; nothing in this class checks it against the two team types.
     */
    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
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

    @Override
    public int describeContents() {
        // Returns zero because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added later has to go into both this method and the Parcel constructor at the
        // same position.
        dest.writeInt(this.id);
        dest.writeInt(this.matchId);
        dest.writeString(this.teamType);
        dest.writeInt(this.playerId);
        dest.writeInt(this.number);
        dest.writeString(this.name);
        dest.writeString(this.pos);
        dest.writeString(this.createdOn);
        dest.writeString(this.modifiedOn);
    }
}
