/*
 * Declares the competition table's insert and lookup queries, plus alternate method names that
 * forward to them unchanged.
 */
package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.Competition;

import java.util.List;

public interface CompetitionDao {
    void insert(List<Competition> competitionList);

    List<Competition> getAll();

    List<Competition> getByStanding(int standing);

    // Names the callers use for the queries above.
    default void insertAll(List<Competition> competitionList) { insert(competitionList); }
    /**
     * getByStandingsFlag passes its argument straight to getByStanding, so both return the same
     * rows for the same value.
     */
    default List<Competition> getByStandingsFlag(int standing) { return getByStanding(standing); }
}
