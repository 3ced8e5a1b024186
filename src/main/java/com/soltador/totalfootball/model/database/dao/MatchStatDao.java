/*
 * Declares saving one match-stat row and reading the single stat row for a match and team, with
 * two alternate names that forward to that lookup.
 */
package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.MatchStat;

public interface MatchStatDao {
    void insert(MatchStat matchStat);

    MatchStat getByMatchAndTeam(int matchId, String team);

    // Names the callers use for the queries above.
    default MatchStat getByMatchId(int matchId, String team) { return getByMatchAndTeam(matchId, team); }
    default MatchStat getMatchStat(int matchId, String team) { return getByMatchAndTeam(matchId, team); }
}
