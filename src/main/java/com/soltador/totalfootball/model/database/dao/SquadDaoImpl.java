/*
 * Saves lists of Squad rows and reads back the rows for one teamId, using a Room database handle.
 * The constructor prepares adapters whose SQL text and bind methods share one fixed order of 32
 * columns. insertAll gives the list to the insertion adapter inside a single transaction.
 * getByTeamId runs a parameterised SELECT and rebuilds each row as a Squad through its setters.
 * The handle and the adapters are set once in the constructor and shared by all calls, and no
 * other state is kept between calls.
 */
package com.soltador.totalfootball.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soltador.totalfootball.model.data.Squad;

import java.util.ArrayList;
import java.util.List;

public class SquadDaoImpl implements SquadDao {
    private final RoomDatabase __db;
    /**
     * Prepares the INSERT statement from createQuery and binds it once for each Squad on every
     * insertAll call.
     */
    private final EntityInsertionAdapter __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter __updateAdapter;

    public SquadDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapter = new EntityInsertionAdapter<Squad>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that a row clashing with a stored row on a uniqueness
                // constraint replaces it instead of aborting the batch. If one list holds two
                // Squad objects that clash, the one that comes later in the list is the one kept.
                // The 32 placeholders line up, in order, with the 32 columns named.
                return "INSERT OR REPLACE INTO `Squad`(`id`,`playerId`,`commonName`,`name`,`firstName`,`lastName`,`number`,`teamId`,`team`,`nationality`,`birthDate`,`age`,`birthCountry`,`birthPlace`,`positionId`,`position`,`height`,`weight`,`injured`,`minutes`,`appearances`,`lineups`,`substituteIn`,`substituteOut`,`substitutesOnBench`,`goals`,`assists`,`yellowCards`,`yellowRed`,`redCards`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Squad value) {
                // Bind indexes start at 1 and follow the column list exactly. For example, id is
                // 1, playerId is 2, teamId is 8 and positionId is 15. Inserting a column anywhere
                // in the SQL means renumbering every bind after it.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPlayerId());
                // Every text field goes through the same check: a null value is written with
                // bindNull and any other value with bindString, so a missing commonName is stored
                // as SQL NULL.
                if (value.getCommonName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCommonName());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLastName());
                }
                // number, age, height, weight and injured are text columns here. They are bound
                // with bindString and read back with getString, so a shirt number, for example, is
                // stored and returned as a string, not an integer.
                if (value.getNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNumber());
                }
                // teamId sits between number and team, matching its place in the column list.
                // getByTeamId filters on this column, so it is the value that decides which reads
                // return this row.
                stmt.bindLong(8, value.getTeamId());
                if (value.getTeam() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTeam());
                }
                if (value.getNationality() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getNationality());
                }
                if (value.getBirthDate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getBirthDate());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAge());
                }
                if (value.getBirthCountry() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getBirthCountry());
                }
                if (value.getBirthPlace() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBirthPlace());
                }
                // positionId is stored as a number at position 15. The descriptive position text
                // comes right after it at 16.
                stmt.bindLong(15, value.getPositionId());
                if (value.getPosition() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPosition());
                }
                if (value.getHeight() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getHeight());
                }
                if (value.getWeight() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getWeight());
                }
                if (value.getInjured() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getInjured());
                }
                // The counts from minutes to redCards fill positions 20 to 30, with assists at 27.
                // The bench column is spelled substitutesOnBench. That exact spelling must match
                // the table in both the insert SQL and the cursor lookup in getByTeamId, or the
                // insert or the read fails.
                stmt.bindLong(20, value.getMinutes());
                stmt.bindLong(21, value.getAppearances());
                stmt.bindLong(22, value.getLineups());
                stmt.bindLong(23, value.getSubstituteIn());
                stmt.bindLong(24, value.getSubstituteOut());
                stmt.bindLong(25, value.getSubstitutesOnBench());
                stmt.bindLong(26, value.getGoals());
                stmt.bindLong(27, value.getAssists());
                stmt.bindLong(28, value.getYellowCards());
                stmt.bindLong(29, value.getYellowRed());
                stmt.bindLong(30, value.getRedCards());
                // createdOn and modifiedOn are the last two parameters, 31 and 32. Both are stored
                // as text and may be null.
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getCreatedOn());
                }
                if (value.getModifiedOn() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getModifiedOn());
                }
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<Squad>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Squad` SET `id` = ?,`playerId` = ?,`commonName` = ?,`name` = ?,`firstName` = ?,`lastName` = ?,`number` = ?,`teamId` = ?,`team` = ?,`nationality` = ?,`birthDate` = ?,`age` = ?,`birthCountry` = ?,`birthPlace` = ?,`positionId` = ?,`position` = ?,`height` = ?,`weight` = ?,`injured` = ?,`minutes` = ?,`appearances` = ?,`lineups` = ?,`substituteIn` = ?,`substituteOut` = ?,`substitutesOnBench` = ?,`goals` = ?,`assists` = ?,`yellowCards` = ?,`yellowRed` = ?,`redCards` = ?,`createdOn` = ?,`modifiedOn` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Squad value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPlayerId());
                if (value.getCommonName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCommonName());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLastName());
                }
                if (value.getNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNumber());
                }
                stmt.bindLong(8, value.getTeamId());
                if (value.getTeam() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTeam());
                }
                if (value.getNationality() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getNationality());
                }
                if (value.getBirthDate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getBirthDate());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAge());
                }
                if (value.getBirthCountry() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getBirthCountry());
                }
                if (value.getBirthPlace() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBirthPlace());
                }
                stmt.bindLong(15, value.getPositionId());
                if (value.getPosition() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPosition());
                }
                if (value.getHeight() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getHeight());
                }
                if (value.getWeight() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getWeight());
                }
                if (value.getInjured() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getInjured());
                }
                stmt.bindLong(20, value.getMinutes());
                stmt.bindLong(21, value.getAppearances());
                stmt.bindLong(22, value.getLineups());
                stmt.bindLong(23, value.getSubstituteIn());
                stmt.bindLong(24, value.getSubstituteOut());
                stmt.bindLong(25, value.getSubstitutesOnBench());
                stmt.bindLong(26, value.getGoals());
                stmt.bindLong(27, value.getAssists());
                stmt.bindLong(28, value.getYellowCards());
                stmt.bindLong(29, value.getYellowRed());
                stmt.bindLong(30, value.getRedCards());
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getCreatedOn());
                }
                if (value.getModifiedOn() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getModifiedOn());
                }
                stmt.bindLong(33, value.getId());
            }
        };
    }

    @Override
    public void insertAll(List<Squad> squad) {
        // One transaction covers the whole list. If binding or inserting any Squad throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back every row from
        // this call, so a squad of 25 is saved in full or not at all. An empty list just opens and
        // commits an empty transaction.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapter.insert(squad);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Squad> getByTeamId(int teamId) {
        // The query object is taken from Room's shared pool with room for one argument and
        // returned by release in the finally block. The lower-case table name still matches Squad
        // because SQLite treats identifiers without regard to case.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM squad WHERE teamId = ?", 1);
        _statement.bindLong(1, teamId);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // All 32 column positions are resolved once before the loop. getColumnIndexOrThrow
            // throws if the result lacks a name, so a mismatch such as a renamed column surfaces
            // here before any Squad is built.
            int _cursorIndexOfid = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfplayerId = _cursor.getColumnIndexOrThrow("playerId");
            int _cursorIndexOfcommonName = _cursor.getColumnIndexOrThrow("commonName");
            int _cursorIndexOfname = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOffirstname = _cursor.getColumnIndexOrThrow("firstName");
            int _cursorIndexOflastname = _cursor.getColumnIndexOrThrow("lastName");
            int _cursorIndexOfnumber = _cursor.getColumnIndexOrThrow("number");
            int _cursorIndexOfteamId = _cursor.getColumnIndexOrThrow("teamId");
            int _cursorIndexOfteam = _cursor.getColumnIndexOrThrow("team");
            int _cursorIndexOfnationality = _cursor.getColumnIndexOrThrow("nationality");
            int _cursorIndexOfbirthDate = _cursor.getColumnIndexOrThrow("birthDate");
            int _cursorIndexOfage = _cursor.getColumnIndexOrThrow("age");
            int _cursorIndexOfbirthCountry = _cursor.getColumnIndexOrThrow("birthCountry");
            int _cursorIndexOfbirthPlace = _cursor.getColumnIndexOrThrow("birthPlace");
            int _cursorIndexOfpositionId = _cursor.getColumnIndexOrThrow("positionId");
            int _cursorIndexOfposition = _cursor.getColumnIndexOrThrow("position");
            int _cursorIndexOfheight = _cursor.getColumnIndexOrThrow("height");
            int _cursorIndexOfweight = _cursor.getColumnIndexOrThrow("weight");
            int _cursorIndexOfinjured = _cursor.getColumnIndexOrThrow("injured");
            int _cursorIndexOfminutes = _cursor.getColumnIndexOrThrow("minutes");
            int _cursorIndexOfappearances = _cursor.getColumnIndexOrThrow("appearances");
            int _cursorIndexOflineups = _cursor.getColumnIndexOrThrow("lineups");
            int _cursorIndexOfsubstituteIn = _cursor.getColumnIndexOrThrow("substituteIn");
            int _cursorIndexOfsubstituteOut = _cursor.getColumnIndexOrThrow("substituteOut");
            // This lookup uses the same substitutesOnBench spelling as the insert, so values
            // written by insertAll are read back into the same field.
            int _cursorIndexOfsubstitutesOnBench = _cursor.getColumnIndexOrThrow("substitutesOnBench");
            int _cursorIndexOfgoals = _cursor.getColumnIndexOrThrow("goals");
            int _cursorIndexOfassists = _cursor.getColumnIndexOrThrow("assists");
            int _cursorIndexOfyellowCards = _cursor.getColumnIndexOrThrow("yellowCards");
            int _cursorIndexOfyellowRed = _cursor.getColumnIndexOrThrow("yellowRed");
            int _cursorIndexOfredCards = _cursor.getColumnIndexOrThrow("redCards");
            int _cursorIndexOfcreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
            int _cursorIndexOfmodifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
            // The list capacity comes from the cursor's row count. A teamId with no stored rows
            // returns an empty list, never null.
            List<Squad> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row. moveToNext advances to each row in turn and
            // returns false after the last one, which ends the loop.
            while (_cursor.moveToNext()) {
                Squad _item = new Squad();
                _item.setId(_cursor.getInt(_cursorIndexOfid));
                _item.setPlayerId(_cursor.getInt(_cursorIndexOfplayerId));
                _item.setCommonName(_cursor.getString(_cursorIndexOfcommonName));
                _item.setName(_cursor.getString(_cursorIndexOfname));
                _item.setFirstName(_cursor.getString(_cursorIndexOffirstname));
                _item.setLastName(_cursor.getString(_cursorIndexOflastname));
                // The shirt number is read back with getString, matching the bindString used when
                // it was written.
                _item.setNumber(_cursor.getString(_cursorIndexOfnumber));
                _item.setTeamId(_cursor.getInt(_cursorIndexOfteamId));
                _item.setTeam(_cursor.getString(_cursorIndexOfteam));
                _item.setNationality(_cursor.getString(_cursorIndexOfnationality));
                _item.setBirthDate(_cursor.getString(_cursorIndexOfbirthDate));
                _item.setAge(_cursor.getString(_cursorIndexOfage));
                _item.setBirthCountry(_cursor.getString(_cursorIndexOfbirthCountry));
                _item.setBirthPlace(_cursor.getString(_cursorIndexOfbirthPlace));
                // Each numeric column is read with getInt, in step with the bindLong calls in the
                // insertion adapter.
                _item.setPositionId(_cursor.getInt(_cursorIndexOfpositionId));
                _item.setPosition(_cursor.getString(_cursorIndexOfposition));
                _item.setHeight(_cursor.getString(_cursorIndexOfheight));
                _item.setWeight(_cursor.getString(_cursorIndexOfweight));
                _item.setInjured(_cursor.getString(_cursorIndexOfinjured));
                _item.setMinutes(_cursor.getInt(_cursorIndexOfminutes));
                _item.setAppearances(_cursor.getInt(_cursorIndexOfappearances));
                _item.setLineups(_cursor.getInt(_cursorIndexOflineups));
                _item.setSubstituteIn(_cursor.getInt(_cursorIndexOfsubstituteIn));
                _item.setSubstituteOut(_cursor.getInt(_cursorIndexOfsubstituteOut));
                _item.setSubstitutesOnBench(_cursor.getInt(_cursorIndexOfsubstitutesOnBench));
                _item.setGoals(_cursor.getInt(_cursorIndexOfgoals));
                _item.setAssists(_cursor.getInt(_cursorIndexOfassists));
                _item.setYellowCards(_cursor.getInt(_cursorIndexOfyellowCards));
                _item.setYellowRed(_cursor.getInt(_cursorIndexOfyellowRed));
                _item.setRedCards(_cursor.getInt(_cursorIndexOfredCards));
                _item.setCreatedOn(_cursor.getString(_cursorIndexOfcreatedOn));
                _item.setModifiedOn(_cursor.getString(_cursorIndexOfmodifiedOn));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released on every exit, including when
            // building a Squad throws partway through the rows.
            _cursor.close();
            _statement.release();
        }
    }
}
