/*
 * Declares how lineup rows are saved as a list and fetched for one match and team type, with extra
 * method names that forward to those two.
 */
package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.Lineup;

import java.util.List;

public interface LineupDao {
    void insert(List<Lineup> lineupList);

    List<Lineup> getByMatchAndTeamType(int matchId, String teamType);

    // Names the callers use for the queries above.
    default void insertAll(List<Lineup> lineupList) { insert(lineupList); }
    default List<Lineup> getByMatchId(int matchId, String teamType) { return getByMatchAndTeamType(matchId, teamType); }
    /**
     * getByMatchId and getLineups both pass both arguments unchanged to getByMatchAndTeamType, so
     * the teamType filter applies to getByMatchId as well.
     */
    default List<Lineup> getLineups(int matchId, String teamType) { return getByMatchAndTeamType(matchId, teamType); }
}
