/*
 * Stores and reads per-team statistics for a match in the MatchStat table of a Room database. The
 * constructor builds one insertion adapter that holds the insert SQL and maps each MatchStat
 * getter to a statement parameter. insert runs that adapter inside a transaction.
 * getByMatchAndTeam works the other way: it runs a parameterised SELECT and copies the first row's
 * columns back onto a new MatchStat through its setters. The column names, the placeholder
 * positions and the getter or setter for each column must stay in step across these places.
 */
package com.soltador.totalfootball.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soltador.totalfootball.model.data.MatchStat;

public class MatchStatDaoImpl implements MatchStatDao {
    /**
     * Database shared by the insertion adapter and the query; every read and write in this class
     * goes through it.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused by each insert call. It compiles the SQL from
     * createQuery and fills it through bind.
     */
    private final EntityInsertionAdapter insertionAdapter;

    public MatchStatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MatchStat>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that clashes with an existing row on a primary key
                // or unique constraint replaces that row instead of failing. Inserting the same
                // stat twice therefore leaves one row holding the later values. The fourteen
                // columns map in order to the fourteen placeholders that bind fills.
                return "INSERT OR REPLACE INTO `MatchStat`(`id`,`matchId`,`teamType`,`shotsTotal`,`shotsOngoal`,`fouls`,`corners`,`offsides`,`possesionTime`,`yellowCards`,`redCards`,`saves`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MatchStat value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getMatchId());
                if (value.getTeamType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTeamType());
                }
                stmt.bindLong(4, value.getShotsTotal());
                stmt.bindLong(5, value.getShotsOngoal());
                stmt.bindLong(6, value.getFouls());
                stmt.bindLong(7, value.getCorners());
                stmt.bindLong(8, value.getOffsides());
                if (value.getPossesionTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPossesionTime());
                }
                stmt.bindLong(10, value.getYellowCards());
                stmt.bindLong(11, value.getRedCards());
                stmt.bindLong(12, value.getSaves());
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCreatedOn());
                }
                if (value.getModifiedOn() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getModifiedOn());
                }
            }
        };
    }

    @Override
    public void insert(MatchStat stat) {
        // The transaction keeps a failed write from being applied. If insert throws,
        // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the
        // write back.
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public MatchStat getByMatchAndTeam(int matchId, String team) {
        // LIKE compares teamType as a pattern. In SQLite that ignores ASCII letter case and treats
        // % and _ in team as wildcards, so team "home" matches a stored "Home".
        final String _sql = "SELECT * FROM matchStat WHERE matchId = ? AND teamType LIKE ?";
        // Borrows a query object sized for two arguments. It is handed back by release in the
        // finally block, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, matchId);
        _argIndex = 2;
        // A null team is bound as SQL NULL. NULL LIKE anything is never true, so no row matches
        // and the method returns null.
        if (team == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, team);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from
            // the result. Renaming a table column without changing these names makes the query
            // throw.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
            final int _cursorIndexOfTeamType = _cursor.getColumnIndexOrThrow("teamType");
            final int _cursorIndexOfShotsTotal = _cursor.getColumnIndexOrThrow("shotsTotal");
            final int _cursorIndexOfShotsOngoal = _cursor.getColumnIndexOrThrow("shotsOngoal");
            final int _cursorIndexOfFouls = _cursor.getColumnIndexOrThrow("fouls");
            final int _cursorIndexOfCorners = _cursor.getColumnIndexOrThrow("corners");
            final int _cursorIndexOfOffsides = _cursor.getColumnIndexOrThrow("offsides");
            final int _cursorIndexOfPossesionTime = _cursor.getColumnIndexOrThrow("possesionTime");
            final int _cursorIndexOfYellowCards = _cursor.getColumnIndexOrThrow("yellowCards");
            final int _cursorIndexOfRedCards = _cursor.getColumnIndexOrThrow("redCards");
            final int _cursorIndexOfSaves = _cursor.getColumnIndexOrThrow("saves");
            final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
            final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
            final MatchStat _result;
            // Only the first row is read. If several rows share matchId and match teamType, the
            // rest are ignored. An empty result gives null rather than an object.
            if (_cursor.moveToFirst()) {
                _result = new MatchStat();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpMatchId;
                _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId);
                _result.setMatchId(_tmpMatchId);
                final String _tmpTeamType;
                _tmpTeamType = _cursor.getString(_cursorIndexOfTeamType);
                _result.setTeamType(_tmpTeamType);
                final int _tmpShotsTotal;
                _tmpShotsTotal = _cursor.getInt(_cursorIndexOfShotsTotal);
                _result.setShotsTotal(_tmpShotsTotal);
                final int _tmpShotsOngoal;
                _tmpShotsOngoal = _cursor.getInt(_cursorIndexOfShotsOngoal);
                _result.setShotsOngoal(_tmpShotsOngoal);
                final int _tmpFouls;
                _tmpFouls = _cursor.getInt(_cursorIndexOfFouls);
                _result.setFouls(_tmpFouls);
                final int _tmpCorners;
                _tmpCorners = _cursor.getInt(_cursorIndexOfCorners);
                _result.setCorners(_tmpCorners);
                final int _tmpOffsides;
                _tmpOffsides = _cursor.getInt(_cursorIndexOfOffsides);
                _result.setOffsides(_tmpOffsides);
                final String _tmpPossesionTime;
                _tmpPossesionTime = _cursor.getString(_cursorIndexOfPossesionTime);
                _result.setPossesionTime(_tmpPossesionTime);
                final int _tmpYellowCards;
                _tmpYellowCards = _cursor.getInt(_cursorIndexOfYellowCards);
                _result.setYellowCards(_tmpYellowCards);
                final int _tmpRedCards;
                _tmpRedCards = _cursor.getInt(_cursorIndexOfRedCards);
                _result.setRedCards(_tmpRedCards);
                final int _tmpSaves;
                _tmpSaves = _cursor.getInt(_cursorIndexOfSaves);
                _result.setSaves(_tmpSaves);
                final String _tmpCreatedOn;
                _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
                _result.setCreatedOn(_tmpCreatedOn);
                final String _tmpModifiedOn;
                _tmpModifiedOn = _cursor.getString(_cursorIndexOfModifiedOn);
                _result.setModifiedOn(_tmpModifiedOn);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on normal return and on exceptions alike, so the cursor is closed and the
            // pooled query released even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
