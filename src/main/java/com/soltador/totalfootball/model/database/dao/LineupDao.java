package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.Lineup;

import java.util.List;

/**
 * Lineup rows for one side of one match.
 */
public interface LineupDao {
    void insert(List<Lineup> lineupList);

    /**
     * The team type is matched with LIKE, so it is compared without regard to ASCII case and may
     * carry % or _ wildcards.
     */
    List<Lineup> getByMatchAndTeamType(int matchId, String teamType);
}
