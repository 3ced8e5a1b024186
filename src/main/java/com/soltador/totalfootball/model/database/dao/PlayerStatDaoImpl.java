/*
 * Saves lists of PlayerStat rows and reads back the rows for one playerId, using a Room database
 * handle. The constructor builds one insertion adapter. Its SQL and its bind method share a fixed
 * order of twenty columns. insertAll passes the whole list to that adapter inside one transaction.
 * findByPlayerId runs a single parameterised SELECT and copies each cursor row into a new
 * PlayerStat through its setters. The database handle and the adapter are set once and shared by
 * every call, and nothing else is kept between calls.
 */
package com.soltador.totalfootball.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soltador.totalfootball.model.data.PlayerStat;

import java.util.ArrayList;
import java.util.List;

public class PlayerStatDaoImpl implements PlayerStatDao {
    private final RoomDatabase __db;
    /**
     * Shared by every insertAll call. Room's insertion adapter prepares the statement from
     * createQuery and runs bind on it once for each entity in the list.
     */
    private final EntityInsertionAdapter __insertionAdapter;

    public PlayerStatDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapter = new EntityInsertionAdapter<PlayerStat>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE resolves a clash on a uniqueness constraint by replacing the
                // stored row instead of failing. If one list holds two stats that clash, for
                // example on a shared key, only the later one remains. The twenty placeholders map
                // one to one, in order, to the twenty columns listed.
                return "INSERT OR REPLACE INTO `PlayerStat`(`id`,`playerId`,`teamId`,`teamName`,`competitionId`,`competitionName`,`season`,`minutes`,`appearances`,`lineups`,`substituteIn`,`substituteOut`,`substituteOnBench`,`goals`,`yellowCards`,`yellowRed`,`redCards`,`type`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayerStat value) {
                // Parameter indexes start at 1 and must follow the column list in createQuery: id
                // is 1, playerId is 2 and teamId is 3. Adding or moving a column shifts every
                // index after it.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPlayerId());
                stmt.bindLong(3, value.getTeamId());
                // Each text field is checked for null and written with bindNull when it is
                // missing. Without this check, a null string would be passed to bindString. The
                // numeric getters go straight to bindLong.
                if (value.getTeamName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTeamName());
                }
                stmt.bindLong(5, value.getCompetitionId());
                if (value.getCompetitionName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCompetitionName());
                }
                if (value.getSeason() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSeason());
                }
                // The counts from minutes through redCards fill positions 8 to 17, in the same
                // order as their columns in the SQL.
                stmt.bindLong(8, value.getMinutes());
                stmt.bindLong(9, value.getAppearances());
                stmt.bindLong(10, value.getLineups());
                stmt.bindLong(11, value.getSubstituteIn());
                stmt.bindLong(12, value.getSubstituteOut());
                stmt.bindLong(13, value.getSubstituteOnBench());
                stmt.bindLong(14, value.getGoals());
                stmt.bindLong(15, value.getYellowCards());
                stmt.bindLong(16, value.getYellowRed());
                stmt.bindLong(17, value.getRedCards());
                if (value.getType() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getType());
                }
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCreatedOn());
                }
                if (value.getModifiedOn() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getModifiedOn());
                }
            }
        };
    }

    @Override
    public void insertAll(List<PlayerStat> playerStats) {
        // The whole list is written in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row from this
        // call, so a list of 50 stats lands in full or not at all. An empty list commits nothing.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapter.insert(playerStats);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<PlayerStat> findByPlayerId(int playerId) {
        // The query object comes from Room's shared pool, sized here for one argument, and is
        // handed back in the finally block. The table name is lower-case here but capitalised in
        // the insert, which works because SQLite identifiers ignore case.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playerStat WHERE playerId = ?", 1);
        _statement.bindLong(1, playerId);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column positions are looked up once per query, not once per row.
            // getColumnIndexOrThrow throws if a name is missing from the result, so a table
            // without modifiedOn fails here before any row is read.
            int _cursorIndexOfid = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfplayerId = _cursor.getColumnIndexOrThrow("playerId");
            int _cursorIndexOfteamId = _cursor.getColumnIndexOrThrow("teamId");
            int _cursorIndexOfteamName = _cursor.getColumnIndexOrThrow("teamName");
            int _cursorIndexOfcompetitionId = _cursor.getColumnIndexOrThrow("competitionId");
            int _cursorIndexOfcompetitionName = _cursor.getColumnIndexOrThrow("competitionName");
            int _cursorIndexOfseason = _cursor.getColumnIndexOrThrow("season");
            int _cursorIndexOfminutes = _cursor.getColumnIndexOrThrow("minutes");
            int _cursorIndexOfappearances = _cursor.getColumnIndexOrThrow("appearances");
            int _cursorIndexOflineups = _cursor.getColumnIndexOrThrow("lineups");
            int _cursorIndexOfsubstituteIn = _cursor.getColumnIndexOrThrow("substituteIn");
            int _cursorIndexOfsubstituteOut = _cursor.getColumnIndexOrThrow("substituteOut");
            int _cursorIndexOfsubstituteOnBench = _cursor.getColumnIndexOrThrow("substituteOnBench");
            int _cursorIndexOfgoals = _cursor.getColumnIndexOrThrow("goals");
            int _cursorIndexOfyellowCards = _cursor.getColumnIndexOrThrow("yellowCards");
            int _cursorIndexOfyellowRed = _cursor.getColumnIndexOrThrow("yellowRed");
            int _cursorIndexOfredCards = _cursor.getColumnIndexOrThrow("redCards");
            int _cursorIndexOftype = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfcreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
            int _cursorIndexOfmodifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
            // The list is presized from the row count. A player with no stored stats gets an empty
            // list, not null.
            List<PlayerStat> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                PlayerStat _item = new PlayerStat();
                _item.setId(_cursor.getInt(_cursorIndexOfid));
                _item.setPlayerId(_cursor.getInt(_cursorIndexOfplayerId));
                _item.setTeamId(_cursor.getInt(_cursorIndexOfteamId));
                _item.setTeamName(_cursor.getString(_cursorIndexOfteamName));
                _item.setCompetitionId(_cursor.getInt(_cursorIndexOfcompetitionId));
                _item.setCompetitionName(_cursor.getString(_cursorIndexOfcompetitionName));
                _item.setSeason(_cursor.getString(_cursorIndexOfseason));
                _item.setMinutes(_cursor.getInt(_cursorIndexOfminutes));
                _item.setAppearances(_cursor.getInt(_cursorIndexOfappearances));
                _item.setLineups(_cursor.getInt(_cursorIndexOflineups));
                _item.setSubstituteIn(_cursor.getInt(_cursorIndexOfsubstituteIn));
                _item.setSubstituteOut(_cursor.getInt(_cursorIndexOfsubstituteOut));
                _item.setSubstituteOnBench(_cursor.getInt(_cursorIndexOfsubstituteOnBench));
                _item.setGoals(_cursor.getInt(_cursorIndexOfgoals));
                _item.setYellowCards(_cursor.getInt(_cursorIndexOfyellowCards));
                _item.setYellowRed(_cursor.getInt(_cursorIndexOfyellowRed));
                _item.setRedCards(_cursor.getInt(_cursorIndexOfredCards));
                _item.setType(_cursor.getString(_cursorIndexOftype));
                _item.setCreatedOn(_cursor.getString(_cursorIndexOfcreatedOn));
                _item.setModifiedOn(_cursor.getString(_cursorIndexOfmodifiedOn));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
