/*
 * Mutable record of one player's line in one match, filled field by field through setters and read
 * back through getters, with no derived values, checks or serialisation of its own. It points to a
 * match by matchId and to a player by playerId, and keeps the team side as text in teamType. Unset
 * ints read 0 and unset strings read null, so a missing count looks the same as a real zero.
 */
package com.soltador.totalfootball.model.data;

/**
 * One player's statistics in one match.
 */
public class PlayerMatchStat {

    private int id;
    private int matchId;
    private String teamType;
    private int playerId;
    private int num;
    private String name;
    private String pos;
    /**
     * posx and posy are strings, not numbers, so any placement drawn from them has to parse them
     * and cope with null.
     */
    private String posx;
    private String posy;
    private int shotsTotal;
    /**
     * This field is spelled shotsOnGoal, while MatchStat spells it shotsOngoal; that difference
     * matters to any code that maps fields by name.
     */
    private int shotsOnGoal;
    private int goals;
    private int assists;
    private int offsides;
    /**
     * foulsDrawn and foulsCommitted are kept apart. A player's total fouls would be their sum,
     * which this class does not store.
     */
    private int foulsDrawn;
    private int foulsCommitted;
    private int saves;
    private int yellowCards;
    private int redCards;
    /**
     * penScore and penMiss are independent counters, and the class keeps no total of penalties
     * taken, so that figure is penScore + penMiss.
     */
    private int penScore;
    private int penMiss;
    private String createdOn;
    private String modifiedOn;

    public PlayerMatchStat() {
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

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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

    public String getPosx() {
        return posx;
    }

    public void setPosx(String posx) {
        this.posx = posx;
    }

    public String getPosy() {
        return posy;
    }

    public void setPosy(String posy) {
        this.posy = posy;
    }

    public int getShotsTotal() {
        return shotsTotal;
    }

    public void setShotsTotal(int shotsTotal) {
        this.shotsTotal = shotsTotal;
    }

    public int getShotsOnGoal() {
        return shotsOnGoal;
    }

    public void setShotsOnGoal(int shotsOnGoal) {
        this.shotsOnGoal = shotsOnGoal;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getOffsides() {
        return offsides;
    }

    public void setOffsides(int offsides) {
        this.offsides = offsides;
    }

    public int getFoulsDrawn() {
        return foulsDrawn;
    }

    public void setFoulsDrawn(int foulsDrawn) {
        this.foulsDrawn = foulsDrawn;
    }

    public int getFoulsCommitted() {
        return foulsCommitted;
    }

    public void setFoulsCommitted(int foulsCommitted) {
        this.foulsCommitted = foulsCommitted;
    }

    public int getSaves() {
        return saves;
    }

    public void setSaves(int saves) {
        this.saves = saves;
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

    public int getPenScore() {
        return penScore;
    }

    public void setPenScore(int penScore) {
        this.penScore = penScore;
    }

    public int getPenMiss() {
        return penMiss;
    }

    public void setPenMiss(int penMiss) {
        this.penMiss = penMiss;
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
