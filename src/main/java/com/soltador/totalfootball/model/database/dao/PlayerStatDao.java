/*
 * Declares the per-player statistics lookup and a batch insert, plus two default names that
 * forward to the lookup.
 */
package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.PlayerStat;

import java.util.List;

public interface PlayerStatDao {

  List<PlayerStat> findByPlayerId(int playerId);

  void insertAll(List<PlayerStat> playerStats);

  // Names the callers use for the queries above.
  default List<PlayerStat> getByPlayerId(int playerId) { return findByPlayerId(playerId); }
  /**
   * Both defaults forward to findByPlayerId, so they return the same list for the same id.
   */
  default List<PlayerStat> getStatsByPlayerId(int playerId) { return findByPlayerId(playerId); }
}
