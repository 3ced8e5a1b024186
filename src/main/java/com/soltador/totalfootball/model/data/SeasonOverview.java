/*
 * Groups a next Match, a list of recent Matches, a Standing row and a Squad entry under one
 * object. It has only plain getters and setters: nothing is computed, and each field stays null
 * until it is set.
 */
package com.soltador.totalfootball.model.data;

import java.util.List;

public class SeasonOverview {

    private static final long serialVersionUID = 1L;
    private Match nextMatch;
    private List<Match> recentForm;
    private Standing standing;
    private Squad topScorer;

    public Match getNextMatch() {
        return nextMatch;
    }

    public void setNextMatch(Match nextMatch) {
        this.nextMatch = nextMatch;
    }

    public List<Match> getRecentForm() {
        return recentForm;
    }

    public void setRecentForm(List<Match> recentForm) {
        this.recentForm = recentForm;
    }

    public Standing getStanding() {
        return standing;
    }

    public void setStanding(Standing standing) {
        this.standing = standing;
    }

    public Squad getTopScorer() {
        return topScorer;
    }

    public void setTopScorer(Squad topScorer) {
        this.topScorer = topScorer;
    }
}
