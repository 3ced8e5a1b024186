/*
 * Plain mutable holder for one match event, filled only through its setters with no validation,
 * parsing or cross-field checks. Until a setter runs, each int field reads 0 and each String field
 * reads null, so a zero id or minute cannot be told apart from one that was never set.
 */
package com.soltador.totalfootball.model.data;

/**
 * One timeline event of a match (goal, card, substitution), for the local or visitor team.
 */
public class MatchEvent {

    /**
     * id and eventId are separate ints, and the class does not relate them to each other.
     */
    private int id;
    private int matchId;
    private int eventId;
    private String type;
    private int minute;
    /**
     * extraMin is text kept beside the int minute, so added time is not folded into minute; any
     * arithmetic on it must parse the string first and handle null.
     */
    private String extraMin;
    private String team;
    private String player;
    private int playerId;
    /**
     * assist and assistId are set independently, and nothing keeps a name in step with its id, so
     * an event without an assist simply leaves null and 0.
     */
    private String assist;
    private int assistId;
    private String result;
    private String createdOn;
    private String modifiedOn;

    public MatchEvent() {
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

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getExtraMin() {
        return extraMin;
    }

    public void setExtraMin(String extraMin) {
        this.extraMin = extraMin;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getAssist() {
        return assist;
    }

    public void setAssist(String assist) {
        this.assist = assist;
    }

    public int getAssistId() {
        return assistId;
    }

    public void setAssistId(int assistId) {
        this.assistId = assistId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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
