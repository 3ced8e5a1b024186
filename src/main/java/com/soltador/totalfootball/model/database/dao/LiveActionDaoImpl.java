/*
 * Saves and reads LiveAction rows, which carry two boolean flags stored as integers. The
 * constructor builds an insertion adapter that binds a LiveAction's nine fields to an INSERT OR
 * REPLACE and turns each flag into 1 or 0; insert applies it to a list in one transaction.
 * getByMatch reads back every row of one match and turns each stored integer back into a boolean.
 * The encoding in bind and the decoding in getByMatch must therefore change together.
 */
package com.soltador.totalfootball.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soltador.totalfootball.model.data.LiveAction;

import java.util.ArrayList;
import java.util.List;

public class LiveActionDaoImpl implements LiveActionDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLiveAction;

  public LiveActionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveAction = new EntityInsertionAdapter<LiveAction>(__db) {
      @Override
      public String createQuery() {
        // A row that collides with an existing one on a primary or unique key is overwritten, so
        // saving the same commentary list again updates rows instead of failing.
        return "INSERT OR REPLACE INTO `LiveAction`(`id`,`matchId`,`commentId`,`important`,`isGoal`,`minute`,`comment`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveAction value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMatchId());
        stmt.bindLong(3, value.getCommentId());
        final int _tmp;
        // SQLite has no boolean column type, so true is written as 1 and false as 0.
        _tmp = value.isImportant() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isGoal() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // minute is a string here, and it becomes NULL when absent.
        if (value.getMinute() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMinute());
        }
        if (value.getComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComment());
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
  public void insert(List<LiveAction> liveActionList) {
    // All rows of the list commit together; an exception skips setTransactionSuccessful, so
    // endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveAction.insert(liveActionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LiveAction> getByMatch(int matchId) {
    // There is no ORDER BY, so this query promises no order for a match's actions.
    final String _sql = "SELECT * FROM liveAction WHERE matchId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, matchId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
      final int _cursorIndexOfCommentId = _cursor.getColumnIndexOrThrow("commentId");
      final int _cursorIndexOfImportant = _cursor.getColumnIndexOrThrow("important");
      final int _cursorIndexOfIsGoal = _cursor.getColumnIndexOrThrow("isGoal");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
      final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
      final List<LiveAction> _result = new ArrayList<LiveAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveAction _item;
        _item = new LiveAction();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMatchId(_cursor.getInt(_cursorIndexOfMatchId));
        _item.setCommentId(_cursor.getInt(_cursorIndexOfCommentId));
        final boolean _tmpImportant;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfImportant);
        // Any nonzero value reads as true, not just 1: a stored 2 becomes true and 0 becomes
        // false.
        _tmpImportant = _tmp != 0;
        _item.setImportant(_tmpImportant);
        final boolean _tmpIsGoal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGoal);
        _tmpIsGoal = _tmp_1 != 0;
        _item.setGoal(_tmpIsGoal);
        _item.setMinute(_cursor.getString(_cursorIndexOfMinute));
        _item.setComment(_cursor.getString(_cursorIndexOfComment));
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled statement whether the mapping succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
