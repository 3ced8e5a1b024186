/*
 * Stores Match objects as rows of a SQLite table through Room and reads them back as lists,
 * filtered by team, competition, day or finish status. All writes go through one insertion adapter
 * built in the constructor. It binds the 33 Match properties to positional placeholders of an
 * INSERT OR REPLACE statement, and the insert methods wrap each call in a transaction. Each read
 * method acquires a pooled RoomSQLiteQuery, binds its arguments, runs it on the shared
 * RoomDatabase and copies every cursor row into a new Match column by column, then closes the
 * cursor and releases the statement in a finally block. The column list written by the adapter and
 * the column names read back must stay in step, because a name the cursor lacks makes
 * getColumnIndexOrThrow throw before any row is read.
 */
package com.soltador.totalfootball.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soltador.totalfootball.model.data.Match;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter field is declared without a type argument, so its insert calls are unchecked; this
 * annotation silences those warnings for the whole class rather than per call.
 */
@SuppressWarnings("unchecked")
public class MatchDaoImpl implements MatchDao {
  /**
   * The one database every method uses. Reads query it directly, and writes open and close a
   * transaction on it around each insert call.
   */
  private final RoomDatabase __db;
  /**
   * Built once per DAO in the constructor and reused by both insert methods. Being raw-typed, the
   * compiler does not restrict what is passed to it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMatch;

  /**
   * Only stores the database and builds the adapter. No SQL runs here, so constructing the DAO
   * never touches the table.
   */
  public MatchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and fills in one Match per execution. The insert
    // methods call it with one entity or an iterable of entities.
    this.__insertionAdapterOfMatch = new EntityInsertionAdapter<Match>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing one on a primary key or
        // unique constraint delete that row and take its place, so writing fresh data for a stored
        // match overwrites it instead of failing. The column order here fixes the placeholder
        // numbers used in bind: column 1 is id, column 6 is matchTime and column 33 is modifiedOn.
        return "INSERT OR REPLACE INTO `Match`(`id`,`matchId`,`compId`,`competitionName`,`region`,`matchTime`,`dateTime`,`formattedDate`,`season`,`week`,`venue`,`venueId`,`venueCity`,`status`,`timer`,`time`,`localTeamId`,`localTeamName`,`localTeamScore`,`visitorTeamId`,`visitorTeamName`,`visitorTeamScore`,`ftScore`,`etScore`,`penaltyLocal`,`penaltyVisitor`,`important`,`events`,`stats`,`lineup`,`commentary`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 33 placeholders for each row. Indexes are 1-based and follow the column list in
      // createQuery, so moving a column on one side without the other writes values into the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Match value) {
        // Primitive int and long properties go straight to bindLong, with int values widened to
        // long, so these columns always get a number and never NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMatchId());
        stmt.bindLong(3, value.getCompId());
        // Each reference-typed string is checked before binding so that null is never handed to
        // bindString; a null property is stored as SQL NULL instead. The same check-then-bind
        // pattern repeats for every string column below.
        if (value.getCompetitionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompetitionName());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegion());
        }
        // matchTime is bound as a long, and it is the only column the readers fetch with getLong;
        // the other numeric columns are read back with getInt.
        stmt.bindLong(6, value.getMatchTime());
        if (value.getDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateTime());
        }
        if (value.getFormattedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFormattedDate());
        }
        if (value.getSeason() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSeason());
        }
        if (value.getWeek() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWeek());
        }
        if (value.getVenue() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVenue());
        }
        // venueId is placeholder 12, between the venue and venueCity strings, matching its
        // position in the insert column list.
        stmt.bindLong(12, value.getVenueId());
        if (value.getVenueCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVenueCity());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getTimer() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTimer());
        }
        if (value.getTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTime());
        }
        // Team ids and scores (placeholders 17, 19, 20 and 22) are primitives, so every stored
        // match has numbers in these columns. The team queries compare localTeamId and
        // visitorTeamId against their id argument.
        stmt.bindLong(17, value.getLocalTeamId());
        if (value.getLocalTeamName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLocalTeamName());
        }
        // The local score goes in before the visitor id, keeping the local-then-visitor order of
        // columns 17 to 22.
        stmt.bindLong(19, value.getLocalTeamScore());
        stmt.bindLong(20, value.getVisitorTeamId());
        if (value.getVisitorTeamName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVisitorTeamName());
        }
        stmt.bindLong(22, value.getVisitorTeamScore());
        // The full-time, extra-time and penalty values are all stored as nullable text, unlike the
        // two integer score columns above.
        if (value.getFtScore() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFtScore());
        }
        if (value.getEtScore() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEtScore());
        }
        if (value.getPenaltyLocal() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPenaltyLocal());
        }
        if (value.getPenaltyVisitor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPenaltyVisitor());
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // readers turn any nonzero integer back into true, so a value written as 2 by other code
        // would also read as true.
        final int _tmp;
        _tmp = value.isImportant() ? 1 : 0;
        stmt.bindLong(27, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEvents() ? 1 : 0;
        stmt.bindLong(28, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isStats() ? 1 : 0;
        stmt.bindLong(29, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isLineup() ? 1 : 0;
        stmt.bindLong(30, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isCommentary() ? 1 : 0;
        stmt.bindLong(31, _tmp_4);
        // createdOn and modifiedOn are stored as text. getLastUpdated sorts modifiedOn as text, so
        // its answer is the latest update only while every stored value uses one fixed-width,
        // most-significant-first format.
        if (value.getCreatedOn() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCreatedOn());
        }
        if (value.getModifiedOn() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getModifiedOn());
        }
      }
    };
  }

  /**
   * Runs the single insert inside its own transaction. setTransactionSuccessful marks the work for
   * commit, and endTransaction in the finally block either commits it or, if insert threw before
   * the mark, rolls it back while the exception propagates to the caller.
   */
  @Override
  public void insert(Match match) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatch.insert(match);
      // Must follow the insert and come before endTransaction; without this call endTransaction
      // discards the row even though the insert succeeded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All matches are written in one transaction, so either every row is stored or, if any insert
   * throws, none are. An empty list opens and commits a transaction that writes nothing. Two
   * entries that collide on a key are both written, and the one inserted later replaces the
   * earlier under INSERT OR REPLACE.
   */
  @Override
  public void insertAll(List<Match> matches) {
    __db.beginTransaction();
    try {
      // The adapter's iterable overload binds and executes the statement once per element, all
      // inside the transaction opened above.
      __insertionAdapterOfMatch.insert(matches);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an element fails, so the transaction is always ended and never left open on
      // the database.
      __db.endTransaction();
    }
  }

  /**
   * Returns every stored match sorted by dateTime compared as text. An empty table gives an empty
   * list, never null. In ascending order SQLite places NULL dateTime values before all text
   * values.
   */
  @Override
  public List<Match> getAll() {
    final String _sql = "SELECT * FROM match ORDER BY dateTime";
    // The second argument is the number of placeholders, zero here because the query binds
    // nothing. acquire hands out a pooled statement, which release gives back in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The returned cursor belongs to this method, which must close it; the try block begins right
    // after so that no exit path skips the close.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, and the loop then reads by
      // number. A renamed or missing column throws IllegalArgumentException here, before any row
      // is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
      final int _cursorIndexOfCompId = _cursor.getColumnIndexOrThrow("compId");
      final int _cursorIndexOfCompetitionName = _cursor.getColumnIndexOrThrow("competitionName");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfMatchTime = _cursor.getColumnIndexOrThrow("matchTime");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfFormattedDate = _cursor.getColumnIndexOrThrow("formattedDate");
      final int _cursorIndexOfSeason = _cursor.getColumnIndexOrThrow("season");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfVenue = _cursor.getColumnIndexOrThrow("venue");
      final int _cursorIndexOfVenueId = _cursor.getColumnIndexOrThrow("venueId");
      final int _cursorIndexOfVenueCity = _cursor.getColumnIndexOrThrow("venueCity");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfLocalTeamId = _cursor.getColumnIndexOrThrow("localTeamId");
      final int _cursorIndexOfLocalTeamName = _cursor.getColumnIndexOrThrow("localTeamName");
      final int _cursorIndexOfLocalTeamScore = _cursor.getColumnIndexOrThrow("localTeamScore");
      final int _cursorIndexOfVisitorTeamId = _cursor.getColumnIndexOrThrow("visitorTeamId");
      final int _cursorIndexOfVisitorTeamName = _cursor.getColumnIndexOrThrow("visitorTeamName");
      final int _cursorIndexOfVisitorTeamScore = _cursor.getColumnIndexOrThrow("visitorTeamScore");
      final int _cursorIndexOfFtScore = _cursor.getColumnIndexOrThrow("ftScore");
      final int _cursorIndexOfEtScore = _cursor.getColumnIndexOrThrow("etScore");
      final int _cursorIndexOfPenaltyLocal = _cursor.getColumnIndexOrThrow("penaltyLocal");
      final int _cursorIndexOfPenaltyVisitor = _cursor.getColumnIndexOrThrow("penaltyVisitor");
      final int _cursorIndexOfImportant = _cursor.getColumnIndexOrThrow("important");
      final int _cursorIndexOfEvents = _cursor.getColumnIndexOrThrow("events");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfLineup = _cursor.getColumnIndexOrThrow("lineup");
      final int _cursorIndexOfCommentary = _cursor.getColumnIndexOrThrow("commentary");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
      final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
      // The list is presized to the cursor's row count, which is zero for an empty result.
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row exists; the loop ends when it returns false.
      while(_cursor.moveToNext()) {
        final Match _item;
        // Each row gets a new Match filled through its setters, so no object is shared between
        // entries of the returned list.
        _item = new Match();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMatchId(_cursor.getInt(_cursorIndexOfMatchId));
        _item.setCompId(_cursor.getInt(_cursorIndexOfCompId));
        _item.setCompetitionName(_cursor.getString(_cursorIndexOfCompetitionName));
        _item.setRegion(_cursor.getString(_cursorIndexOfRegion));
        // Read as a long to match the bindLong used when writing matchTime; reading it with getInt
        // would drop its upper 32 bits.
        _item.setMatchTime(_cursor.getLong(_cursorIndexOfMatchTime));
        _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
        _item.setFormattedDate(_cursor.getString(_cursorIndexOfFormattedDate));
        _item.setSeason(_cursor.getString(_cursorIndexOfSeason));
        _item.setWeek(_cursor.getString(_cursorIndexOfWeek));
        _item.setVenue(_cursor.getString(_cursorIndexOfVenue));
        _item.setVenueId(_cursor.getInt(_cursorIndexOfVenueId));
        _item.setVenueCity(_cursor.getString(_cursorIndexOfVenueCity));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setTimer(_cursor.getString(_cursorIndexOfTimer));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setLocalTeamId(_cursor.getInt(_cursorIndexOfLocalTeamId));
        _item.setLocalTeamName(_cursor.getString(_cursorIndexOfLocalTeamName));
        _item.setLocalTeamScore(_cursor.getInt(_cursorIndexOfLocalTeamScore));
        _item.setVisitorTeamId(_cursor.getInt(_cursorIndexOfVisitorTeamId));
        _item.setVisitorTeamName(_cursor.getString(_cursorIndexOfVisitorTeamName));
        _item.setVisitorTeamScore(_cursor.getInt(_cursorIndexOfVisitorTeamScore));
        _item.setFtScore(_cursor.getString(_cursorIndexOfFtScore));
        _item.setEtScore(_cursor.getString(_cursorIndexOfEtScore));
        _item.setPenaltyLocal(_cursor.getString(_cursorIndexOfPenaltyLocal));
        _item.setPenaltyVisitor(_cursor.getString(_cursorIndexOfPenaltyVisitor));
        final boolean _tmpImportant;
        // Each flag was written as 1 or 0, and here any nonzero integer becomes true.
        _tmpImportant = _cursor.getInt(_cursorIndexOfImportant) != 0;
        _item.setImportant(_tmpImportant);
        final boolean _tmpEvents;
        _tmpEvents = _cursor.getInt(_cursorIndexOfEvents) != 0;
        _item.setEvents(_tmpEvents);
        final boolean _tmpStats;
        _tmpStats = _cursor.getInt(_cursorIndexOfStats) != 0;
        _item.setStats(_tmpStats);
        final boolean _tmpLineup;
        _tmpLineup = _cursor.getInt(_cursorIndexOfLineup) != 0;
        _item.setLineup(_tmpLineup);
        final boolean _tmpCommentary;
        _tmpCommentary = _cursor.getInt(_cursorIndexOfCommentary) != 0;
        _item.setCommentary(_tmpCommentary);
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
        _result.add(_item);
      }
      // Returning from inside try still runs the finally block first, so the cursor is closed and
      // the statement released before the caller receives the list.
      return _result;
    } finally {
      // Runs on normal return and on exceptions alike, so a failed column lookup still frees the
      // cursor and returns the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every match in which the team id appears as the local or the visitor team, sorted by
   * dateTime text. A row whose local and visitor ids both equal id is returned once, since the
   * WHERE clause tests each row a single time. An id found in no row gives an empty list.
   */
  @Override
  public List<Match> getByTeam(int id) {
    final String _sql = "SELECT * FROM match WHERE localTeamId = ? OR visitorTeamId= ? ORDER BY dateTime";
    // Two placeholders, one for each team column in the SQL; both receive the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int id is widened to a long for binding and compared against the integer team columns.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    // Runs the query only after both placeholders are bound; an unbound placeholder would be
    // treated as NULL and match no row.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
      final int _cursorIndexOfCompId = _cursor.getColumnIndexOrThrow("compId");
      final int _cursorIndexOfCompetitionName = _cursor.getColumnIndexOrThrow("competitionName");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfMatchTime = _cursor.getColumnIndexOrThrow("matchTime");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfFormattedDate = _cursor.getColumnIndexOrThrow("formattedDate");
      final int _cursorIndexOfSeason = _cursor.getColumnIndexOrThrow("season");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfVenue = _cursor.getColumnIndexOrThrow("venue");
      final int _cursorIndexOfVenueId = _cursor.getColumnIndexOrThrow("venueId");
      final int _cursorIndexOfVenueCity = _cursor.getColumnIndexOrThrow("venueCity");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfLocalTeamId = _cursor.getColumnIndexOrThrow("localTeamId");
      final int _cursorIndexOfLocalTeamName = _cursor.getColumnIndexOrThrow("localTeamName");
      final int _cursorIndexOfLocalTeamScore = _cursor.getColumnIndexOrThrow("localTeamScore");
      final int _cursorIndexOfVisitorTeamId = _cursor.getColumnIndexOrThrow("visitorTeamId");
      final int _cursorIndexOfVisitorTeamName = _cursor.getColumnIndexOrThrow("visitorTeamName");
      final int _cursorIndexOfVisitorTeamScore = _cursor.getColumnIndexOrThrow("visitorTeamScore");
      final int _cursorIndexOfFtScore = _cursor.getColumnIndexOrThrow("ftScore");
      final int _cursorIndexOfEtScore = _cursor.getColumnIndexOrThrow("etScore");
      final int _cursorIndexOfPenaltyLocal = _cursor.getColumnIndexOrThrow("penaltyLocal");
      final int _cursorIndexOfPenaltyVisitor = _cursor.getColumnIndexOrThrow("penaltyVisitor");
      final int _cursorIndexOfImportant = _cursor.getColumnIndexOrThrow("important");
      final int _cursorIndexOfEvents = _cursor.getColumnIndexOrThrow("events");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfLineup = _cursor.getColumnIndexOrThrow("lineup");
      final int _cursorIndexOfCommentary = _cursor.getColumnIndexOrThrow("commentary");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
      final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      // Same row-to-Match mapping as in getAll. Adding or renaming a Match column means updating
      // every copy of this loop, along with the adapter's column list and bind.
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMatchId(_cursor.getInt(_cursorIndexOfMatchId));
        _item.setCompId(_cursor.getInt(_cursorIndexOfCompId));
        _item.setCompetitionName(_cursor.getString(_cursorIndexOfCompetitionName));
        _item.setRegion(_cursor.getString(_cursorIndexOfRegion));
        _item.setMatchTime(_cursor.getLong(_cursorIndexOfMatchTime));
        _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
        _item.setFormattedDate(_cursor.getString(_cursorIndexOfFormattedDate));
        _item.setSeason(_cursor.getString(_cursorIndexOfSeason));
        _item.setWeek(_cursor.getString(_cursorIndexOfWeek));
        _item.setVenue(_cursor.getString(_cursorIndexOfVenue));
        _item.setVenueId(_cursor.getInt(_cursorIndexOfVenueId));
        _item.setVenueCity(_cursor.getString(_cursorIndexOfVenueCity));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setTimer(_cursor.getString(_cursorIndexOfTimer));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setLocalTeamId(_cursor.getInt(_cursorIndexOfLocalTeamId));
        _item.setLocalTeamName(_cursor.getString(_cursorIndexOfLocalTeamName));
        _item.setLocalTeamScore(_cursor.getInt(_cursorIndexOfLocalTeamScore));
        _item.setVisitorTeamId(_cursor.getInt(_cursorIndexOfVisitorTeamId));
        _item.setVisitorTeamName(_cursor.getString(_cursorIndexOfVisitorTeamName));
        _item.setVisitorTeamScore(_cursor.getInt(_cursorIndexOfVisitorTeamScore));
        _item.setFtScore(_cursor.getString(_cursorIndexOfFtScore));
        _item.setEtScore(_cursor.getString(_cursorIndexOfEtScore));
        _item.setPenaltyLocal(_cursor.getString(_cursorIndexOfPenaltyLocal));
        _item.setPenaltyVisitor(_cursor.getString(_cursorIndexOfPenaltyVisitor));
        final boolean _tmpImportant;
        _tmpImportant = _cursor.getInt(_cursorIndexOfImportant) != 0;
        _item.setImportant(_tmpImportant);
        final boolean _tmpEvents;
        _tmpEvents = _cursor.getInt(_cursorIndexOfEvents) != 0;
        _item.setEvents(_tmpEvents);
        final boolean _tmpStats;
        _tmpStats = _cursor.getInt(_cursorIndexOfStats) != 0;
        _item.setStats(_tmpStats);
        final boolean _tmpLineup;
        _tmpLineup = _cursor.getInt(_cursorIndexOfLineup) != 0;
        _item.setLineup(_tmpLineup);
        final boolean _tmpCommentary;
        _tmpCommentary = _cursor.getInt(_cursorIndexOfCommentary) != 0;
        _item.setCommentary(_tmpCommentary);
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
        _result.add(_item);
      }
      // Sorted ascending by dateTime text, so a team's matches come back oldest first when all
      // dates share one format.
      return _result;
    } finally {
      // Frees the cursor and pooled statement on every exit, including a thrown exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all matches whose compId equals id, sorted by dateTime text, or an empty list if there
   * are none.
   */
  @Override
  public List<Match> getByCompetition(int id) {
    final String _sql = "SELECT * FROM match WHERE compId = ? ORDER BY dateTime";
    // One placeholder, filled with the competition id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
      final int _cursorIndexOfCompId = _cursor.getColumnIndexOrThrow("compId");
      final int _cursorIndexOfCompetitionName = _cursor.getColumnIndexOrThrow("competitionName");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfMatchTime = _cursor.getColumnIndexOrThrow("matchTime");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfFormattedDate = _cursor.getColumnIndexOrThrow("formattedDate");
      final int _cursorIndexOfSeason = _cursor.getColumnIndexOrThrow("season");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfVenue = _cursor.getColumnIndexOrThrow("venue");
      final int _cursorIndexOfVenueId = _cursor.getColumnIndexOrThrow("venueId");
      final int _cursorIndexOfVenueCity = _cursor.getColumnIndexOrThrow("venueCity");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfLocalTeamId = _cursor.getColumnIndexOrThrow("localTeamId");
      final int _cursorIndexOfLocalTeamName = _cursor.getColumnIndexOrThrow("localTeamName");
      final int _cursorIndexOfLocalTeamScore = _cursor.getColumnIndexOrThrow("localTeamScore");
      final int _cursorIndexOfVisitorTeamId = _cursor.getColumnIndexOrThrow("visitorTeamId");
      final int _cursorIndexOfVisitorTeamName = _cursor.getColumnIndexOrThrow("visitorTeamName");
      final int _cursorIndexOfVisitorTeamScore = _cursor.getColumnIndexOrThrow("visitorTeamScore");
      final int _cursorIndexOfFtScore = _cursor.getColumnIndexOrThrow("ftScore");
      final int _cursorIndexOfEtScore = _cursor.getColumnIndexOrThrow("etScore");
      final int _cursorIndexOfPenaltyLocal = _cursor.getColumnIndexOrThrow("penaltyLocal");
      final int _cursorIndexOfPenaltyVisitor = _cursor.getColumnIndexOrThrow("penaltyVisitor");
      final int _cursorIndexOfImportant = _cursor.getColumnIndexOrThrow("important");
      final int _cursorIndexOfEvents = _cursor.getColumnIndexOrThrow("events");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfLineup = _cursor.getColumnIndexOrThrow("lineup");
      final int _cursorIndexOfCommentary = _cursor.getColumnIndexOrThrow("commentary");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
      final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      // Same row mapping as the other list queries; keep it in step with them.
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMatchId(_cursor.getInt(_cursorIndexOfMatchId));
        _item.setCompId(_cursor.getInt(_cursorIndexOfCompId));
        _item.setCompetitionName(_cursor.getString(_cursorIndexOfCompetitionName));
        _item.setRegion(_cursor.getString(_cursorIndexOfRegion));
        _item.setMatchTime(_cursor.getLong(_cursorIndexOfMatchTime));
        _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
        _item.setFormattedDate(_cursor.getString(_cursorIndexOfFormattedDate));
        _item.setSeason(_cursor.getString(_cursorIndexOfSeason));
        _item.setWeek(_cursor.getString(_cursorIndexOfWeek));
        _item.setVenue(_cursor.getString(_cursorIndexOfVenue));
        _item.setVenueId(_cursor.getInt(_cursorIndexOfVenueId));
        _item.setVenueCity(_cursor.getString(_cursorIndexOfVenueCity));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setTimer(_cursor.getString(_cursorIndexOfTimer));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setLocalTeamId(_cursor.getInt(_cursorIndexOfLocalTeamId));
        _item.setLocalTeamName(_cursor.getString(_cursorIndexOfLocalTeamName));
        _item.setLocalTeamScore(_cursor.getInt(_cursorIndexOfLocalTeamScore));
        _item.setVisitorTeamId(_cursor.getInt(_cursorIndexOfVisitorTeamId));
        _item.setVisitorTeamName(_cursor.getString(_cursorIndexOfVisitorTeamName));
        _item.setVisitorTeamScore(_cursor.getInt(_cursorIndexOfVisitorTeamScore));
        _item.setFtScore(_cursor.getString(_cursorIndexOfFtScore));
        _item.setEtScore(_cursor.getString(_cursorIndexOfEtScore));
        _item.setPenaltyLocal(_cursor.getString(_cursorIndexOfPenaltyLocal));
        _item.setPenaltyVisitor(_cursor.getString(_cursorIndexOfPenaltyVisitor));
        final boolean _tmpImportant;
        _tmpImportant = _cursor.getInt(_cursorIndexOfImportant) != 0;
        _item.setImportant(_tmpImportant);
        final boolean _tmpEvents;
        _tmpEvents = _cursor.getInt(_cursorIndexOfEvents) != 0;
        _item.setEvents(_tmpEvents);
        final boolean _tmpStats;
        _tmpStats = _cursor.getInt(_cursorIndexOfStats) != 0;
        _item.setStats(_tmpStats);
        final boolean _tmpLineup;
        _tmpLineup = _cursor.getInt(_cursorIndexOfLineup) != 0;
        _item.setLineup(_tmpLineup);
        final boolean _tmpCommentary;
        _tmpCommentary = _cursor.getInt(_cursorIndexOfCommentary) != 0;
        _item.setCommentary(_tmpCommentary);
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
        _result.add(_item);
      }
      // The list is in ascending dateTime order and may be empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes a team id and a date string compared as text against dateTime.
   */
  @Override
  public List<Match> getNextMatches(int id, String date) {
    // Filters on the team id in both team columns. It returns at most one match: the earliest one at or after the given date whose
    // status is not FT, AET or Pen. LIKE with no wildcards is a case-insensitive equality for
    // ASCII, so "ft" is also excluded. A NULL status makes NOT LIKE yield NULL, so such rows are
    // dropped too. The dateTime >= ? test compares text, which orders correctly only while stored
    // values and the argument share one fixed-width, most-significant-first format.
    final String _sql = "SELECT * FROM match WHERE (localTeamId = ? OR visitorTeamId= ?) AND status NOT LIKE 'FT' AND status NOT LIKE 'AET' AND status NOT LIKE 'Pen.' AND DATETIME>= ? ORDER BY dateTime limit 1";
    // Three placeholders: the team id twice, once for each team column, then the date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    // A null date is bound as SQL NULL, and dateTime >= NULL is never true, so the result is then
    // always an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The comparison is done character by character. For example, with an argument of "9" a
      // stored "10" fails the test because '1' sorts before '9'.
      _statement.bindString(_argIndex, date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
      final int _cursorIndexOfCompId = _cursor.getColumnIndexOrThrow("compId");
      final int _cursorIndexOfCompetitionName = _cursor.getColumnIndexOrThrow("competitionName");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfMatchTime = _cursor.getColumnIndexOrThrow("matchTime");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfFormattedDate = _cursor.getColumnIndexOrThrow("formattedDate");
      final int _cursorIndexOfSeason = _cursor.getColumnIndexOrThrow("season");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfVenue = _cursor.getColumnIndexOrThrow("venue");
      final int _cursorIndexOfVenueId = _cursor.getColumnIndexOrThrow("venueId");
      final int _cursorIndexOfVenueCity = _cursor.getColumnIndexOrThrow("venueCity");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfLocalTeamId = _cursor.getColumnIndexOrThrow("localTeamId");
      final int _cursorIndexOfLocalTeamName = _cursor.getColumnIndexOrThrow("localTeamName");
      final int _cursorIndexOfLocalTeamScore = _cursor.getColumnIndexOrThrow("localTeamScore");
      final int _cursorIndexOfVisitorTeamId = _cursor.getColumnIndexOrThrow("visitorTeamId");
      final int _cursorIndexOfVisitorTeamName = _cursor.getColumnIndexOrThrow("visitorTeamName");
      final int _cursorIndexOfVisitorTeamScore = _cursor.getColumnIndexOrThrow("visitorTeamScore");
      final int _cursorIndexOfFtScore = _cursor.getColumnIndexOrThrow("ftScore");
      final int _cursorIndexOfEtScore = _cursor.getColumnIndexOrThrow("etScore");
      final int _cursorIndexOfPenaltyLocal = _cursor.getColumnIndexOrThrow("penaltyLocal");
      final int _cursorIndexOfPenaltyVisitor = _cursor.getColumnIndexOrThrow("penaltyVisitor");
      final int _cursorIndexOfImportant = _cursor.getColumnIndexOrThrow("important");
      final int _cursorIndexOfEvents = _cursor.getColumnIndexOrThrow("events");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfLineup = _cursor.getColumnIndexOrThrow("lineup");
      final int _cursorIndexOfCommentary = _cursor.getColumnIndexOrThrow("commentary");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
      final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
      // LIMIT 1 caps this list at zero or one element; callers receive a list rather than a single
      // Match or null.
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      // Same row mapping as the other queries, run at most once here.
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMatchId(_cursor.getInt(_cursorIndexOfMatchId));
        _item.setCompId(_cursor.getInt(_cursorIndexOfCompId));
        _item.setCompetitionName(_cursor.getString(_cursorIndexOfCompetitionName));
        _item.setRegion(_cursor.getString(_cursorIndexOfRegion));
        _item.setMatchTime(_cursor.getLong(_cursorIndexOfMatchTime));
        _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
        _item.setFormattedDate(_cursor.getString(_cursorIndexOfFormattedDate));
        _item.setSeason(_cursor.getString(_cursorIndexOfSeason));
        _item.setWeek(_cursor.getString(_cursorIndexOfWeek));
        _item.setVenue(_cursor.getString(_cursorIndexOfVenue));
        _item.setVenueId(_cursor.getInt(_cursorIndexOfVenueId));
        _item.setVenueCity(_cursor.getString(_cursorIndexOfVenueCity));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setTimer(_cursor.getString(_cursorIndexOfTimer));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setLocalTeamId(_cursor.getInt(_cursorIndexOfLocalTeamId));
        _item.setLocalTeamName(_cursor.getString(_cursorIndexOfLocalTeamName));
        _item.setLocalTeamScore(_cursor.getInt(_cursorIndexOfLocalTeamScore));
        _item.setVisitorTeamId(_cursor.getInt(_cursorIndexOfVisitorTeamId));
        _item.setVisitorTeamName(_cursor.getString(_cursorIndexOfVisitorTeamName));
        _item.setVisitorTeamScore(_cursor.getInt(_cursorIndexOfVisitorTeamScore));
        _item.setFtScore(_cursor.getString(_cursorIndexOfFtScore));
        _item.setEtScore(_cursor.getString(_cursorIndexOfEtScore));
        _item.setPenaltyLocal(_cursor.getString(_cursorIndexOfPenaltyLocal));
        _item.setPenaltyVisitor(_cursor.getString(_cursorIndexOfPenaltyVisitor));
        final boolean _tmpImportant;
        _tmpImportant = _cursor.getInt(_cursorIndexOfImportant) != 0;
        _item.setImportant(_tmpImportant);
        final boolean _tmpEvents;
        _tmpEvents = _cursor.getInt(_cursorIndexOfEvents) != 0;
        _item.setEvents(_tmpEvents);
        final boolean _tmpStats;
        _tmpStats = _cursor.getInt(_cursorIndexOfStats) != 0;
        _item.setStats(_tmpStats);
        final boolean _tmpLineup;
        _tmpLineup = _cursor.getInt(_cursorIndexOfLineup) != 0;
        _item.setLineup(_tmpLineup);
        final boolean _tmpCommentary;
        _tmpCommentary = _cursor.getInt(_cursorIndexOfCommentary) != 0;
        _item.setCommentary(_tmpCommentary);
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to five of the team's finished matches, newest dateTime first. A match counts as
   * finished when its status matches FT, AET or Pen. under LIKE, which ignores ASCII case and
   * treats the dot literally because only % and _ are wildcards. A NULL status fails every LIKE
   * test, so such rows are left out. If a team has seven finished matches, the five with the
   * largest dateTime text are returned in descending order.
   */
  @Override
  public List<Match> getRecentMatches(int id) {
    // The status test here is the exact complement, for non-NULL statuses, of the exclusion in
    // getNextMatches, so a stored match with a non-NULL status falls into exactly one of the two
    // queries, as long as getNextMatches's date test also passes.
    final String _sql = "SELECT * FROM match WHERE (localTeamId = ? OR visitorTeamId= ?) AND (status LIKE 'FT' OR status LIKE 'AET' OR status LIKE 'Pen.') ORDER BY dateTime DESC limit 5";
    // Two placeholders, both set to the team id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    // The query runs only after both team-id placeholders are bound.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
      final int _cursorIndexOfCompId = _cursor.getColumnIndexOrThrow("compId");
      final int _cursorIndexOfCompetitionName = _cursor.getColumnIndexOrThrow("competitionName");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfMatchTime = _cursor.getColumnIndexOrThrow("matchTime");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfFormattedDate = _cursor.getColumnIndexOrThrow("formattedDate");
      final int _cursorIndexOfSeason = _cursor.getColumnIndexOrThrow("season");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfVenue = _cursor.getColumnIndexOrThrow("venue");
      final int _cursorIndexOfVenueId = _cursor.getColumnIndexOrThrow("venueId");
      final int _cursorIndexOfVenueCity = _cursor.getColumnIndexOrThrow("venueCity");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfLocalTeamId = _cursor.getColumnIndexOrThrow("localTeamId");
      final int _cursorIndexOfLocalTeamName = _cursor.getColumnIndexOrThrow("localTeamName");
      final int _cursorIndexOfLocalTeamScore = _cursor.getColumnIndexOrThrow("localTeamScore");
      final int _cursorIndexOfVisitorTeamId = _cursor.getColumnIndexOrThrow("visitorTeamId");
      final int _cursorIndexOfVisitorTeamName = _cursor.getColumnIndexOrThrow("visitorTeamName");
      final int _cursorIndexOfVisitorTeamScore = _cursor.getColumnIndexOrThrow("visitorTeamScore");
      final int _cursorIndexOfFtScore = _cursor.getColumnIndexOrThrow("ftScore");
      final int _cursorIndexOfEtScore = _cursor.getColumnIndexOrThrow("etScore");
      final int _cursorIndexOfPenaltyLocal = _cursor.getColumnIndexOrThrow("penaltyLocal");
      final int _cursorIndexOfPenaltyVisitor = _cursor.getColumnIndexOrThrow("penaltyVisitor");
      final int _cursorIndexOfImportant = _cursor.getColumnIndexOrThrow("important");
      final int _cursorIndexOfEvents = _cursor.getColumnIndexOrThrow("events");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfLineup = _cursor.getColumnIndexOrThrow("lineup");
      final int _cursorIndexOfCommentary = _cursor.getColumnIndexOrThrow("commentary");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
      final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      // Same row mapping as the other queries; the loop runs at most five times because of the
      // LIMIT.
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMatchId(_cursor.getInt(_cursorIndexOfMatchId));
        _item.setCompId(_cursor.getInt(_cursorIndexOfCompId));
        _item.setCompetitionName(_cursor.getString(_cursorIndexOfCompetitionName));
        _item.setRegion(_cursor.getString(_cursorIndexOfRegion));
        _item.setMatchTime(_cursor.getLong(_cursorIndexOfMatchTime));
        _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
        _item.setFormattedDate(_cursor.getString(_cursorIndexOfFormattedDate));
        _item.setSeason(_cursor.getString(_cursorIndexOfSeason));
        _item.setWeek(_cursor.getString(_cursorIndexOfWeek));
        _item.setVenue(_cursor.getString(_cursorIndexOfVenue));
        _item.setVenueId(_cursor.getInt(_cursorIndexOfVenueId));
        _item.setVenueCity(_cursor.getString(_cursorIndexOfVenueCity));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setTimer(_cursor.getString(_cursorIndexOfTimer));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setLocalTeamId(_cursor.getInt(_cursorIndexOfLocalTeamId));
        _item.setLocalTeamName(_cursor.getString(_cursorIndexOfLocalTeamName));
        _item.setLocalTeamScore(_cursor.getInt(_cursorIndexOfLocalTeamScore));
        _item.setVisitorTeamId(_cursor.getInt(_cursorIndexOfVisitorTeamId));
        _item.setVisitorTeamName(_cursor.getString(_cursorIndexOfVisitorTeamName));
        _item.setVisitorTeamScore(_cursor.getInt(_cursorIndexOfVisitorTeamScore));
        _item.setFtScore(_cursor.getString(_cursorIndexOfFtScore));
        _item.setEtScore(_cursor.getString(_cursorIndexOfEtScore));
        _item.setPenaltyLocal(_cursor.getString(_cursorIndexOfPenaltyLocal));
        _item.setPenaltyVisitor(_cursor.getString(_cursorIndexOfPenaltyVisitor));
        final boolean _tmpImportant;
        _tmpImportant = _cursor.getInt(_cursorIndexOfImportant) != 0;
        _item.setImportant(_tmpImportant);
        final boolean _tmpEvents;
        _tmpEvents = _cursor.getInt(_cursorIndexOfEvents) != 0;
        _item.setEvents(_tmpEvents);
        final boolean _tmpStats;
        _tmpStats = _cursor.getInt(_cursorIndexOfStats) != 0;
        _item.setStats(_tmpStats);
        final boolean _tmpLineup;
        _tmpLineup = _cursor.getInt(_cursorIndexOfLineup) != 0;
        _item.setLineup(_tmpLineup);
        final boolean _tmpCommentary;
        _tmpCommentary = _cursor.getInt(_cursorIndexOfCommentary) != 0;
        _item.setCommentary(_tmpCommentary);
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
        _result.add(_item);
      }
      // Holds zero to five matches, newest first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every match on the calendar day of the first match at or after date. The subquery's
   * MIN(DATETIME) picks the smallest dateTime text not below the argument, and DATE() cuts it down
   * to its day. The outer query then keeps every row whose own DATE(dateTime) equals that day,
   * including rows earlier in the day than the argument. For example, if the argument is noon on a
   * day with matches at 10:00 and 18:00, the 18:00 match is the minimum, its day is taken, and
   * both matches come back.
   */
  @Override
  public List<Match> getByDate(String date) {
    // If no dateTime is at or after the argument, MIN yields NULL, the equality is NULL and the
    // list is empty. DATE() returns NULL for text SQLite cannot read as a time value, so such rows
    // never match. The inner ORDER BY and LIMIT act on a single aggregate row and do not change
    // it. The outer query has no ORDER BY, so the row order is whatever SQLite produces.
    final String _sql = "SELECT * FROM match WHERE DATE(DATETIME)=(SELECT DATE(MIN(DATETIME)) FROM match WHERE DATETIME>= ? ORDER BY dateTime LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as SQL NULL, which makes the inner comparison fail for every row and so
    // yields an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // SQLite matches column names case-insensitively, so DATETIME in the SQL and the dateTime
    // lookup below refer to the same column.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("matchId");
      final int _cursorIndexOfCompId = _cursor.getColumnIndexOrThrow("compId");
      final int _cursorIndexOfCompetitionName = _cursor.getColumnIndexOrThrow("competitionName");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfMatchTime = _cursor.getColumnIndexOrThrow("matchTime");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfFormattedDate = _cursor.getColumnIndexOrThrow("formattedDate");
      final int _cursorIndexOfSeason = _cursor.getColumnIndexOrThrow("season");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfVenue = _cursor.getColumnIndexOrThrow("venue");
      final int _cursorIndexOfVenueId = _cursor.getColumnIndexOrThrow("venueId");
      final int _cursorIndexOfVenueCity = _cursor.getColumnIndexOrThrow("venueCity");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfLocalTeamId = _cursor.getColumnIndexOrThrow("localTeamId");
      final int _cursorIndexOfLocalTeamName = _cursor.getColumnIndexOrThrow("localTeamName");
      final int _cursorIndexOfLocalTeamScore = _cursor.getColumnIndexOrThrow("localTeamScore");
      final int _cursorIndexOfVisitorTeamId = _cursor.getColumnIndexOrThrow("visitorTeamId");
      final int _cursorIndexOfVisitorTeamName = _cursor.getColumnIndexOrThrow("visitorTeamName");
      final int _cursorIndexOfVisitorTeamScore = _cursor.getColumnIndexOrThrow("visitorTeamScore");
      final int _cursorIndexOfFtScore = _cursor.getColumnIndexOrThrow("ftScore");
      final int _cursorIndexOfEtScore = _cursor.getColumnIndexOrThrow("etScore");
      final int _cursorIndexOfPenaltyLocal = _cursor.getColumnIndexOrThrow("penaltyLocal");
      final int _cursorIndexOfPenaltyVisitor = _cursor.getColumnIndexOrThrow("penaltyVisitor");
      final int _cursorIndexOfImportant = _cursor.getColumnIndexOrThrow("important");
      final int _cursorIndexOfEvents = _cursor.getColumnIndexOrThrow("events");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfLineup = _cursor.getColumnIndexOrThrow("lineup");
      final int _cursorIndexOfCommentary = _cursor.getColumnIndexOrThrow("commentary");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
      final int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      // Same row mapping as the other list queries; keep it in step with them.
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMatchId(_cursor.getInt(_cursorIndexOfMatchId));
        _item.setCompId(_cursor.getInt(_cursorIndexOfCompId));
        _item.setCompetitionName(_cursor.getString(_cursorIndexOfCompetitionName));
        _item.setRegion(_cursor.getString(_cursorIndexOfRegion));
        _item.setMatchTime(_cursor.getLong(_cursorIndexOfMatchTime));
        _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
        _item.setFormattedDate(_cursor.getString(_cursorIndexOfFormattedDate));
        _item.setSeason(_cursor.getString(_cursorIndexOfSeason));
        _item.setWeek(_cursor.getString(_cursorIndexOfWeek));
        _item.setVenue(_cursor.getString(_cursorIndexOfVenue));
        _item.setVenueId(_cursor.getInt(_cursorIndexOfVenueId));
        _item.setVenueCity(_cursor.getString(_cursorIndexOfVenueCity));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setTimer(_cursor.getString(_cursorIndexOfTimer));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setLocalTeamId(_cursor.getInt(_cursorIndexOfLocalTeamId));
        _item.setLocalTeamName(_cursor.getString(_cursorIndexOfLocalTeamName));
        _item.setLocalTeamScore(_cursor.getInt(_cursorIndexOfLocalTeamScore));
        _item.setVisitorTeamId(_cursor.getInt(_cursorIndexOfVisitorTeamId));
        _item.setVisitorTeamName(_cursor.getString(_cursorIndexOfVisitorTeamName));
        _item.setVisitorTeamScore(_cursor.getInt(_cursorIndexOfVisitorTeamScore));
        _item.setFtScore(_cursor.getString(_cursorIndexOfFtScore));
        _item.setEtScore(_cursor.getString(_cursorIndexOfEtScore));
        _item.setPenaltyLocal(_cursor.getString(_cursorIndexOfPenaltyLocal));
        _item.setPenaltyVisitor(_cursor.getString(_cursorIndexOfPenaltyVisitor));
        final boolean _tmpImportant;
        _tmpImportant = _cursor.getInt(_cursorIndexOfImportant) != 0;
        _item.setImportant(_tmpImportant);
        final boolean _tmpEvents;
        _tmpEvents = _cursor.getInt(_cursorIndexOfEvents) != 0;
        _item.setEvents(_tmpEvents);
        final boolean _tmpStats;
        _tmpStats = _cursor.getInt(_cursorIndexOfStats) != 0;
        _item.setStats(_tmpStats);
        final boolean _tmpLineup;
        _tmpLineup = _cursor.getInt(_cursorIndexOfLineup) != 0;
        _item.setLineup(_tmpLineup);
        final boolean _tmpCommentary;
        _tmpCommentary = _cursor.getInt(_cursorIndexOfCommentary) != 0;
        _item.setCommentary(_tmpCommentary);
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
        _result.add(_item);
      }
      // The list may be empty, and its order is unspecified.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest modifiedOn text in the table.
   */
  @Override
  public String getLastUpdated() {
    // In SQLite, NULL sorts before any text in ascending order, so DESC puts NULL rows last. A
    // NULL is therefore chosen only when every row's modifiedOn is NULL.
    final String _sql = "Select modifiedOn from match ORDER BY modifiedOn DESC LIMIT 1";
    // No placeholders; the statement is returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // moveToFirst returns false when the table has no rows, and the method then returns null
      // instead of reading a column.
      if(_cursor.moveToFirst()) {
        // Index 0 is the only selected column, modifiedOn, so no name lookup is needed.
        return _cursor.getString(0);
      } else {
        return null;
      }
    } finally {
      // The cursor and statement are freed on both return paths.
      _cursor.close();
      _statement.release();
    }
  }
}
