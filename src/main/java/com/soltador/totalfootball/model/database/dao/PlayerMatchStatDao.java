/*
 * Declares the player-per-match statistics operations. It adds default aliases that forward to the
 * two queries, so callers can keep their own method names.
 */
package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.PlayerMatchStat;

import java.util.List;

public interface PlayerMatchStatDao {

  void insert(PlayerMatchStat playerMatchStat);

  List<PlayerMatchStat> findByMatchAndPlayer(int matchId, int playerId);

  List<PlayerMatchStat> findSquadTotals(int playerId);

  // Names the callers use for the queries above.
  default List<PlayerMatchStat> getByPlayerId(int matchId, int playerId) { return findByMatchAndPlayer(matchId, playerId); }
  default List<PlayerMatchStat> getPlayerMatchStats(int matchId, int playerId) { return findByMatchAndPlayer(matchId, playerId); }
  /**
   * This one-argument overload forwards to findSquadTotals. It therefore returns summed totals per
   * squad row, not the per-match rows returned by the two-argument getByPlayerId.
   */
  default List<PlayerMatchStat> getByPlayerId(int playerId) { return findSquadTotals(playerId); }
}
