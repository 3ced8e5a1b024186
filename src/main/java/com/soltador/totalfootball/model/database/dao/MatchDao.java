/*
 * Declares the match table's inserts and its lookups by date, competition and team, plus extra
 * method names that forward to those queries.
 */
package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.Match;

import java.util.List;

public interface MatchDao {
    void insert(Match match);

    void insertAll(List<Match> matchList);

    List<Match> getAll();

    List<Match> getByDate(String date);

    List<Match> getByCompetition(int id);

    List<Match> getNextMatches(int teamId, String date);

    List<Match> getByTeam(int teamId);

    List<Match> getRecentMatches(int teamId);

    String getLastUpdated();

    // Names the callers use for the queries above.
    default List<Match> getAllMatches() { return getAll(); }
    /**
     * getByCompetitionId and getMatchesByCompetition both return exactly what getByCompetition
     * returns for the same id.
     */
    default List<Match> getByCompetitionId(int id) { return getByCompetition(id); }
    default List<Match> getMatchesByCompetition(int id) { return getByCompetition(id); }
    /**
     * getByTeamId and getMatchesByTeam both return getByTeam's result unchanged.
     */
    default List<Match> getByTeamId(int teamId) { return getByTeam(teamId); }
    default List<Match> getMatchesByTeam(int teamId) { return getByTeam(teamId); }
    /**
     * getUpcoming, getUpcomingMatches and getMatchesByDateTime all call getByDate with the date
     * unchanged, so each filters exactly as getByDate does.
     */
    default List<Match> getUpcoming(String date) { return getByDate(date); }
    default List<Match> getUpcomingMatches(String date) { return getByDate(date); }
    default List<Match> getMatchesByDateTime(String date) { return getByDate(date); }
    default List<Match> findNextMatches(int teamId, String date) { return getNextMatches(teamId, date); }
    default List<Match> findRecentMatches(int teamId) { return getRecentMatches(teamId); }
}
