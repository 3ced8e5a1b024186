package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.Match;

import java.util.List;

/**
 * Match reads and writes, by date, competition, team or status.
 */
public interface MatchDao {
    void insert(Match match);

    void insertAll(List<Match> matchList);

    List<Match> getAll();

    List<Match> getByDate(String date);

    List<Match> getByCompetition(int id);

    List<Match> getByCompetitionAndDate(int competitionId, String date);

    List<Match> getByTeam(int teamId);

    List<Match> getByStatus(int id);

    /**
     * Returns a single text value.
     */
    String getDescription();
}
