package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.Team;

import java.util.List;

/**
 * Data access for stored teams.
 */
public interface TeamDao {

    void insert(Team team);

    /**
     * The active flag selects teams by their active state.
     */
    List<Team> getTeams(boolean active);

    List<Team> getAllTeams();

    Team getTeam(int teamId);

    void update(Team team);

    String getName();

    // Names the callers use for the queries above.
    default List<Team> getAll() { return getAllTeams(); }
    default Team getById(int teamId) { return getTeam(teamId); }
    default String getLastModified() { return getName(); }
}
