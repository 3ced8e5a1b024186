/*
 * Declares saving a list of live-action rows and fetching those of one match, with other method
 * names that forward to them.
 */
package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.LiveAction;

import java.util.List;

public interface LiveActionDao {
    void insert(List<LiveAction> liveActionList);

    List<LiveAction> getByMatch(int matchId);

    // Names the callers use for the queries above.
    default void insertAll(List<LiveAction> liveActionList) { insert(liveActionList); }
    default List<LiveAction> getByMatchId(int matchId) { return getByMatch(matchId); }
}
