/*
 * Saves and reads MatchEvent rows, each with fourteen columns covering the event type, minute,
 * team, player and assist. The constructor builds one insertion adapter that binds those fields to
 * an INSERT OR REPLACE, and insert runs it over a list inside a transaction. getByMatch selects
 * every event of one match and copies each row back into a new MatchEvent. The column names in
 * createQuery, bind and the cursor lookups therefore have to stay in step.
 */
package com.soltador.totalfootball.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soltador.totalfootball.model.data.MatchEvent;

import java.util.ArrayList;
import java.util.List;

public class MatchEventDaoImpl implements MatchEventDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMatchEvent;

  public MatchEventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchEvent = new EntityInsertionAdapter<MatchEvent>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns match fourteen placeholders. A row that collides on a primary or unique
        // key is replaced instead of failing the insert, so the same event list can be saved
        // again.
        return "INSERT OR REPLACE INTO `MatchEvent`(`id`,`matchId`,`eventId`,`type`,`minute`,`extraMin`,`team`,`player`,`playerId`,`assist`,`assistId`,`result`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchEvent value) {
        // The bind positions follow the column order in createQuery, from id at 1 through
        // modifiedOn at 14.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMatchId());
        stmt.bindLong(3, value.getEventId());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // minute is an int and always bound, while extraMin is a string that becomes NULL when
        // absent; the two are stored in separate columns.
        stmt.bindLong(5, value.getMinute());
        if (value.getExtraMin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExtraMin());
        }
        if (value.getTeam() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTeam());
        }
        if (value.getPlayer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlayer());
        }
        // playerId and assistId are ints and always written, whereas the player and assist names
        // in columns 8 and 10 become NULL when absent.
        stmt.bindLong(9, value.getPlayerId());
        if (value.getAssist() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAssist());
        }
        stmt.bindLong(11, value.getAssistId());
        if (value.getResult() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResult());
        }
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
  public void insert(List<MatchEvent> matchEvents) {
    // The list commits as a unit; if any item throws, setTransactionSuccessful is not reached and
    // endTransaction rolls back every row inserted so far.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchEvent.insert(matchEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MatchEvent> getByMatch(int matchId) {
    // Selects by matchId only, with no ORDER BY, so this query fixes no order for the events.
    final String _sql = "SELECT * FROM matchEvent WHERE matchId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, matchId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are resolved by column name once per query, before the loop, and a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
      final int _cursorIndexOfExtraMin = _cursor.getColumnIndexOrThrow("extraMin");
      final int _cursorIndexOfTeam = _cursor.getColumnIndexOrThrow("team");
      final int _cursorIndexOfPlayer = _cursor.getColumnIndexOrThrow("player");
      final int _cursorIndexOfPlayerId = _cursor.getColumnIndexOrThrow("playerId");
      final int _cursorIndexOfAssist = _cursor.getColumnIndexOrThrow("assist");
      final int _cursorIndexOfAssistId = _cursor.getColumnIndexOrThrow("assistId");
      final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
      final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
      // Sized to the row count; a match with no events gives an empty list.
      final List<MatchEvent> _result = new ArrayList<MatchEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchEvent _item;
        _item = new MatchEvent();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMatchId(_cursor.getInt(_cursorIndexOfMatchId));
        _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setMinute(_cursor.getInt(_cursorIndexOfMinute));
        _item.setExtraMin(_cursor.getString(_cursorIndexOfExtraMin));
        _item.setTeam(_cursor.getString(_cursorIndexOfTeam));
        _item.setPlayer(_cursor.getString(_cursorIndexOfPlayer));
        _item.setPlayerId(_cursor.getInt(_cursorIndexOfPlayerId));
        _item.setAssist(_cursor.getString(_cursorIndexOfAssist));
        _item.setAssistId(_cursor.getInt(_cursorIndexOfAssistId));
        _item.setResult(_cursor.getString(_cursorIndexOfResult));
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run on both success and failure.
      _cursor.close();
      _statement.release();
    }
  }
}
