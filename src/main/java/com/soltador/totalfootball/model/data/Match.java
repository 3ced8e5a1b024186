/*
 * Carries one match and can be both parcelled and listed. As a ListItem it can sit in the same
 * list as HeaderItem rows. As a Parcelable it is flattened field by field by writeToParcel and
 * rebuilt through CREATOR by the Parcel constructor. The two methods share a fixed order of 33
 * values, so instances round-trip correctly only while both lists stay in step. The rest is plain
 * getters and setters with no checks and no derived values.
 */
package com.soltador.totalfootball.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One fixture or result, as stored in the Match table and sent by the server; dateTime is GMT.
 */
public class Match implements Parcelable, ListItem {

    /**
     * Android calls createFromParcel to rebuild a Match from a Parcel; newArray only allocates,
     * leaving each slot null.
     */
    public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel source) {
            return new Match(source);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };
    /**
     * id and matchId are separate ints, both 0 until set, and nothing in this class keeps them
     * related.
     */
    private int id;
    private int matchId;
    private int compId;
    private String competitionName;
    private String region;
    /**
     * matchTime is the only long field, and dateTime and formattedDate are separate strings. No
     * method here converts one into another, so each setter changes only its own field.
     */
    private long matchTime;
    private String dateTime;
    private String formattedDate;
    private String season;
    private String week;
    private String venue;
    private int venueId;
    private String venueCity;
    private String status;
    private String timer;
    private String time;
    private int localTeamId;
    private String localTeamName;
    /**
     * The scores are ints defaulting to 0, so a Match made with the no-arg constructor reads 0-0
     * until both score setters run. ftScore, etScore and the penalty fields are strings set
     * independently of these ints.
     */
    private int localTeamScore;
    private int visitorTeamId;
    private String visitorTeamName;
    private int visitorTeamScore;
    private String ftScore;
    private String etScore;
    private String penaltyLocal;
    private String penaltyVisitor;
    /**
     * The five flags are all false by default and travel through the Parcel as single bytes.
     */
    private boolean important;
    private boolean events;
    private boolean stats;
    private boolean lineup;
    private boolean commentary;
    private String createdOn;
    private String modifiedOn;

    /**
     * Leaves ints and matchTime at 0, strings at null and flags at false.
     */
    public Match() {
    }

    /**
     * Reads the 33 values in the order writeToParcel wrote them. A mismatch is not detected here;
     * fields after it would simply receive the wrong values.
     */
    protected Match(Parcel in) {
        this.id = in.readInt();
        this.matchId = in.readInt();
        this.compId = in.readInt();
        this.competitionName = in.readString();
        this.region = in.readString();
        // readLong must pair with writeLong, since reading matchTime as an int would take only
        // part of it and shift every later field.
        this.matchTime = in.readLong();
        this.dateTime = in.readString();
        this.formattedDate = in.readString();
        this.season = in.readString();
        this.week = in.readString();
        this.venue = in.readString();
        this.venueId = in.readInt();
        this.venueCity = in.readString();
        this.status = in.readString();
        this.timer = in.readString();
        this.time = in.readString();
        this.localTeamId = in.readInt();
        this.localTeamName = in.readString();
        this.localTeamScore = in.readInt();
        this.visitorTeamId = in.readInt();
        this.visitorTeamName = in.readString();
        this.visitorTeamScore = in.readInt();
        this.ftScore = in.readString();
        this.etScore = in.readString();
        this.penaltyLocal = in.readString();
        this.penaltyVisitor = in.readString();
        // Any non-zero byte counts as true. writeToParcel only ever writes 1 or 0, so important
        // set to true goes out as 1 and comes back true.
        this.important = in.readByte() != 0;
        this.events = in.readByte() != 0;
        this.stats = in.readByte() != 0;
        this.lineup = in.readByte() != 0;
        this.commentary = in.readByte() != 0;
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

    public int getCompId() {
        return compId;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public String getVenueCity() {
        return venueCity;
    }

    public void setVenueCity(String venueCity) {
        this.venueCity = venueCity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLocalTeamId() {
        return localTeamId;
    }

    public void setLocalTeamId(int localTeamId) {
        this.localTeamId = localTeamId;
    }

    public String getLocalTeamName() {
        return localTeamName;
    }

    public void setLocalTeamName(String localTeamName) {
        this.localTeamName = localTeamName;
    }

    /**
     * With no-arg construction this returns 0 whether or not a score was ever set.
     */
    public int getLocalTeamScore() {
        return localTeamScore;
    }

    public void setLocalTeamScore(int localTeamScore) {
        this.localTeamScore = localTeamScore;
    }

    public int getVisitorTeamId() {
        return visitorTeamId;
    }

    public void setVisitorTeamId(int visitorTeamId) {
        this.visitorTeamId = visitorTeamId;
    }

    public String getVisitorTeamName() {
        return visitorTeamName;
    }

    public void setVisitorTeamName(String visitorTeamName) {
        this.visitorTeamName = visitorTeamName;
    }

    public int getVisitorTeamScore() {
        return visitorTeamScore;
    }

    public void setVisitorTeamScore(int visitorTeamScore) {
        this.visitorTeamScore = visitorTeamScore;
    }

    public String getFtScore() {
        return ftScore;
    }

    public void setFtScore(String ftScore) {
        this.ftScore = ftScore;
    }

    public String getEtScore() {
        return etScore;
    }

    public void setEtScore(String etScore) {
        this.etScore = etScore;
    }

    public String getPenaltyLocal() {
        return penaltyLocal;
    }

    public void setPenaltyLocal(String penaltyLocal) {
        this.penaltyLocal = penaltyLocal;
    }

    public String getPenaltyVisitor() {
        return penaltyVisitor;
    }

    public void setPenaltyVisitor(String penaltyVisitor) {
        this.penaltyVisitor = penaltyVisitor;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public boolean isEvents() {
        return events;
    }

    public void setEvents(boolean events) {
        this.events = events;
    }

    public boolean isStats() {
        return stats;
    }

    public void setStats(boolean stats) {
        this.stats = stats;
    }

    public boolean isLineup() {
        return lineup;
    }

    public void setLineup(boolean lineup) {
        this.lineup = lineup;
    }

    public boolean isCommentary() {
        return commentary;
    }

    public void setCommentary(boolean commentary) {
        this.commentary = commentary;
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
        // A new field must be added here and in the Parcel constructor at the same position, with
        // the same type of write and read.
        dest.writeInt(this.id);
        dest.writeInt(this.matchId);
        dest.writeInt(this.compId);
        dest.writeString(this.competitionName);
        dest.writeString(this.region);
        // writeLong keeps all 64 bits of matchTime, matching the readLong in the constructor.
        dest.writeLong(this.matchTime);
        dest.writeString(this.dateTime);
        dest.writeString(this.formattedDate);
        dest.writeString(this.season);
        dest.writeString(this.week);
        dest.writeString(this.venue);
        dest.writeInt(this.venueId);
        dest.writeString(this.venueCity);
        dest.writeString(this.status);
        dest.writeString(this.timer);
        dest.writeString(this.time);
        dest.writeInt(this.localTeamId);
        dest.writeString(this.localTeamName);
        dest.writeInt(this.localTeamScore);
        dest.writeInt(this.visitorTeamId);
        dest.writeString(this.visitorTeamName);
        dest.writeInt(this.visitorTeamScore);
        dest.writeString(this.ftScore);
        dest.writeString(this.etScore);
        dest.writeString(this.penaltyLocal);
        dest.writeString(this.penaltyVisitor);
        // Each flag goes out as byte 1 for true and 0 for false, mirroring the != 0 reads in the
        // constructor.
        dest.writeByte(this.important ? (byte) 1 : (byte) 0);
        dest.writeByte(this.events ? (byte) 1 : (byte) 0);
        dest.writeByte(this.stats ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lineup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.commentary ? (byte) 1 : (byte) 0);
        // createdOn and modifiedOn come last in both methods; writeString accepts null, so unset
        // values come back as null after the round trip.
        dest.writeString(this.createdOn);
        dest.writeString(this.modifiedOn);
    }
}
