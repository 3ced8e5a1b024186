package com.soltador.totalfootball.model.database.dao;

import com.soltador.totalfootball.model.data.PlayerMatchStat;

import java.util.List;

/**
 * Data access for per-player statistics within a match.
 */
public interface PlayerMatchStatDao {

  void insert(PlayerMatchStat playerMatchStat);

  List<PlayerMatchStat> findByMatchAndPlayer(int matchId, int playerId);

  /**
   * Returns totals summed over all of a player's match stats, grouped per squad entry.
   */
  List<PlayerMatchStat> findSquadTotals(int playerId);
}
