/*
 * Declares saving a list of match-event rows and reading those of one match, with alternate names
 * that forward to them.
 */
package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.MatchEvent;

import java.util.List;

public interface MatchEventDao {
    void insert(List<MatchEvent> matchEvents);

    List<MatchEvent> getByMatch(int matchId);


    // Names the callers use for the queries above.
    default void insertAll(List<MatchEvent> matchEvents) { insert(matchEvents); }
    default List<MatchEvent> getByMatchId(int matchId) { return getByMatch(matchId); }
}
