package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.Squad;

import java.util.List;

/**
 * Storage access for Squad rows, keyed by team.
 */
public interface SquadDao {
    void insertAll(List<Squad> squad);

    /**
     * Returns the rows whose teamId equals the given id.
     */
    List<Squad> getByTeamId(int teamId);

    // Names the callers use for the queries above.
    default List<Squad> getSquad(int teamId) { return getByTeamId(teamId); }
}
