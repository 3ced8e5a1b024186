/*
 * Holds one row of a competition table. The row has ids and text for the competition, stage, group
 * and team, then a position, and games, wins, draws, losses and goals split into overall, home and
 * away. It also carries goal difference and points. Every value is stored exactly as set, and
 * nothing is derived or checked. The class is a ListItem, so it can share a list with other item
 * types, and it is Parcelable, so a row can pass between Android components. The Parcel
 * constructor and writeToParcel must keep one shared field order.
 */
package com.soltador.totalfootball.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Standing implements Parcelable, ListItem {

    /**
     * Android finds this static field by the name CREATOR when unparcelling a Standing;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<Standing> CREATOR = new Parcelable.Creator<Standing>() {
        @Override
        public Standing createFromParcel(Parcel source) {
            return new Standing(source);
        }

        @Override
        public Standing[] newArray(int size) {
            return new Standing[size];
        }
    };
    /**
     * Int fields start at 0 and String fields at null until they are set or read from a parcel, so
     * a 0 read back cannot be told apart from a value that was never supplied.
     */
    private int id;
    private int competitionId;
    private String competitionName;
    private String region;
    private String season;
    private String round;
    private int stageId;
    private int groupId;
    private String competitionGroup;
    private String country;
    private int teamId;
    private String teamName;
    private String status;
    private String recentForm;
    /**
     * Stored as given; the class never sorts rows or ranks teams.
     */
    private int position;
    /**
     * The overall, home and away blocks each hold six counters in the same order. Nothing checks
     * that home plus away equals overall, or that wins, draws and losses add up to games played.
     */
    private int overallGp;
    private int overallWin;
    private int overallDraw;
    private int overallLoss;
    private int overallGoalScored;
    private int overallGoalAgainst;
    private int homeGp;
    private int homeWin;
    private int homeDraw;
    private int homeLoss;
    private int homeGoalScored;
    private int homeGoalAgainst;
    private int awayGp;
    private int awayWin;
    private int awayDraw;
    private int awayLoss;
    private int awayGoalScored;
    private int awayGoalAgainst;
    /**
     * Stored, not computed. For example, setting overallGoalScored to 30 and overallGoalAgainst to
     * 20 leaves goalDifference at whatever it held, 0 on a fresh object. Points likewise ignore
     * the win and draw counts.
     */
    private int goalDifference;
    private int points;
    private String description;
    /**
     * Both timestamps are kept as raw text and never parsed.
     */
    private String createdOn;
    private String modifiedOn;

    /**
     * Builds an empty row, with all counters 0 and all text null, to be filled through the
     * setters.
     */
    public Standing() {
    }

    /**
     * Reads the 38 values, 26 ints and 12 strings, in exactly the order writeToParcel writes them.
     * A Parcel carries no field names, so moving, adding or retyping a field on only one side
     * shifts every later value. For example, dropping the region read would put the season text
     * into region.
     */
    protected Standing(Parcel in) {
        this.id = in.readInt();
        this.competitionId = in.readInt();
        this.competitionName = in.readString();
        this.region = in.readString();
        this.season = in.readString();
        this.round = in.readString();
        this.stageId = in.readInt();
        this.groupId = in.readInt();
        this.competitionGroup = in.readString();
        this.country = in.readString();
        this.teamId = in.readInt();
        this.teamName = in.readString();
        this.status = in.readString();
        this.recentForm = in.readString();
        this.position = in.readInt();
        this.overallGp = in.readInt();
        this.overallWin = in.readInt();
        this.overallDraw = in.readInt();
        this.overallLoss = in.readInt();
        this.overallGoalScored = in.readInt();
        this.overallGoalAgainst = in.readInt();
        this.homeGp = in.readInt();
        this.homeWin = in.readInt();
        this.homeDraw = in.readInt();
        this.homeLoss = in.readInt();
        this.homeGoalScored = in.readInt();
        this.homeGoalAgainst = in.readInt();
        this.awayGp = in.readInt();
        this.awayWin = in.readInt();
        this.awayDraw = in.readInt();
        this.awayLoss = in.readInt();
        this.awayGoalScored = in.readInt();
        this.awayGoalAgainst = in.readInt();
        this.goalDifference = in.readInt();
        this.points = in.readInt();
        this.description = in.readString();
        this.createdOn = in.readString();
        this.modifiedOn = in.readString();
    }

    /**
     * The accessors below are plain field reads and writes with no validation: any int, including
     * negatives, and any String, including null, is accepted.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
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

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getCompetitionGroup() {
        return competitionGroup;
    }

    public void setCompetitionGroup(String competitionGroup) {
        this.competitionGroup = competitionGroup;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Recent form here is a single String, kept exactly as set with no parsing, unlike the list of
     * Match objects in SeasonOverview.
     */
    public String getRecentForm() {
        return recentForm;
    }

    public void setRecentForm(String recentForm) {
        this.recentForm = recentForm;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOverallGp() {
        return overallGp;
    }

    public void setOverallGp(int overallGp) {
        this.overallGp = overallGp;
    }

    public int getOverallWin() {
        return overallWin;
    }

    public void setOverallWin(int overallWin) {
        this.overallWin = overallWin;
    }

    public int getOverallDraw() {
        return overallDraw;
    }

    public void setOverallDraw(int overallDraw) {
        this.overallDraw = overallDraw;
    }

    public int getOverallLoss() {
        return overallLoss;
    }

    public void setOverallLoss(int overallLoss) {
        this.overallLoss = overallLoss;
    }

    public int getOverallGoalScored() {
        return overallGoalScored;
    }

    public void setOverallGoalScored(int overallGoalScored) {
        this.overallGoalScored = overallGoalScored;
    }

    public int getOverallGoalAgainst() {
        return overallGoalAgainst;
    }

    public void setOverallGoalAgainst(int overallGoalAgainst) {
        this.overallGoalAgainst = overallGoalAgainst;
    }

    public int getHomeGp() {
        return homeGp;
    }

    public void setHomeGp(int homeGp) {
        this.homeGp = homeGp;
    }

    public int getHomeWin() {
        return homeWin;
    }

    public void setHomeWin(int homeWin) {
        this.homeWin = homeWin;
    }

    public int getHomeDraw() {
        return homeDraw;
    }

    public void setHomeDraw(int homeDraw) {
        this.homeDraw = homeDraw;
    }

    public int getHomeLoss() {
        return homeLoss;
    }

    public void setHomeLoss(int homeLoss) {
        this.homeLoss = homeLoss;
    }

    public int getHomeGoalScored() {
        return homeGoalScored;
    }

    public void setHomeGoalScored(int homeGoalScored) {
        this.homeGoalScored = homeGoalScored;
    }

    public int getHomeGoalAgainst() {
        return homeGoalAgainst;
    }

    public void setHomeGoalAgainst(int homeGoalAgainst) {
        this.homeGoalAgainst = homeGoalAgainst;
    }

    public int getAwayGp() {
        return awayGp;
    }

    public void setAwayGp(int awayGp) {
        this.awayGp = awayGp;
    }

    public int getAwayWin() {
        return awayWin;
    }

    public void setAwayWin(int awayWin) {
        this.awayWin = awayWin;
    }

    public int getAwayDraw() {
        return awayDraw;
    }

    public void setAwayDraw(int awayDraw) {
        this.awayDraw = awayDraw;
    }

    public int getAwayLoss() {
        return awayLoss;
    }

    public void setAwayLoss(int awayLoss) {
        this.awayLoss = awayLoss;
    }

    public int getAwayGoalScored() {
        return awayGoalScored;
    }

    public void setAwayGoalScored(int awayGoalScored) {
        this.awayGoalScored = awayGoalScored;
    }

    public int getAwayGoalAgainst() {
        return awayGoalAgainst;
    }

    public void setAwayGoalAgainst(int awayGoalAgainst) {
        this.awayGoalAgainst = awayGoalAgainst;
    }

    public int getGoalDifference() {
        return goalDifference;
    }

    public void setGoalDifference(int goalDifference) {
        this.goalDifference = goalDifference;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the same order the Parcel constructor reads them, ints with writeInt
     * and strings with writeString. A null string round-trips as null. The flags argument is not
     * read, because every value is an int or a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.competitionId);
        dest.writeString(this.competitionName);
        dest.writeString(this.region);
        dest.writeString(this.season);
        dest.writeString(this.round);
        dest.writeInt(this.stageId);
        dest.writeInt(this.groupId);
        dest.writeString(this.competitionGroup);
        dest.writeString(this.country);
        dest.writeInt(this.teamId);
        dest.writeString(this.teamName);
        dest.writeString(this.status);
        dest.writeString(this.recentForm);
        dest.writeInt(this.position);
        dest.writeInt(this.overallGp);
        dest.writeInt(this.overallWin);
        dest.writeInt(this.overallDraw);
        dest.writeInt(this.overallLoss);
        dest.writeInt(this.overallGoalScored);
        dest.writeInt(this.overallGoalAgainst);
        dest.writeInt(this.homeGp);
        dest.writeInt(this.homeWin);
        dest.writeInt(this.homeDraw);
        dest.writeInt(this.homeLoss);
        dest.writeInt(this.homeGoalScored);
        dest.writeInt(this.homeGoalAgainst);
        dest.writeInt(this.awayGp);
        dest.writeInt(this.awayWin);
        dest.writeInt(this.awayDraw);
        dest.writeInt(this.awayLoss);
        dest.writeInt(this.awayGoalScored);
        dest.writeInt(this.awayGoalAgainst);
        dest.writeInt(this.goalDifference);
        dest.writeInt(this.points);
        // The three trailing strings come last on both sides. A new field appended after
        // modifiedOn here must also be read after modifiedOn in the Parcel constructor.
        dest.writeString(this.description);
        dest.writeString(this.createdOn);
        dest.writeString(this.modifiedOn);
    }
}
