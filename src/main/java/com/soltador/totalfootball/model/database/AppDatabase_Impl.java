/*
 * Sets up the app's SQLite database through Room: it declares eleven data tables, checks their
 * shape after migrations, wires up change tracking and hands out one object for each DAO
 * interface. Room calls createOpenHelper while the database is being built. The RoomOpenHelper
 * delegate inside it creates tables on a new file, drops them on a destructive reset, checks every
 * table's columns against a fixed description after migrations, and records the open connection.
 * createInvalidationTracker lists the same eleven table names so observers hear about row changes.
 * clearAllTables empties every table in one transaction, and each DAO getter builds its
 * implementation once and caches it.
 */
package com.soltador.totalfootball.model.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.soltador.totalfootball.model.database.dao.CompetitionDao;
import com.soltador.totalfootball.model.database.dao.CompetitionDaoImpl;
import com.soltador.totalfootball.model.database.dao.LineupDao;
import com.soltador.totalfootball.model.database.dao.LineupDaoImpl;
import com.soltador.totalfootball.model.database.dao.LiveActionDao;
import com.soltador.totalfootball.model.database.dao.LiveActionDaoImpl;
import com.soltador.totalfootball.model.database.dao.MatchDao;
import com.soltador.totalfootball.model.database.dao.MatchDaoImpl;
import com.soltador.totalfootball.model.database.dao.MatchEventDao;
import com.soltador.totalfootball.model.database.dao.MatchEventDaoImpl;
import com.soltador.totalfootball.model.database.dao.MatchStatDao;
import com.soltador.totalfootball.model.database.dao.MatchStatDaoImpl;
import com.soltador.totalfootball.model.database.dao.PlayerMatchStatDao;
import com.soltador.totalfootball.model.database.dao.PlayerMatchStatDaoImpl;
import com.soltador.totalfootball.model.database.dao.PlayerStatDao;
import com.soltador.totalfootball.model.database.dao.PlayerStatDaoImpl;
import com.soltador.totalfootball.model.database.dao.SquadDao;
import com.soltador.totalfootball.model.database.dao.SquadDaoImpl;
import com.soltador.totalfootball.model.database.dao.StandingDao;
import com.soltador.totalfootball.model.database.dao.StandingDaoImpl;
import com.soltador.totalfootball.model.database.dao.TeamDao;
import com.soltador.totalfootball.model.database.dao.TeamDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Implements the abstract hooks and DAO getters of AppDatabase. The CREATE statements in
 * createAllTables and the column maps in validateMigration describe the same tables and have to
 * change together. Otherwise new installs succeed while migrated files fail the check, or the
 * reverse.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances stay null until their getter first runs. They are volatile so that a
   * thread reading a non-null reference outside the lock sees a fully constructed object, which
   * the double-checked getters below depend on.
   */
  private volatile CompetitionDao competitionDao;

  private volatile MatchDao matchDao;

  private volatile MatchEventDao matchEventDao;

  private volatile MatchStatDao matchStatDao;

  private volatile LiveActionDao liveActionDao;

  private volatile LineupDao lineupDao;

  private volatile StandingDao standingDao;

  private volatile TeamDao teamDao;

  private volatile SquadDao squadDao;

  private volatile PlayerMatchStatDao playerMatchStatDao;

  private volatile PlayerStatDao playerStatDao;

  /**
   * Receives the builder's configuration and wraps the schema delegate in a RoomOpenHelper. That
   * helper becomes the callback of the platform open helper, which calls it on create, upgrade,
   * downgrade and open. The helper returned here is what RoomDatabase uses for every connection.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The last constructor argument, the string after the delegate, must equal the identity_hash
    // value written into room_master_table in createAllTables. RoomOpenHelper compares the stored
    // value with it when a file is opened and refuses a file whose stored value differs.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs on a brand-new file, and again after dropAllTables during a destructive reset. IF NOT
      // EXISTS keeps it from failing on a file that already holds some of these tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Backticks quote each identifier, so a name such as Match, which SQLite also treats as a
        // keyword, parses as a plain table name. In every table here, id is the single primary key
        // column. Every INTEGER column is NOT NULL, and every TEXT column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Competition` (`id` INTEGER NOT NULL, `competitionId` INTEGER NOT NULL, `competitionName` TEXT, `region` TEXT, `standing` INTEGER NOT NULL, `popularity` INTEGER NOT NULL, `createdOn` TEXT, `modifiedOn` TEXT, PRIMARY KEY(`id`))");
        // Match has 33 columns. matchTime is stored as INTEGER while dateTime and formattedDate
        // are TEXT, so these time values sit side by side and nothing here converts between them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Match` (`id` INTEGER NOT NULL, `matchId` INTEGER NOT NULL, `compId` INTEGER NOT NULL, `competitionName` TEXT, `region` TEXT, `matchTime` INTEGER NOT NULL, `dateTime` TEXT, `formattedDate` TEXT, `season` TEXT, `week` TEXT, `venue` TEXT, `venueId` INTEGER NOT NULL, `venueCity` TEXT, `status` TEXT, `timer` TEXT, `time` TEXT, `localTeamId` INTEGER NOT NULL, `localTeamName` TEXT, `localTeamScore` INTEGER NOT NULL, `visitorTeamId` INTEGER NOT NULL, `visitorTeamName` TEXT, `visitorTeamScore` INTEGER NOT NULL, `ftScore` TEXT, `etScore` TEXT, `penaltyLocal` TEXT, `penaltyVisitor` TEXT, `important` INTEGER NOT NULL, `events` INTEGER NOT NULL, `stats` INTEGER NOT NULL, `lineup` INTEGER NOT NULL, `commentary` INTEGER NOT NULL, `createdOn` TEXT, `modifiedOn` TEXT, PRIMARY KEY(`id`))");
        // In MatchEvent, minute is INTEGER NOT NULL while extraMin is nullable TEXT, so an
        // extra-time value is kept as text apart from the numeric minute.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MatchEvent` (`id` INTEGER NOT NULL, `matchId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `type` TEXT, `minute` INTEGER NOT NULL, `extraMin` TEXT, `team` TEXT, `player` TEXT, `playerId` INTEGER NOT NULL, `assist` TEXT, `assistId` INTEGER NOT NULL, `result` TEXT, `createdOn` TEXT, `modifiedOn` TEXT, PRIMARY KEY(`id`))");
        // The MatchStat column is spelled shotsOngoal here. validateMigration uses the same
        // spelling, and the two must stay identical for the check to pass.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MatchStat` (`id` INTEGER NOT NULL, `matchId` INTEGER NOT NULL, `teamType` TEXT, `shotsTotal` INTEGER NOT NULL, `shotsOngoal` INTEGER NOT NULL, `fouls` INTEGER NOT NULL, `corners` INTEGER NOT NULL, `offsides` INTEGER NOT NULL, `possesionTime` TEXT, `yellowCards` INTEGER NOT NULL, `redCards` INTEGER NOT NULL, `saves` INTEGER NOT NULL, `createdOn` TEXT, `modifiedOn` TEXT, PRIMARY KEY(`id`))");
        // In LiveAction, minute is TEXT, unlike the INTEGER minute column of MatchEvent. Code
        // moving values between the two tables has to convert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveAction` (`id` INTEGER NOT NULL, `matchId` INTEGER NOT NULL, `commentId` INTEGER NOT NULL, `important` INTEGER NOT NULL, `isGoal` INTEGER NOT NULL, `minute` TEXT, `comment` TEXT, `createdOn` TEXT, `modifiedOn` TEXT, PRIMARY KEY(`id`))");
        // In Lineup, number is INTEGER NOT NULL, whereas Squad declares its number column as
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Lineup` (`id` INTEGER NOT NULL, `matchId` INTEGER NOT NULL, `teamType` TEXT, `playerId` INTEGER NOT NULL, `number` INTEGER NOT NULL, `name` TEXT, `pos` TEXT, `createdOn` TEXT, `modifiedOn` TEXT, PRIMARY KEY(`id`))");
        // Standing has 38 columns. The overall, home and away groups each add six INTEGER NOT NULL
        // counters (Gp, Win, Draw, Loss, GoalScored, GoalAgainst), giving 18 in all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Standing` (`id` INTEGER NOT NULL, `competitionId` INTEGER NOT NULL, `competitionName` TEXT, `region` TEXT, `season` TEXT, `round` TEXT, `stageId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `competitionGroup` TEXT, `country` TEXT, `teamId` INTEGER NOT NULL, `teamName` TEXT, `status` TEXT, `recentForm` TEXT, `position` INTEGER NOT NULL, `overallGp` INTEGER NOT NULL, `overallWin` INTEGER NOT NULL, `overallDraw` INTEGER NOT NULL, `overallLoss` INTEGER NOT NULL, `overallGoalScored` INTEGER NOT NULL, `overallGoalAgainst` INTEGER NOT NULL, `homeGp` INTEGER NOT NULL, `homeWin` INTEGER NOT NULL, `homeDraw` INTEGER NOT NULL, `homeLoss` INTEGER NOT NULL, `homeGoalScored` INTEGER NOT NULL, `homeGoalAgainst` INTEGER NOT NULL, `awayGp` INTEGER NOT NULL, `awayWin` INTEGER NOT NULL, `awayDraw` INTEGER NOT NULL, `awayLoss` INTEGER NOT NULL, `awayGoalScored` INTEGER NOT NULL, `awayGoalAgainst` INTEGER NOT NULL, `goalDifference` INTEGER NOT NULL, `points` INTEGER NOT NULL, `description` TEXT, `createdOn` TEXT, `modifiedOn` TEXT, PRIMARY KEY(`id`))");
        // In Team, isNational is TEXT while popular and isFavourite are INTEGER NOT NULL. A
        // migration that recreates this table must keep those exact types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Team` (`id` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, `teamName` TEXT, `teamColor` TEXT, `jerseyColor` TEXT, `isNational` TEXT, `country` TEXT, `founded` TEXT, `leagues` TEXT, `venueId` INTEGER NOT NULL, `venueName` TEXT, `venueSurface` TEXT, `venueAddress` TEXT, `venueCity` TEXT, `venueCapacity` TEXT, `coachId` INTEGER NOT NULL, `coachName` TEXT, `popular` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `createdOn` TEXT, `modifiedOn` TEXT, PRIMARY KEY(`id`))");
        // Squad spells its bench counter substitutesOnBench, while PlayerStat uses
        // substituteOnBench. Queries must use each table's own spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Squad` (`id` INTEGER NOT NULL, `playerId` INTEGER NOT NULL, `commonName` TEXT, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `number` TEXT, `teamId` INTEGER NOT NULL, `team` TEXT, `nationality` TEXT, `birthDate` TEXT, `age` TEXT, `birthCountry` TEXT, `birthPlace` TEXT, `positionId` INTEGER NOT NULL, `position` TEXT, `height` TEXT, `weight` TEXT, `injured` TEXT, `minutes` INTEGER NOT NULL, `appearances` INTEGER NOT NULL, `lineups` INTEGER NOT NULL, `substituteIn` INTEGER NOT NULL, `substituteOut` INTEGER NOT NULL, `substitutesOnBench` INTEGER NOT NULL, `goals` INTEGER NOT NULL, `assists` INTEGER NOT NULL, `yellowCards` INTEGER NOT NULL, `yellowRed` INTEGER NOT NULL, `redCards` INTEGER NOT NULL, `createdOn` TEXT, `modifiedOn` TEXT, PRIMARY KEY(`id`))");
        // In PlayerMatchStat, posx and posy are nullable TEXT, and shotsOnGoal is spelled with a
        // capital G, unlike the MatchStat column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayerMatchStat` (`id` INTEGER NOT NULL, `matchId` INTEGER NOT NULL, `teamType` TEXT, `playerId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `pos` TEXT, `posx` TEXT, `posy` TEXT, `shotsTotal` INTEGER NOT NULL, `shotsOnGoal` INTEGER NOT NULL, `goals` INTEGER NOT NULL, `assists` INTEGER NOT NULL, `offsides` INTEGER NOT NULL, `foulsDrawn` INTEGER NOT NULL, `foulsCommitted` INTEGER NOT NULL, `saves` INTEGER NOT NULL, `yellowCards` INTEGER NOT NULL, `redCards` INTEGER NOT NULL, `penScore` INTEGER NOT NULL, `penMiss` INTEGER NOT NULL, `createdOn` TEXT, `modifiedOn` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayerStat` (`id` INTEGER NOT NULL, `playerId` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, `teamName` TEXT, `competitionId` INTEGER NOT NULL, `competitionName` TEXT, `season` TEXT, `minutes` INTEGER NOT NULL, `appearances` INTEGER NOT NULL, `lineups` INTEGER NOT NULL, `substituteIn` INTEGER NOT NULL, `substituteOut` INTEGER NOT NULL, `substituteOnBench` INTEGER NOT NULL, `goals` INTEGER NOT NULL, `yellowCards` INTEGER NOT NULL, `yellowRed` INTEGER NOT NULL, `redCards` INTEGER NOT NULL, `type` TEXT, `createdOn` TEXT, `modifiedOn` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds a single row whose identity_hash is compared on each open. It is
        // not in the drop list, so it survives dropAllTables, and the statement below refreshes
        // it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id overwrites the one existing row instead of adding a
        // second row when this method runs again after a reset.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"13d206f6ed6fcec127761743adc60890\")");
      }

      // Removes all eleven data tables when the file is reset instead of migrated; createAllTables
      // then builds them again. IF EXISTS keeps this from failing where a table was never created.
      // A table added to createAllTables must also be added here, or it would keep its old shape
      // across a reset.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Competition`");
        _db.execSQL("DROP TABLE IF EXISTS `Match`");
        _db.execSQL("DROP TABLE IF EXISTS `MatchEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `MatchStat`");
        _db.execSQL("DROP TABLE IF EXISTS `LiveAction`");
        _db.execSQL("DROP TABLE IF EXISTS `Lineup`");
        _db.execSQL("DROP TABLE IF EXISTS `Standing`");
        _db.execSQL("DROP TABLE IF EXISTS `Team`");
        _db.execSQL("DROP TABLE IF EXISTS `Squad`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayerMatchStat`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayerStat`");
      }

      // Runs once, after createAllTables, on a new file. It hands the connection to each
      // registered callback in list order. The null check skips the loop when no callback list is
      // set.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if(mCallbacks != null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration work has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection on RoomDatabase before anything else, so later steps, including
        // callbacks that call back into this database, find it already set.
        mDatabase = _db;
        // Prepares change tracking on this connection before the callbacks run, so the tables
        // named in createInvalidationTracker are watched from the first write a callback makes.
        internalInitInvalidationTracker(_db);
        if(mCallbacks != null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations on an existing file. For each of the eleven tables it builds the
      // expected TableInfo, reads the actual one from the file with TableInfo.read, and throws
      // IllegalStateException with both descriptions at the first table that differs. Tables are
      // checked in creation order, so one error reports only the earliest mismatch.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each map is sized to its table's column count, 8 here. The Column arguments are name,
        // SQL type, not-null flag and primary key position. For example, id gets true and 1,
        // meaning NOT NULL and the first and only key column, while every other column gets 0,
        // meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsCompetition = new HashMap<String, TableInfo.Column>(8);
        _columnsCompetition.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCompetition.put("competitionId", new TableInfo.Column("competitionId", "INTEGER", true, 0));
        _columnsCompetition.put("competitionName", new TableInfo.Column("competitionName", "TEXT", false, 0));
        _columnsCompetition.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsCompetition.put("standing", new TableInfo.Column("standing", "INTEGER", true, 0));
        _columnsCompetition.put("popularity", new TableInfo.Column("popularity", "INTEGER", true, 0));
        _columnsCompetition.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0));
        _columnsCompetition.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0));
        // The set is empty because no CREATE statement here declares a foreign key, so the file
        // must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompetition = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoCompetition = new TableInfo("Competition", _columnsCompetition, _foreignKeysCompetition);
        // Reads the table's current shape from the file. Any difference in column names, types,
        // nullability, key position or foreign keys makes the comparison below fail.
        final TableInfo _existingCompetition = TableInfo.read(_db, "Competition");
        // A mismatch aborts the open at this point, so DAOs never run against a table whose
        // migrated shape differs from the CREATE statement.
        if (! _infoCompetition.equals(_existingCompetition)) {
          throw new IllegalStateException("Migration didn't properly handle Competition(com.soltador.totalfootball.model.data.Competition).\n"
                  + " Expected:\n" + _infoCompetition + "\n"
                  + " Found:\n" + _existingCompetition);
        }
        // Match has 33 entries, one for each column of its CREATE statement. A HashMap ignores
        // insertion order, so only names and attributes count, not column order.
        final HashMap<String, TableInfo.Column> _columnsMatch = new HashMap<String, TableInfo.Column>(33);
        _columnsMatch.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMatch.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0));
        _columnsMatch.put("compId", new TableInfo.Column("compId", "INTEGER", true, 0));
        _columnsMatch.put("competitionName", new TableInfo.Column("competitionName", "TEXT", false, 0));
        _columnsMatch.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsMatch.put("matchTime", new TableInfo.Column("matchTime", "INTEGER", true, 0));
        _columnsMatch.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0));
        _columnsMatch.put("formattedDate", new TableInfo.Column("formattedDate", "TEXT", false, 0));
        _columnsMatch.put("season", new TableInfo.Column("season", "TEXT", false, 0));
        _columnsMatch.put("week", new TableInfo.Column("week", "TEXT", false, 0));
        _columnsMatch.put("venue", new TableInfo.Column("venue", "TEXT", false, 0));
        _columnsMatch.put("venueId", new TableInfo.Column("venueId", "INTEGER", true, 0));
        _columnsMatch.put("venueCity", new TableInfo.Column("venueCity", "TEXT", false, 0));
        _columnsMatch.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsMatch.put("timer", new TableInfo.Column("timer", "TEXT", false, 0));
        _columnsMatch.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsMatch.put("localTeamId", new TableInfo.Column("localTeamId", "INTEGER", true, 0));
        _columnsMatch.put("localTeamName", new TableInfo.Column("localTeamName", "TEXT", false, 0));
        _columnsMatch.put("localTeamScore", new TableInfo.Column("localTeamScore", "INTEGER", true, 0));
        _columnsMatch.put("visitorTeamId", new TableInfo.Column("visitorTeamId", "INTEGER", true, 0));
        _columnsMatch.put("visitorTeamName", new TableInfo.Column("visitorTeamName", "TEXT", false, 0));
        _columnsMatch.put("visitorTeamScore", new TableInfo.Column("visitorTeamScore", "INTEGER", true, 0));
        _columnsMatch.put("ftScore", new TableInfo.Column("ftScore", "TEXT", false, 0));
        _columnsMatch.put("etScore", new TableInfo.Column("etScore", "TEXT", false, 0));
        _columnsMatch.put("penaltyLocal", new TableInfo.Column("penaltyLocal", "TEXT", false, 0));
        _columnsMatch.put("penaltyVisitor", new TableInfo.Column("penaltyVisitor", "TEXT", false, 0));
        _columnsMatch.put("important", new TableInfo.Column("important", "INTEGER", true, 0));
        _columnsMatch.put("events", new TableInfo.Column("events", "INTEGER", true, 0));
        _columnsMatch.put("stats", new TableInfo.Column("stats", "INTEGER", true, 0));
        _columnsMatch.put("lineup", new TableInfo.Column("lineup", "INTEGER", true, 0));
        _columnsMatch.put("commentary", new TableInfo.Column("commentary", "INTEGER", true, 0));
        _columnsMatch.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0));
        _columnsMatch.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatch = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMatch = new TableInfo("Match", _columnsMatch, _foreignKeysMatch);
        final TableInfo _existingMatch = TableInfo.read(_db, "Match");
        if (! _infoMatch.equals(_existingMatch)) {
          throw new IllegalStateException("Migration didn't properly handle Match(com.soltador.totalfootball.model.data.Match).\n"
                  + " Expected:\n" + _infoMatch + "\n"
                  + " Found:\n" + _existingMatch);
        }
        // MatchEvent has 14 columns. minute is marked not-null INTEGER and extraMin nullable TEXT,
        // exactly as they are created.
        final HashMap<String, TableInfo.Column> _columnsMatchEvent = new HashMap<String, TableInfo.Column>(14);
        _columnsMatchEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMatchEvent.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0));
        _columnsMatchEvent.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0));
        _columnsMatchEvent.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMatchEvent.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0));
        _columnsMatchEvent.put("extraMin", new TableInfo.Column("extraMin", "TEXT", false, 0));
        _columnsMatchEvent.put("team", new TableInfo.Column("team", "TEXT", false, 0));
        _columnsMatchEvent.put("player", new TableInfo.Column("player", "TEXT", false, 0));
        _columnsMatchEvent.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 0));
        _columnsMatchEvent.put("assist", new TableInfo.Column("assist", "TEXT", false, 0));
        _columnsMatchEvent.put("assistId", new TableInfo.Column("assistId", "INTEGER", true, 0));
        _columnsMatchEvent.put("result", new TableInfo.Column("result", "TEXT", false, 0));
        _columnsMatchEvent.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0));
        _columnsMatchEvent.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchEvent = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMatchEvent = new TableInfo("MatchEvent", _columnsMatchEvent, _foreignKeysMatchEvent);
        final TableInfo _existingMatchEvent = TableInfo.read(_db, "MatchEvent");
        if (! _infoMatchEvent.equals(_existingMatchEvent)) {
          throw new IllegalStateException("Migration didn't properly handle MatchEvent(com.soltador.totalfootball.model.data.MatchEvent).\n"
                  + " Expected:\n" + _infoMatchEvent + "\n"
                  + " Found:\n" + _existingMatchEvent);
        }
        // MatchStat keys and Column names repeat the spelling of the CREATE statement, so renaming
        // a column on only one side makes this check throw for every migrated file.
        final HashMap<String, TableInfo.Column> _columnsMatchStat = new HashMap<String, TableInfo.Column>(14);
        _columnsMatchStat.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMatchStat.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0));
        _columnsMatchStat.put("teamType", new TableInfo.Column("teamType", "TEXT", false, 0));
        _columnsMatchStat.put("shotsTotal", new TableInfo.Column("shotsTotal", "INTEGER", true, 0));
        _columnsMatchStat.put("shotsOngoal", new TableInfo.Column("shotsOngoal", "INTEGER", true, 0));
        _columnsMatchStat.put("fouls", new TableInfo.Column("fouls", "INTEGER", true, 0));
        _columnsMatchStat.put("corners", new TableInfo.Column("corners", "INTEGER", true, 0));
        _columnsMatchStat.put("offsides", new TableInfo.Column("offsides", "INTEGER", true, 0));
        _columnsMatchStat.put("possesionTime", new TableInfo.Column("possesionTime", "TEXT", false, 0));
        _columnsMatchStat.put("yellowCards", new TableInfo.Column("yellowCards", "INTEGER", true, 0));
        _columnsMatchStat.put("redCards", new TableInfo.Column("redCards", "INTEGER", true, 0));
        _columnsMatchStat.put("saves", new TableInfo.Column("saves", "INTEGER", true, 0));
        _columnsMatchStat.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0));
        _columnsMatchStat.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchStat = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMatchStat = new TableInfo("MatchStat", _columnsMatchStat, _foreignKeysMatchStat);
        final TableInfo _existingMatchStat = TableInfo.read(_db, "MatchStat");
        if (! _infoMatchStat.equals(_existingMatchStat)) {
          throw new IllegalStateException("Migration didn't properly handle MatchStat(com.soltador.totalfootball.model.data.MatchStat).\n"
                  + " Expected:\n" + _infoMatchStat + "\n"
                  + " Found:\n" + _existingMatchStat);
        }
        // LiveAction has 9 columns. isGoal and important must be INTEGER NOT NULL, and minute must
        // be nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsLiveAction = new HashMap<String, TableInfo.Column>(9);
        _columnsLiveAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLiveAction.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0));
        _columnsLiveAction.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 0));
        _columnsLiveAction.put("important", new TableInfo.Column("important", "INTEGER", true, 0));
        _columnsLiveAction.put("isGoal", new TableInfo.Column("isGoal", "INTEGER", true, 0));
        _columnsLiveAction.put("minute", new TableInfo.Column("minute", "TEXT", false, 0));
        _columnsLiveAction.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnsLiveAction.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0));
        _columnsLiveAction.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveAction = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoLiveAction = new TableInfo("LiveAction", _columnsLiveAction, _foreignKeysLiveAction);
        final TableInfo _existingLiveAction = TableInfo.read(_db, "LiveAction");
        if (! _infoLiveAction.equals(_existingLiveAction)) {
          throw new IllegalStateException("Migration didn't properly handle LiveAction(com.soltador.totalfootball.model.data.LiveAction).\n"
                  + " Expected:\n" + _infoLiveAction + "\n"
                  + " Found:\n" + _existingLiveAction);
        }
        // Lineup has 9 columns. Its number column is checked as INTEGER NOT NULL, not as the TEXT
        // used by Squad; each check follows its own table.
        final HashMap<String, TableInfo.Column> _columnsLineup = new HashMap<String, TableInfo.Column>(9);
        _columnsLineup.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLineup.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0));
        _columnsLineup.put("teamType", new TableInfo.Column("teamType", "TEXT", false, 0));
        _columnsLineup.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 0));
        _columnsLineup.put("number", new TableInfo.Column("number", "INTEGER", true, 0));
        _columnsLineup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLineup.put("pos", new TableInfo.Column("pos", "TEXT", false, 0));
        _columnsLineup.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0));
        _columnsLineup.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLineup = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoLineup = new TableInfo("Lineup", _columnsLineup, _foreignKeysLineup);
        final TableInfo _existingLineup = TableInfo.read(_db, "Lineup");
        if (! _infoLineup.equals(_existingLineup)) {
          throw new IllegalStateException("Migration didn't properly handle Lineup(com.soltador.totalfootball.model.data.Lineup).\n"
                  + " Expected:\n" + _infoLineup + "\n"
                  + " Found:\n" + _existingLineup);
        }
        // Standing gives the largest map, with 38 entries: 18 home, away and overall counters,
        // plus identifiers, names, position, goalDifference, points and timestamps.
        final HashMap<String, TableInfo.Column> _columnsStanding = new HashMap<String, TableInfo.Column>(38);
        _columnsStanding.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStanding.put("competitionId", new TableInfo.Column("competitionId", "INTEGER", true, 0));
        _columnsStanding.put("competitionName", new TableInfo.Column("competitionName", "TEXT", false, 0));
        _columnsStanding.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsStanding.put("season", new TableInfo.Column("season", "TEXT", false, 0));
        _columnsStanding.put("round", new TableInfo.Column("round", "TEXT", false, 0));
        _columnsStanding.put("stageId", new TableInfo.Column("stageId", "INTEGER", true, 0));
        _columnsStanding.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsStanding.put("competitionGroup", new TableInfo.Column("competitionGroup", "TEXT", false, 0));
        _columnsStanding.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsStanding.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0));
        _columnsStanding.put("teamName", new TableInfo.Column("teamName", "TEXT", false, 0));
        _columnsStanding.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsStanding.put("recentForm", new TableInfo.Column("recentForm", "TEXT", false, 0));
        _columnsStanding.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsStanding.put("overallGp", new TableInfo.Column("overallGp", "INTEGER", true, 0));
        _columnsStanding.put("overallWin", new TableInfo.Column("overallWin", "INTEGER", true, 0));
        _columnsStanding.put("overallDraw", new TableInfo.Column("overallDraw", "INTEGER", true, 0));
        _columnsStanding.put("overallLoss", new TableInfo.Column("overallLoss", "INTEGER", true, 0));
        _columnsStanding.put("overallGoalScored", new TableInfo.Column("overallGoalScored", "INTEGER", true, 0));
        _columnsStanding.put("overallGoalAgainst", new TableInfo.Column("overallGoalAgainst", "INTEGER", true, 0));
        _columnsStanding.put("homeGp", new TableInfo.Column("homeGp", "INTEGER", true, 0));
        _columnsStanding.put("homeWin", new TableInfo.Column("homeWin", "INTEGER", true, 0));
        _columnsStanding.put("homeDraw", new TableInfo.Column("homeDraw", "INTEGER", true, 0));
        _columnsStanding.put("homeLoss", new TableInfo.Column("homeLoss", "INTEGER", true, 0));
        _columnsStanding.put("homeGoalScored", new TableInfo.Column("homeGoalScored", "INTEGER", true, 0));
        _columnsStanding.put("homeGoalAgainst", new TableInfo.Column("homeGoalAgainst", "INTEGER", true, 0));
        _columnsStanding.put("awayGp", new TableInfo.Column("awayGp", "INTEGER", true, 0));
        _columnsStanding.put("awayWin", new TableInfo.Column("awayWin", "INTEGER", true, 0));
        _columnsStanding.put("awayDraw", new TableInfo.Column("awayDraw", "INTEGER", true, 0));
        _columnsStanding.put("awayLoss", new TableInfo.Column("awayLoss", "INTEGER", true, 0));
        _columnsStanding.put("awayGoalScored", new TableInfo.Column("awayGoalScored", "INTEGER", true, 0));
        _columnsStanding.put("awayGoalAgainst", new TableInfo.Column("awayGoalAgainst", "INTEGER", true, 0));
        _columnsStanding.put("goalDifference", new TableInfo.Column("goalDifference", "INTEGER", true, 0));
        _columnsStanding.put("points", new TableInfo.Column("points", "INTEGER", true, 0));
        _columnsStanding.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsStanding.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0));
        _columnsStanding.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStanding = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoStanding = new TableInfo("Standing", _columnsStanding, _foreignKeysStanding);
        final TableInfo _existingStanding = TableInfo.read(_db, "Standing");
        if (! _infoStanding.equals(_existingStanding)) {
          throw new IllegalStateException("Migration didn't properly handle Standing(com.soltador.totalfootball.model.data.Standing).\n"
                  + " Expected:\n" + _infoStanding + "\n"
                  + " Found:\n" + _existingStanding);
        }
        // Team has 21 columns. isNational is checked as nullable TEXT, while popular and
        // isFavourite must be INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTeam = new HashMap<String, TableInfo.Column>(21);
        _columnsTeam.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTeam.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0));
        _columnsTeam.put("teamName", new TableInfo.Column("teamName", "TEXT", false, 0));
        _columnsTeam.put("teamColor", new TableInfo.Column("teamColor", "TEXT", false, 0));
        _columnsTeam.put("jerseyColor", new TableInfo.Column("jerseyColor", "TEXT", false, 0));
        _columnsTeam.put("isNational", new TableInfo.Column("isNational", "TEXT", false, 0));
        _columnsTeam.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsTeam.put("founded", new TableInfo.Column("founded", "TEXT", false, 0));
        _columnsTeam.put("leagues", new TableInfo.Column("leagues", "TEXT", false, 0));
        _columnsTeam.put("venueId", new TableInfo.Column("venueId", "INTEGER", true, 0));
        _columnsTeam.put("venueName", new TableInfo.Column("venueName", "TEXT", false, 0));
        _columnsTeam.put("venueSurface", new TableInfo.Column("venueSurface", "TEXT", false, 0));
        _columnsTeam.put("venueAddress", new TableInfo.Column("venueAddress", "TEXT", false, 0));
        _columnsTeam.put("venueCity", new TableInfo.Column("venueCity", "TEXT", false, 0));
        _columnsTeam.put("venueCapacity", new TableInfo.Column("venueCapacity", "TEXT", false, 0));
        _columnsTeam.put("coachId", new TableInfo.Column("coachId", "INTEGER", true, 0));
        _columnsTeam.put("coachName", new TableInfo.Column("coachName", "TEXT", false, 0));
        _columnsTeam.put("popular", new TableInfo.Column("popular", "INTEGER", true, 0));
        _columnsTeam.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0));
        _columnsTeam.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0));
        _columnsTeam.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeam = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoTeam = new TableInfo("Team", _columnsTeam, _foreignKeysTeam);
        final TableInfo _existingTeam = TableInfo.read(_db, "Team");
        if (! _infoTeam.equals(_existingTeam)) {
          throw new IllegalStateException("Migration didn't properly handle Team(com.soltador.totalfootball.model.data.Team).\n"
                  + " Expected:\n" + _infoTeam + "\n"
                  + " Found:\n" + _existingTeam);
        }
        // Squad has 32 columns. number, age, height and weight are nullable TEXT, while the
        // appearance, goal and card counters are INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSquad = new HashMap<String, TableInfo.Column>(32);
        _columnsSquad.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSquad.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 0));
        _columnsSquad.put("commonName", new TableInfo.Column("commonName", "TEXT", false, 0));
        _columnsSquad.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSquad.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsSquad.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsSquad.put("number", new TableInfo.Column("number", "TEXT", false, 0));
        _columnsSquad.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0));
        _columnsSquad.put("team", new TableInfo.Column("team", "TEXT", false, 0));
        _columnsSquad.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0));
        _columnsSquad.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0));
        _columnsSquad.put("age", new TableInfo.Column("age", "TEXT", false, 0));
        _columnsSquad.put("birthCountry", new TableInfo.Column("birthCountry", "TEXT", false, 0));
        _columnsSquad.put("birthPlace", new TableInfo.Column("birthPlace", "TEXT", false, 0));
        _columnsSquad.put("positionId", new TableInfo.Column("positionId", "INTEGER", true, 0));
        _columnsSquad.put("position", new TableInfo.Column("position", "TEXT", false, 0));
        _columnsSquad.put("height", new TableInfo.Column("height", "TEXT", false, 0));
        _columnsSquad.put("weight", new TableInfo.Column("weight", "TEXT", false, 0));
        _columnsSquad.put("injured", new TableInfo.Column("injured", "TEXT", false, 0));
        _columnsSquad.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0));
        _columnsSquad.put("appearances", new TableInfo.Column("appearances", "INTEGER", true, 0));
        _columnsSquad.put("lineups", new TableInfo.Column("lineups", "INTEGER", true, 0));
        _columnsSquad.put("substituteIn", new TableInfo.Column("substituteIn", "INTEGER", true, 0));
        _columnsSquad.put("substituteOut", new TableInfo.Column("substituteOut", "INTEGER", true, 0));
        _columnsSquad.put("substitutesOnBench", new TableInfo.Column("substitutesOnBench", "INTEGER", true, 0));
        _columnsSquad.put("goals", new TableInfo.Column("goals", "INTEGER", true, 0));
        _columnsSquad.put("assists", new TableInfo.Column("assists", "INTEGER", true, 0));
        _columnsSquad.put("yellowCards", new TableInfo.Column("yellowCards", "INTEGER", true, 0));
        _columnsSquad.put("yellowRed", new TableInfo.Column("yellowRed", "INTEGER", true, 0));
        _columnsSquad.put("redCards", new TableInfo.Column("redCards", "INTEGER", true, 0));
        _columnsSquad.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0));
        _columnsSquad.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSquad = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoSquad = new TableInfo("Squad", _columnsSquad, _foreignKeysSquad);
        final TableInfo _existingSquad = TableInfo.read(_db, "Squad");
        if (! _infoSquad.equals(_existingSquad)) {
          throw new IllegalStateException("Migration didn't properly handle Squad(com.soltador.totalfootball.model.data.Squad).\n"
                  + " Expected:\n" + _infoSquad + "\n"
                  + " Found:\n" + _existingSquad);
        }
        // PlayerMatchStat has 23 columns. posx and posy are nullable TEXT, and penScore and
        // penMiss are INTEGER NOT NULL counters.
        final HashMap<String, TableInfo.Column> _columnsPlayerMatchStat = new HashMap<String, TableInfo.Column>(23);
        _columnsPlayerMatchStat.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlayerMatchStat.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("teamType", new TableInfo.Column("teamType", "TEXT", false, 0));
        _columnsPlayerMatchStat.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("num", new TableInfo.Column("num", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPlayerMatchStat.put("pos", new TableInfo.Column("pos", "TEXT", false, 0));
        _columnsPlayerMatchStat.put("posx", new TableInfo.Column("posx", "TEXT", false, 0));
        _columnsPlayerMatchStat.put("posy", new TableInfo.Column("posy", "TEXT", false, 0));
        _columnsPlayerMatchStat.put("shotsTotal", new TableInfo.Column("shotsTotal", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("shotsOnGoal", new TableInfo.Column("shotsOnGoal", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("goals", new TableInfo.Column("goals", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("assists", new TableInfo.Column("assists", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("offsides", new TableInfo.Column("offsides", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("foulsDrawn", new TableInfo.Column("foulsDrawn", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("foulsCommitted", new TableInfo.Column("foulsCommitted", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("saves", new TableInfo.Column("saves", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("yellowCards", new TableInfo.Column("yellowCards", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("redCards", new TableInfo.Column("redCards", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("penScore", new TableInfo.Column("penScore", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("penMiss", new TableInfo.Column("penMiss", "INTEGER", true, 0));
        _columnsPlayerMatchStat.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0));
        _columnsPlayerMatchStat.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerMatchStat = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoPlayerMatchStat = new TableInfo("PlayerMatchStat", _columnsPlayerMatchStat, _foreignKeysPlayerMatchStat);
        final TableInfo _existingPlayerMatchStat = TableInfo.read(_db, "PlayerMatchStat");
        if (! _infoPlayerMatchStat.equals(_existingPlayerMatchStat)) {
          throw new IllegalStateException("Migration didn't properly handle PlayerMatchStat(com.soltador.totalfootball.model.data.PlayerMatchStat).\n"
                  + " Expected:\n" + _infoPlayerMatchStat + "\n"
                  + " Found:\n" + _existingPlayerMatchStat);
        }
        // PlayerStat is the last table checked, with 20 columns. Passing this check means all
        // eleven tables match their CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsPlayerStat = new HashMap<String, TableInfo.Column>(20);
        _columnsPlayerStat.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlayerStat.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 0));
        _columnsPlayerStat.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0));
        _columnsPlayerStat.put("teamName", new TableInfo.Column("teamName", "TEXT", false, 0));
        _columnsPlayerStat.put("competitionId", new TableInfo.Column("competitionId", "INTEGER", true, 0));
        _columnsPlayerStat.put("competitionName", new TableInfo.Column("competitionName", "TEXT", false, 0));
        _columnsPlayerStat.put("season", new TableInfo.Column("season", "TEXT", false, 0));
        _columnsPlayerStat.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0));
        _columnsPlayerStat.put("appearances", new TableInfo.Column("appearances", "INTEGER", true, 0));
        _columnsPlayerStat.put("lineups", new TableInfo.Column("lineups", "INTEGER", true, 0));
        _columnsPlayerStat.put("substituteIn", new TableInfo.Column("substituteIn", "INTEGER", true, 0));
        _columnsPlayerStat.put("substituteOut", new TableInfo.Column("substituteOut", "INTEGER", true, 0));
        _columnsPlayerStat.put("substituteOnBench", new TableInfo.Column("substituteOnBench", "INTEGER", true, 0));
        _columnsPlayerStat.put("goals", new TableInfo.Column("goals", "INTEGER", true, 0));
        _columnsPlayerStat.put("yellowCards", new TableInfo.Column("yellowCards", "INTEGER", true, 0));
        _columnsPlayerStat.put("yellowRed", new TableInfo.Column("yellowRed", "INTEGER", true, 0));
        _columnsPlayerStat.put("redCards", new TableInfo.Column("redCards", "INTEGER", true, 0));
        _columnsPlayerStat.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPlayerStat.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0));
        _columnsPlayerStat.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerStat = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoPlayerStat = new TableInfo("PlayerStat", _columnsPlayerStat, _foreignKeysPlayerStat);
        final TableInfo _existingPlayerStat = TableInfo.read(_db, "PlayerStat");
        if (! _infoPlayerStat.equals(_existingPlayerStat)) {
          throw new IllegalStateException("Migration didn't properly handle PlayerStat(com.soltador.totalfootball.model.data.PlayerStat).\n"
                  + " Expected:\n" + _infoPlayerStat + "\n"
                  + " Found:\n" + _existingPlayerStat);
        }
      }
    }, "13d206f6ed6fcec127761743adc60890");
    // The version number 3, given to the Delegate above, is what SQLite compares against the
    // file's stored user_version; raising it without a matching migration in the configuration
    // leads Room to either run migrations or, if allowed, drop and recreate all tables.
    final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory comes from the builder configuration. A null name, as used for in-memory builds,
    // gives an in-memory database. The file is opened only when a connection is first requested,
    // and only then do the delegate methods above run.
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqLiteConfig);
    return _db;
  }

  /**
   * The names must match the CREATE statements exactly. A table left out would send no change
   * notifications, so observers of it would not refresh. room_master_table is not listed, so
   * writes to it never notify anyone.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Competition","Match","MatchEvent","MatchStat","LiveAction","Lineup","Standing","Team","Squad","PlayerMatchStat","PlayerStat");
  }

  /**
   * Deletes every row of every data table but keeps the tables and room_master_table, so the
   * schema and its identity row stay in place.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, because
    // eleven deletes could stall the UI.
    super.assertNotMainThread();
    // The connection is obtained outside the try block, so if opening it fails, no transaction has
    // begun and none is ended.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All eleven deletes run in one transaction, so readers see either every table emptied or
      // none. Their order is free because no table declares a foreign key to another.
      _db.execSQL("DELETE FROM `Competition`");
      _db.execSQL("DELETE FROM `Match`");
      _db.execSQL("DELETE FROM `MatchEvent`");
      _db.execSQL("DELETE FROM `MatchStat`");
      _db.execSQL("DELETE FROM `LiveAction`");
      _db.execSQL("DELETE FROM `Lineup`");
      _db.execSQL("DELETE FROM `Standing`");
      _db.execSQL("DELETE FROM `Team`");
      _db.execSQL("DELETE FROM `Squad`");
      _db.execSQL("DELETE FROM `PlayerMatchStat`");
      _db.execSQL("DELETE FROM `PlayerStat`");
      // Without this mark, endTransaction rolls everything back. For example, if the fifth DELETE
      // throws, the first four deletes are undone as well.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both the success and failure paths. After a commit, RoomDatabase's
      // endTransaction also asks the invalidation tracker to refresh, so observers of the cleared
      // tables are notified.
      super.endTransaction();
    }
  }

  /**
   * Uses double-checked lazy creation: once the instance exists, the unlocked read returns it
   * without locking. Say threads A and B both read null: A takes the lock and builds
   * CompetitionDaoImpl, then B enters, finds it set by the second check and returns A's object.
   */
  @Override
  public CompetitionDao competitionDao() {
    if (competitionDao != null) {
      return competitionDao;
    } else {
      // Locks on this database object, which all eleven getters share. Creating one DAO therefore
      // briefly blocks creation of the others, though not reads of DAOs already cached.
      synchronized(this) {
        if(competitionDao == null) {
          // The implementation receives this database instance. It is built at most once for the
          // lifetime of this object.
          competitionDao = new CompetitionDaoImpl(this);
        }
        // Returning inside the lock hands back the same instance whether this thread built it or
        // another thread had just done so.
        return competitionDao;
      }
    }
  }

  /**
   * Follows the same pattern as competitionDao. MatchDaoImpl is built on the first call and then
   * returned from the unlocked read on every later call.
   */
  @Override
  public MatchDao matchDao() {
    if (matchDao != null) {
      return matchDao;
    } else {
      synchronized(this) {
        if(matchDao == null) {
          matchDao = new MatchDaoImpl(this);
        }
        return matchDao;
      }
    }
  }

  /**
   * Follows the same double-checked pattern. The volatile field guarantees that a caller taking
   * the fast path never sees a partly constructed MatchEventDaoImpl.
   */
  @Override
  public MatchEventDao matchEventDao() {
    if (matchEventDao != null) {
      return matchEventDao;
    } else {
      synchronized(this) {
        if(matchEventDao == null) {
          matchEventDao = new MatchEventDaoImpl(this);
        }
        return matchEventDao;
      }
    }
  }

  /**
   * Follows the same pattern. The second null check inside the lock keeps concurrent first calls
   * from producing two MatchStatDaoImpl objects.
   */
  @Override
  public MatchStatDao matchStatDao() {
    if (matchStatDao != null) {
      return matchStatDao;
    } else {
      synchronized(this) {
        if(matchStatDao == null) {
          matchStatDao = new MatchStatDaoImpl(this);
        }
        return matchStatDao;
      }
    }
  }

  /**
   * Follows the same pattern: one LiveActionDaoImpl per database instance, created on first
   * request and never replaced afterwards.
   */
  @Override
  public LiveActionDao liveActionDao() {
    if (liveActionDao != null) {
      return liveActionDao;
    } else {
      synchronized(this) {
        if(liveActionDao == null) {
          liveActionDao = new LiveActionDaoImpl(this);
        }
        return liveActionDao;
      }
    }
  }

  /**
   * Follows the same pattern. Because the field is never reset, the cached LineupDaoImpl stays
   * tied to this database object for its whole lifetime.
   */
  @Override
  public LineupDao lineupDao() {
    if (lineupDao != null) {
      return lineupDao;
    } else {
      synchronized(this) {
        if(lineupDao == null) {
          lineupDao = new LineupDaoImpl(this);
        }
        return lineupDao;
      }
    }
  }

  /**
   * Follows the same pattern. The first call to standingDao takes the lock, and every later call
   * returns through the unlocked check.
   */
  @Override
  public StandingDao standingDao() {
    if (standingDao != null) {
      return standingDao;
    } else {
      synchronized(this) {
        if(standingDao == null) {
          standingDao = new StandingDaoImpl(this);
        }
        return standingDao;
      }
    }
  }

  /**
   * Follows the same pattern. TeamDaoImpl is constructed with this database, and the result is
   * cached in the volatile teamDao field.
   */
  @Override
  public TeamDao teamDao() {
    if (teamDao != null) {
      return teamDao;
    } else {
      synchronized(this) {
        if(teamDao == null) {
          teamDao = new TeamDaoImpl(this);
        }
        return teamDao;
      }
    }
  }

  /**
   * Follows the same pattern. Two threads calling squadDao at once still receive the same
   * SquadDaoImpl, because of the check repeated inside the lock.
   */
  @Override
  public SquadDao squadDao() {
    if (squadDao != null) {
      return squadDao;
    } else {
      synchronized(this) {
        if(squadDao == null) {
          squadDao = new SquadDaoImpl(this);
        }
        return squadDao;
      }
    }
  }

  /**
   * Follows the same pattern: PlayerMatchStatDaoImpl is created once, and the lock is only
   * contended while the field is still null.
   */
  @Override
  public PlayerMatchStatDao playerMatchStatDao() {
    if (playerMatchStatDao != null) {
      return playerMatchStatDao;
    } else {
      synchronized(this) {
        if(playerMatchStatDao == null) {
          playerMatchStatDao = new PlayerMatchStatDaoImpl(this);
        }
        return playerMatchStatDao;
      }
    }
  }

  /**
   * The last getter follows the same pattern. Any DAO added to AppDatabase needs its own volatile
   * field and a getter shaped like this one to keep single-instance creation.
   */
  @Override
  public PlayerStatDao playerStatDao() {
    if (playerStatDao != null) {
      return playerStatDao;
    } else {
      synchronized(this) {
        if(playerStatDao == null) {
          playerStatDao = new PlayerStatDaoImpl(this);
        }
        return playerStatDao;
      }
    }
  }
}
