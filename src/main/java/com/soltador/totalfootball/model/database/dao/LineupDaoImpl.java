/*
 * Saves and reads Lineup rows. The constructor sets up one insertion adapter that binds a Lineup's
 * nine fields to an INSERT OR REPLACE, and insert applies it to a whole list in one transaction.
 * getByMatchAndTeamType selects the rows for one match whose team type matches a pattern and
 * copies each into a new Lineup.
 */
package com.soltador.totalfootball.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soltador.totalfootball.model.data.Lineup;

import java.util.ArrayList;
import java.util.List;

public class LineupDaoImpl implements LineupDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLineup;

  public LineupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLineup = new EntityInsertionAdapter<Lineup>(__db) {
      @Override
      public String createQuery() {
        // An incoming lineup row that collides with a stored one on a primary or unique key
        // replaces it instead of failing.
        return "INSERT OR REPLACE INTO `Lineup`(`id`,`matchId`,`teamType`,`playerId`,`number`,`name`,`pos`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Lineup value) {
        // Positions 1 to 9 follow the column list in createQuery. matchId, playerId and number are
        // always bound, and the string fields become NULL when absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMatchId());
        if (value.getTeamType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTeamType());
        }
        stmt.bindLong(4, value.getPlayerId());
        stmt.bindLong(5, value.getNumber());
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
        if (value.getCreatedOn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedOn());
        }
        if (value.getModifiedOn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModifiedOn());
        }
      }
    };
  }

  @Override
  public void insert(List<Lineup> lineupList) {
    // The whole list shares one transaction, so a failure on any item skips
    // setTransactionSuccessful and endTransaction discards every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLineup.insert(lineupList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Lineup> getByMatchAndTeamType(int matchId, String teamType) {
    // teamType is compared with LIKE, not =. SQLite therefore matches ASCII letters
    // case-insensitively and treats % and _ in the argument as wildcards: "home" finds "Home", and
    // "%" finds every team type for the match. There is no ORDER BY, so row order is left to
    // SQLite.
    final String _sql = "SELECT * FROM lineup WHERE matchId = ? AND teamType LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, matchId);
    _argIndex = 2;
    // A null teamType binds NULL, and LIKE against NULL is never true, so the result is then an
    // empty list.
    if (teamType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column's index is found by name, and a missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
      final int _cursorIndexOfTeamType = _cursor.getColumnIndexOrThrow("teamType");
      final int _cursorIndexOfPlayerId = _cursor.getColumnIndexOrThrow("playerId");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPos = _cursor.getColumnIndexOrThrow("pos");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
      final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
      final List<Lineup> _result = new ArrayList<Lineup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Lineup _item;
        _item = new Lineup();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMatchId(_cursor.getInt(_cursorIndexOfMatchId));
        _item.setTeamType(_cursor.getString(_cursorIndexOfTeamType));
        _item.setPlayerId(_cursor.getInt(_cursorIndexOfPlayerId));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setPos(_cursor.getString(_cursorIndexOfPos));
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both a normal return and an exception, so the cursor is closed and the pooled
      // statement released either way.
      _cursor.close();
      _statement.release();
    }
  }
}
