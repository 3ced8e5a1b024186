package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.Standing;

import java.util.List;

/**
 * Storage contract for Standing rows, read by competition or by team.
 */
public interface StandingDao {
    List<Standing> getStandingsByTeam(int teamId);

    List<Standing> getStandings(int competitionId);

    /**
     * Stores one standing; insertAll below takes a whole list at once.
     */
    void insert(Standing standing);

    void insertAll(List<Standing> standings);

    // Names the callers use for the queries above.
    default List<Standing> getByCompetitionId(int competitionId) { return getStandings(competitionId); }
    default List<Standing> getStandingsByCompetition(int competitionId) { return getStandings(competitionId); }
    default List<Standing> getByTeamId(int teamId) { return getStandingsByTeam(teamId); }
    default List<Standing> findByTeam(int teamId) { return getStandingsByTeam(teamId); }
}
