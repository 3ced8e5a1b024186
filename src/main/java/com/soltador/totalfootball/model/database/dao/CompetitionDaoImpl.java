/*
 * Stores and reads Competition rows in the Room database it is given. The constructor builds one
 * insertion adapter that maps each Competition's eight fields onto an INSERT OR REPLACE statement,
 * and insert runs that adapter over a whole list inside one transaction. Both read methods run a
 * SELECT, find each column's position by name, copy every row into a new Competition and return
 * the rows sorted by popularity.
 */
package com.soltador.totalfootball.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soltador.totalfootball.model.data.Competition;

import java.util.ArrayList;
import java.util.List;

public class CompetitionDaoImpl implements CompetitionDao {

  /**
   * The database that every statement and query in this class runs against; the insertion adapter
   * is built on the same one.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCompetition;

  public CompetitionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once here and reused for every insert; the adapter prepares the statement from
    // createQuery and calls bind for each list item.
    this.__insertionAdapterOfCompetition = new EntityInsertionAdapter<Competition>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a primary or unique key
        // overwrites it rather than failing, so inserting the same competitions again refreshes
        // them.
        return "INSERT OR REPLACE INTO `Competition`(`id`,`competitionId`,`competitionName`,`region`,`standing`,`popularity`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Competition value) {
        // Placeholders are 1-based and follow the column order in createQuery; changing the order
        // on only one side shifts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompetitionId());
        // A null Java string is stored as SQL NULL, while the number fields are always bound
        // because they have no null case.
        if (value.getCompetitionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompetitionName());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegion());
        }
        stmt.bindLong(5, value.getStanding());
        stmt.bindLong(6, value.getPopularity());
        if (value.getCreatedOn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedOn());
        }
        if (value.getModifiedOn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModifiedOn());
        }
      }
    };
  }

  @Override
  public void insert(List<Competition> competitionList) {
    // One transaction makes the batch all-or-nothing: if any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompetition.insert(competitionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Competition> getAll() {
    // ORDER BY with no direction sorts ascending, so popularities 3, 1 and 2 come back as 1, 2, 3.
    final String _sql = "SELECT * FROM competition ORDER BY popularity";
    // The second argument is the count of ? placeholders, which is zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looking columns up by name keeps the mapping independent of the table's column order; a
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCompetitionId = _cursor.getColumnIndexOrThrow("competitionId");
      final int _cursorIndexOfCompetitionName = _cursor.getColumnIndexOrThrow("competitionName");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfStanding = _cursor.getColumnIndexOrThrow("standing");
      final int _cursorIndexOfPopularity = _cursor.getColumnIndexOrThrow("popularity");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
      final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
      // An empty table yields an empty list, not null.
      final List<Competition> _result = new ArrayList<Competition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Competition _item;
        _item = new Competition();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCompetitionId(_cursor.getInt(_cursorIndexOfCompetitionId));
        _item.setCompetitionName(_cursor.getString(_cursorIndexOfCompetitionName));
        _item.setRegion(_cursor.getString(_cursorIndexOfRegion));
        _item.setStanding(_cursor.getInt(_cursorIndexOfStanding));
        _item.setPopularity(_cursor.getInt(_cursorIndexOfPopularity));
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement back to Room's pool happen even when the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Competition> getByStanding(int standing) {
    // Only rows whose standing equals the argument are returned, still in ascending popularity
    // order. For standing 1, rows with standing 0 or 2 are left out.
    final String _sql = "SELECT * FROM competition WHERE standing = ? ORDER BY popularity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The value is bound as a parameter rather than pasted into the SQL text.
    _statement.bindLong(_argIndex, standing);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCompetitionId = _cursor.getColumnIndexOrThrow("competitionId");
      final int _cursorIndexOfCompetitionName = _cursor.getColumnIndexOrThrow("competitionName");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfStanding = _cursor.getColumnIndexOrThrow("standing");
      final int _cursorIndexOfPopularity = _cursor.getColumnIndexOrThrow("popularity");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
      final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
      final List<Competition> _result = new ArrayList<Competition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Competition _item;
        _item = new Competition();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCompetitionId(_cursor.getInt(_cursorIndexOfCompetitionId));
        _item.setCompetitionName(_cursor.getString(_cursorIndexOfCompetitionName));
        _item.setRegion(_cursor.getString(_cursorIndexOfRegion));
        _item.setStanding(_cursor.getInt(_cursorIndexOfStanding));
        _item.setPopularity(_cursor.getInt(_cursorIndexOfPopularity));
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
