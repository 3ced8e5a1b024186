/*
 * Holds one commentary entry with plain getters and setters and no logic. Unlike Match and Lineup
 * it does not implement Parcelable, so it cannot travel in an Intent or Bundle as a Parcelable.
 */
package com.soltador.totalfootball.model.data;

/**
 * One live commentary line of a match.
 */
public class LiveAction {

    private int id;
    private int matchId;
    private int commentId;
    /**
     * Both flags default to false. The goal flag's accessors are named isGoal() and setGoal(),
     * even though its field is also called isGoal.
     */
    private boolean important;
    private boolean isGoal;
    /**
     * The minute is kept as text, so nothing here parses or orders it as a number.
     */
    private String minute;
    private String comment;
    private String createdOn;
    private String modifiedOn;

    public LiveAction() {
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

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public boolean isGoal() {
        return isGoal;
    }

    public void setGoal(boolean isGoal) {
        this.isGoal = isGoal;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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
