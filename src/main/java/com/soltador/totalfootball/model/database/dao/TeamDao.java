package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.Team;

import java.util.List;

/**
 * Data access for stored teams.
 */
public interface TeamDao {

    void insert(Team team);

    /**
     * Selects only favourite teams, or only the others.
     */
    List<Team> getTeams(boolean favourite);

    List<Team> getAllTeams();

    Team getTeam(int teamId);

    void update(Team team);

    String getLastModified();

    // Names the callers use for the queries above.
    default List<Team> getAll() { return getAllTeams(); }
    default Team getById(int teamId) { return getTeam(teamId); }
}
