/*
 * Writes and reads player-level statistics for a match in the PlayerMatchStat table of a Room
 * database. The constructor builds an insert adapter and an update adapter. Each pairs a SQL
 * string with a bind method that maps PlayerMatchStat getters to numbered parameters. insert runs
 * the insert adapter inside a transaction. findByMatchAndPlayer returns full per-match rows.
 * findSquadTotals joins the squad table to these rows and returns one summed record per squad
 * entry for a player. Both read methods map cursor columns to setters by name, then close the
 * cursor and release the pooled query in a finally block.
 */
package com.soltador.totalfootball.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soltador.totalfootball.model.data.PlayerMatchStat;

import java.util.ArrayList;
import java.util.List;

public class PlayerMatchStatDaoImpl implements PlayerMatchStatDao {
    /**
     * Database shared by both adapters and both queries.
     */
    private final RoomDatabase database;

    /**
     * Created in the constructor and reused by each insert call, using the INSERT OR REPLACE
     * statement below.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Holds an UPDATE keyed on id. Its bind fills the same 23 column values as the insert, plus
     * the id for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public PlayerMatchStatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PlayerMatchStat>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes on a primary key or unique constraint
                // replace the stored row instead of failing. The 23 columns pair in order with the
                // 23 placeholders filled by bind below.
                return "INSERT OR REPLACE INTO `PlayerMatchStat`(`id`,`matchId`,`teamType`,`playerId`,`num`,`name`,`pos`,`posx`,`posy`,`shotsTotal`,`shotsOnGoal`,`goals`,`assists`,`offsides`,`foulsDrawn`,`foulsCommitted`,`saves`,`yellowCards`,`redCards`,`penScore`,`penMiss`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayerMatchStat value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getMatchId());
                if (value.getTeamType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTeamType());
                }
                stmt.bindLong(4, value.getPlayerId());
                stmt.bindLong(5, value.getNum());
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getPos() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPos());
                }
                if (value.getPosx() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPosx());
                }
                if (value.getPosy() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPosy());
                }
                stmt.bindLong(10, value.getShotsTotal());
                stmt.bindLong(11, value.getShotsOnGoal());
                stmt.bindLong(12, value.getGoals());
                stmt.bindLong(13, value.getAssists());
                stmt.bindLong(14, value.getOffsides());
                stmt.bindLong(15, value.getFoulsDrawn());
                stmt.bindLong(16, value.getFoulsCommitted());
                stmt.bindLong(17, value.getSaves());
                stmt.bindLong(18, value.getYellowCards());
                stmt.bindLong(19, value.getRedCards());
                stmt.bindLong(20, value.getPenScore());
                stmt.bindLong(21, value.getPenMiss());
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCreatedOn());
                }
                if (value.getModifiedOn() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getModifiedOn());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PlayerMatchStat>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and roll back its
                // change. The SET list names every column, so an update overwrites all of them, id
                // included, for the row whose id equals the 24th parameter.
                return "UPDATE OR ABORT `PlayerMatchStat` SET `id` = ?,`matchId` = ?,`teamType` = ?,`playerId` = ?,`num` = ?,`name` = ?,`pos` = ?,`posx` = ?,`posy` = ?,`shotsTotal` = ?,`shotsOnGoal` = ?,`goals` = ?,`assists` = ?,`offsides` = ?,`foulsDrawn` = ?,`foulsCommitted` = ?,`saves` = ?,`yellowCards` = ?,`redCards` = ?,`penScore` = ?,`penMiss` = ?,`createdOn` = ?,`modifiedOn` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayerMatchStat value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getMatchId());
                if (value.getTeamType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTeamType());
                }
                stmt.bindLong(4, value.getPlayerId());
                stmt.bindLong(5, value.getNum());
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getPos() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPos());
                }
                if (value.getPosx() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPosx());
                }
                if (value.getPosy() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPosy());
                }
                stmt.bindLong(10, value.getShotsTotal());
                stmt.bindLong(11, value.getShotsOnGoal());
                stmt.bindLong(12, value.getGoals());
                stmt.bindLong(13, value.getAssists());
                stmt.bindLong(14, value.getOffsides());
                stmt.bindLong(15, value.getFoulsDrawn());
                stmt.bindLong(16, value.getFoulsCommitted());
                stmt.bindLong(17, value.getSaves());
                stmt.bindLong(18, value.getYellowCards());
                stmt.bindLong(19, value.getRedCards());
                stmt.bindLong(20, value.getPenScore());
                stmt.bindLong(21, value.getPenMiss());
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCreatedOn());
                }
                if (value.getModifiedOn() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getModifiedOn());
                }
                // Parameter 24 is the WHERE id. It is bound from the same getter as position 1, so
                // the row is matched on its current id.
                stmt.bindLong(24, value.getId());
            }
        };
    }

    @Override
    public void insert(PlayerMatchStat playerMatchStat) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back, so nothing is left half written.
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(playerMatchStat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<PlayerMatchStat> findByMatchAndPlayer(int matchId, int playerId) {
        // Matches on exact equality of both ids. Every row for that match and player is returned,
        // including more than one if several exist.
        final String _sql = "SELECT * FROM playerMatchStat WHERE matchId = ? AND playerId = ?";
        // Borrows a pooled query object for two arguments. It must be released in the finally
        // block after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, matchId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, playerId);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if the table lacks one of these names.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
            final int _cursorIndexOfTeamType = _cursor.getColumnIndexOrThrow("teamType");
            final int _cursorIndexOfPlayerId = _cursor.getColumnIndexOrThrow("playerId");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfPos = _cursor.getColumnIndexOrThrow("pos");
            final int _cursorIndexOfPosx = _cursor.getColumnIndexOrThrow("posx");
            final int _cursorIndexOfPosy = _cursor.getColumnIndexOrThrow("posy");
            final int _cursorIndexOfShotsTotal = _cursor.getColumnIndexOrThrow("shotsTotal");
            final int _cursorIndexOfShotsOnGoal = _cursor.getColumnIndexOrThrow("shotsOnGoal");
            final int _cursorIndexOfGoals = _cursor.getColumnIndexOrThrow("goals");
            final int _cursorIndexOfAssists = _cursor.getColumnIndexOrThrow("assists");
            final int _cursorIndexOfOffsides = _cursor.getColumnIndexOrThrow("offsides");
            final int _cursorIndexOfFoulsDrawn = _cursor.getColumnIndexOrThrow("foulsDrawn");
            final int _cursorIndexOfFoulsCommitted = _cursor.getColumnIndexOrThrow("foulsCommitted");
            final int _cursorIndexOfSaves = _cursor.getColumnIndexOrThrow("saves");
            final int _cursorIndexOfYellowCards = _cursor.getColumnIndexOrThrow("yellowCards");
            final int _cursorIndexOfRedCards = _cursor.getColumnIndexOrThrow("redCards");
            final int _cursorIndexOfPenScore = _cursor.getColumnIndexOrThrow("penScore");
            final int _cursorIndexOfPenMiss = _cursor.getColumnIndexOrThrow("penMiss");
            final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
            final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
            // The cursor's row count sizes the list up front. With no matching rows the method
            // returns an empty list, never null.
            final List<PlayerMatchStat> _result = new ArrayList<PlayerMatchStat>(_cursor.getCount());
            // moveToNext starts before the first row, so each pass reads the next row until the
            // cursor is exhausted. Each row becomes a new PlayerMatchStat with all 23 fields set.
            while (_cursor.moveToNext()) {
                final PlayerMatchStat _item;
                _item = new PlayerMatchStat();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpMatchId;
                _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId);
                _item.setMatchId(_tmpMatchId);
                final String _tmpTeamType;
                _tmpTeamType = _cursor.getString(_cursorIndexOfTeamType);
                _item.setTeamType(_tmpTeamType);
                final int _tmpPlayerId;
                _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId);
                _item.setPlayerId(_tmpPlayerId);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpPos;
                _tmpPos = _cursor.getString(_cursorIndexOfPos);
                _item.setPos(_tmpPos);
                final String _tmpPosx;
                _tmpPosx = _cursor.getString(_cursorIndexOfPosx);
                _item.setPosx(_tmpPosx);
                final String _tmpPosy;
                _tmpPosy = _cursor.getString(_cursorIndexOfPosy);
                _item.setPosy(_tmpPosy);
                final int _tmpShotsTotal;
                _tmpShotsTotal = _cursor.getInt(_cursorIndexOfShotsTotal);
                _item.setShotsTotal(_tmpShotsTotal);
                final int _tmpShotsOnGoal;
                _tmpShotsOnGoal = _cursor.getInt(_cursorIndexOfShotsOnGoal);
                _item.setShotsOnGoal(_tmpShotsOnGoal);
                final int _tmpGoals;
                _tmpGoals = _cursor.getInt(_cursorIndexOfGoals);
                _item.setGoals(_tmpGoals);
                final int _tmpAssists;
                _tmpAssists = _cursor.getInt(_cursorIndexOfAssists);
                _item.setAssists(_tmpAssists);
                final int _tmpOffsides;
                _tmpOffsides = _cursor.getInt(_cursorIndexOfOffsides);
                _item.setOffsides(_tmpOffsides);
                final int _tmpFoulsDrawn;
                _tmpFoulsDrawn = _cursor.getInt(_cursorIndexOfFoulsDrawn);
                _item.setFoulsDrawn(_tmpFoulsDrawn);
                final int _tmpFoulsCommitted;
                _tmpFoulsCommitted = _cursor.getInt(_cursorIndexOfFoulsCommitted);
                _item.setFoulsCommitted(_tmpFoulsCommitted);
                final int _tmpSaves;
                _tmpSaves = _cursor.getInt(_cursorIndexOfSaves);
                _item.setSaves(_tmpSaves);
                final int _tmpYellowCards;
                _tmpYellowCards = _cursor.getInt(_cursorIndexOfYellowCards);
                _item.setYellowCards(_tmpYellowCards);
                final int _tmpRedCards;
                _tmpRedCards = _cursor.getInt(_cursorIndexOfRedCards);
                _item.setRedCards(_tmpRedCards);
                final int _tmpPenScore;
                _tmpPenScore = _cursor.getInt(_cursorIndexOfPenScore);
                _item.setPenScore(_tmpPenScore);
                final int _tmpPenMiss;
                _tmpPenMiss = _cursor.getInt(_cursorIndexOfPenMiss);
                _item.setPenMiss(_tmpPenMiss);
                final String _tmpCreatedOn;
                _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
                _item.setCreatedOn(_tmpCreatedOn);
                final String _tmpModifiedOn;
                _tmpModifiedOn = _cursor.getString(_cursorIndexOfModifiedOn);
                _item.setModifiedOn(_tmpModifiedOn);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the statement on return and on exceptions alike.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PlayerMatchStat> findSquadTotals(int playerId) {
        // The inner join keeps only squad rows whose player has at least one playerMatchStat row.
        // GROUP BY s.id then sums that player's match stats once for each squad row. For example,
        // a squad row with id 40 for player 7, whose two match rows have goals 1 and 2, gives one
        // record with id 40, playerId 7 and goals 3. A player with no match rows gives an empty
        // list. Results are ordered by positionId.
        final String _sql = "SELECT s.id AS id, s.playerId AS playerId, SUM(ps.shotsTotal) AS shotsTotal, SUM(ps.shotsOnGoal) AS shotsOnGoal, SUM(ps.goals) AS goals, SUM(ps.assists) AS assists, SUM(ps.offsides) AS offsides, SUM(ps.foulsDrawn) AS foulsDrawn, SUM(ps.foulsCommitted) AS foulsCommitted, SUM(ps.saves) AS saves, SUM(ps.yellowCards) AS yellowCards, SUM(ps.redCards) AS redCards, SUM(ps.penScore) AS penScore, SUM(ps.penMiss) AS penMiss FROM squad s INNER JOIN playerMatchStat ps ON ps.playerId=s.playerId WHERE s.playerId=? GROUP BY s.id ORDER BY positionId";
        // One argument: the player id, bound below at position 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, playerId);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Only the aliased columns in the SELECT exist in this result. Looking up any other
            // PlayerMatchStat column here would throw.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPlayerId = _cursor.getColumnIndexOrThrow("playerId");
            final int _cursorIndexOfShotsTotal = _cursor.getColumnIndexOrThrow("shotsTotal");
            final int _cursorIndexOfShotsOnGoal = _cursor.getColumnIndexOrThrow("shotsOnGoal");
            final int _cursorIndexOfGoals = _cursor.getColumnIndexOrThrow("goals");
            final int _cursorIndexOfAssists = _cursor.getColumnIndexOrThrow("assists");
            final int _cursorIndexOfOffsides = _cursor.getColumnIndexOrThrow("offsides");
            final int _cursorIndexOfFoulsDrawn = _cursor.getColumnIndexOrThrow("foulsDrawn");
            final int _cursorIndexOfFoulsCommitted = _cursor.getColumnIndexOrThrow("foulsCommitted");
            final int _cursorIndexOfSaves = _cursor.getColumnIndexOrThrow("saves");
            final int _cursorIndexOfYellowCards = _cursor.getColumnIndexOrThrow("yellowCards");
            final int _cursorIndexOfRedCards = _cursor.getColumnIndexOrThrow("redCards");
            final int _cursorIndexOfPenScore = _cursor.getColumnIndexOrThrow("penScore");
            final int _cursorIndexOfPenMiss = _cursor.getColumnIndexOrThrow("penMiss");
            // Sized from the row count, which is one row per squad entry of the player, or zero.
            final List<PlayerMatchStat> _result = new ArrayList<PlayerMatchStat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlayerMatchStat _item;
                _item = new PlayerMatchStat();
                // The id set here is the squad row's id, not a PlayerMatchStat row id. matchId,
                // teamType, num, name, pos, posx, posy, createdOn and modifiedOn are not set by
                // this method.
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpPlayerId;
                _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId);
                _item.setPlayerId(_tmpPlayerId);
                final int _tmpShotsTotal;
                // Each summed column is read with getInt, so a total is held as an int, for
                // example shotsTotal summed across every match of the player.
                _tmpShotsTotal = _cursor.getInt(_cursorIndexOfShotsTotal);
                _item.setShotsTotal(_tmpShotsTotal);
                final int _tmpShotsOnGoal;
                _tmpShotsOnGoal = _cursor.getInt(_cursorIndexOfShotsOnGoal);
                _item.setShotsOnGoal(_tmpShotsOnGoal);
                final int _tmpGoals;
                _tmpGoals = _cursor.getInt(_cursorIndexOfGoals);
                _item.setGoals(_tmpGoals);
                final int _tmpAssists;
                _tmpAssists = _cursor.getInt(_cursorIndexOfAssists);
                _item.setAssists(_tmpAssists);
                final int _tmpOffsides;
                _tmpOffsides = _cursor.getInt(_cursorIndexOfOffsides);
                _item.setOffsides(_tmpOffsides);
                final int _tmpFoulsDrawn;
                _tmpFoulsDrawn = _cursor.getInt(_cursorIndexOfFoulsDrawn);
                _item.setFoulsDrawn(_tmpFoulsDrawn);
                final int _tmpFoulsCommitted;
                _tmpFoulsCommitted = _cursor.getInt(_cursorIndexOfFoulsCommitted);
                _item.setFoulsCommitted(_tmpFoulsCommitted);
                final int _tmpSaves;
                _tmpSaves = _cursor.getInt(_cursorIndexOfSaves);
                _item.setSaves(_tmpSaves);
                final int _tmpYellowCards;
                _tmpYellowCards = _cursor.getInt(_cursorIndexOfYellowCards);
                _item.setYellowCards(_tmpYellowCards);
                final int _tmpRedCards;
                _tmpRedCards = _cursor.getInt(_cursorIndexOfRedCards);
                _item.setRedCards(_tmpRedCards);
                final int _tmpPenScore;
                _tmpPenScore = _cursor.getInt(_cursorIndexOfPenScore);
                _item.setPenScore(_tmpPenScore);
                final int _tmpPenMiss;
                _tmpPenMiss = _cursor.getInt(_cursorIndexOfPenMiss);
                _item.setPenMiss(_tmpPenMiss);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on every exit, releasing the cursor and the pooled query even if a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
