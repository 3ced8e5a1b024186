package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.MatchStat;

/**
 * Per-team statistics of a match, one object per lookup.
 */
public interface MatchStatDao {
    void insert(MatchStat matchStat);

    /**
     * Returns a single row for the match and team.
     */
    MatchStat getByMatchAndTeam(int matchId, String team);
}
