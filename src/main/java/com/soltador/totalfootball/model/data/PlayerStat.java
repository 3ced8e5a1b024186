/*
 * Mutable record of one player's totals for one team, competition and season, filled through
 * setters and read through getters with nothing derived, validated or serialised here. The team
 * and competition are each kept as both an int id and a display name, and the class does not keep
 * those pairs consistent. Unset counters read 0, which cannot be told apart from a real zero.
 */
package com.soltador.totalfootball.model.data;

/**
 * A player's season statistics in one competition.
 */
public class PlayerStat {

    private int id;
    private int playerId;
    private int teamId;
    private String teamName;
    private int competitionId;
    private String competitionName;
    /**
     * season is opaque text: it is compared only as a string and is not parsed into a year here.
     */
    private String season;
    private int minutes;
    private int appearances;
    /**
     * lineups, substituteIn, substituteOut and substituteOnBench are separate counters; no
     * relation to appearances is enforced, so their sums need not match it.
     */
    private int lineups;
    private int substituteIn;
    private int substituteOut;
    private int substituteOnBench;
    private int goals;
    private int yellowCards;
    /**
     * yellowRed stands apart from yellowCards and redCards and is not added into either, so any
     * card total must decide for itself whether to include it.
     */
    private int yellowRed;
    private int redCards;
    /**
     * type is free text, and no fixed set of allowed values is checked here.
     */
    private String type;
    private String createdOn;
    private String modifiedOn;

    public PlayerStat() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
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

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getAppearances() {
        return appearances;
    }

    public void setAppearances(int appearances) {
        this.appearances = appearances;
    }

    public int getLineups() {
        return lineups;
    }

    public void setLineups(int lineups) {
        this.lineups = lineups;
    }

    public int getSubstituteIn() {
        return substituteIn;
    }

    public void setSubstituteIn(int substituteIn) {
        this.substituteIn = substituteIn;
    }

    public int getSubstituteOut() {
        return substituteOut;
    }

    public void setSubstituteOut(int substituteOut) {
        this.substituteOut = substituteOut;
    }

    public int getSubstituteOnBench() {
        return substituteOnBench;
    }

    public void setSubstituteOnBench(int substituteOnBench) {
        this.substituteOnBench = substituteOnBench;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(int yellowCards) {
        this.yellowCards = yellowCards;
    }

    public int getYellowRed() {
        return yellowRed;
    }

    public void setYellowRed(int yellowRed) {
        this.yellowRed = yellowRed;
    }

    public int getRedCards() {
        return redCards;
    }

    public void setRedCards(int redCards) {
        this.redCards = redCards;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
}
