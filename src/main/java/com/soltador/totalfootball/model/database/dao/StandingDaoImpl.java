/*
 * Persists league-table rows for the Standing entity through Room and reads them back as Standing
 * objects. One insertion adapter, built in the constructor, holds an INSERT OR REPLACE statement
 * over 38 columns and a bind step that copies each getter into its numbered placeholder; insert
 * and insertAll both run it inside a transaction on the shared database. The two read methods
 * follow the same steps: acquire a pooled query, bind one int argument, resolve every column index
 * by name, build one Standing per cursor row through setters, then close the cursor and release
 * the query. They differ only in their filter and sort: by competition, ordered by group then
 * position, or by team, ordered by competition descending.
 */
package com.soltador.totalfootball.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soltador.totalfootball.model.data.Standing;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state beyond the two final fields set in the constructor, so the database passed in
 * must stay open for as long as this object is used.
 */
public class StandingDaoImpl implements StandingDao {
    /**
     * Shared by every method: the inserts use it for begin, mark-successful and end of a
     * transaction, and the readers use it to run their queries.
     */
    private final RoomDatabase __db;
    /**
     * Created once and reused by both insert methods, so the INSERT text and binding logic are
     * defined in one place for single and batch writes.
     */
    private final EntityInsertionAdapter __insertionAdapterOfStanding;

    public StandingDaoImpl(RoomDatabase database) {
        this.__db = database;
        // The adapter takes its SQL from createQuery and calls bind for each entity before
        // executing it. Adding a column to Standing means changing this column list, the bind
        // indexes and the mapping code in both read methods together, because each is written out
        // by hand.
        this.__insertionAdapterOfStanding = new EntityInsertionAdapter<Standing>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that breaks a primary-key or unique constraint of the
                // table is deleted and the new one written, so saving the same standing again
                // overwrites it instead of throwing. The 38 placeholders are positional and must
                // stay in the same order as the column list and the bind indexes below.
                return "INSERT OR REPLACE INTO `Standing`(`id`,`competitionId`,`competitionName`,`region`,`season`,`round`,`stageId`,`groupId`,`competitionGroup`,`country`,`teamId`,`teamName`,`status`,`recentForm`,`position`,`overallGp`,`overallWin`,`overallDraw`,`overallLoss`,`overallGoalScored`,`overallGoalAgainst`,`homeGp`,`homeWin`,`homeDraw`,`homeLoss`,`homeGoalScored`,`homeGoalAgainst`,`awayGp`,`awayWin`,`awayDraw`,`awayLoss`,`awayGoalScored`,`awayGoalAgainst`,`goalDifference`,`points`,`description`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Standing standing) {
                // Placeholder indexes start at 1, so index 1 is id and index 38 is modifiedOn;
                // numeric fields are bound with bindLong whatever their Java width.
                statement.bindLong(1, standing.getId());
                statement.bindLong(2, standing.getCompetitionId());
                // Each text field is checked for null and bound as SQL NULL, so a missing value is
                // stored as NULL rather than handed to bindString; numeric fields get no such
                // check.
                if (standing.getCompetitionName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, standing.getCompetitionName());
                }
                if (standing.getRegion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, standing.getRegion());
                }
                if (standing.getSeason() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, standing.getSeason());
                }
                if (standing.getRound() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, standing.getRound());
                }
                // stageId and groupId go in as plain numbers at 7 and 8; groupId is also the first
                // sort key of getStandings, so its value decides which block of the table a row
                // falls into.
                statement.bindLong(7, standing.getStageId());
                statement.bindLong(8, standing.getGroupId());
                if (standing.getCompetitionGroup() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, standing.getCompetitionGroup());
                }
                if (standing.getCountry() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, standing.getCountry());
                }
                statement.bindLong(11, standing.getTeamId());
                if (standing.getTeamName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, standing.getTeamName());
                }
                if (standing.getStatus() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, standing.getStatus());
                }
                if (standing.getRecentForm() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, standing.getRecentForm());
                }
                // Positions 15 to 35 are all numeric counters copied straight from the getters.
                // Nothing here checks that they agree with each other, for example that overallWin
                // plus overallDraw plus overallLoss equals overallGp.
                statement.bindLong(15, standing.getPosition());
                statement.bindLong(16, standing.getOverallGp());
                statement.bindLong(17, standing.getOverallWin());
                statement.bindLong(18, standing.getOverallDraw());
                statement.bindLong(19, standing.getOverallLoss());
                statement.bindLong(20, standing.getOverallGoalScored());
                statement.bindLong(21, standing.getOverallGoalAgainst());
                statement.bindLong(22, standing.getHomeGp());
                statement.bindLong(23, standing.getHomeWin());
                statement.bindLong(24, standing.getHomeDraw());
                statement.bindLong(25, standing.getHomeLoss());
                statement.bindLong(26, standing.getHomeGoalScored());
                statement.bindLong(27, standing.getHomeGoalAgainst());
                statement.bindLong(28, standing.getAwayGp());
                statement.bindLong(29, standing.getAwayWin());
                statement.bindLong(30, standing.getAwayDraw());
                statement.bindLong(31, standing.getAwayLoss());
                statement.bindLong(32, standing.getAwayGoalScored());
                statement.bindLong(33, standing.getAwayGoalAgainst());
                // goalDifference is stored as the object holds it and is not derived from
                // overallGoalScored minus overallGoalAgainst, so a Standing built with 30 scored,
                // 12 against and a difference of 0 is saved with 0.
                statement.bindLong(34, standing.getGoalDifference());
                statement.bindLong(35, standing.getPoints());
                if (standing.getDescription() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, standing.getDescription());
                }
                // createdOn and modifiedOn are bound as text, so any ordering or comparison on
                // them in SQL follows string order, not time order.
                if (standing.getCreatedOn() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, standing.getCreatedOn());
                }
                if (standing.getModifiedOn() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, standing.getModifiedOn());
                }
            }
        };
    }

    /**
     * Commits only if the adapter returns normally: setTransactionSuccessful marks the work, and
     * endTransaction in the finally block either commits it or, after an exception, rolls it back
     * and lets the exception propagate.
     */
    @Override
    public void insert(Standing standing) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStanding.insert(standing);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The whole list is written in a single transaction, so it is all or nothing. With 20
     * standings where the 13th insert throws, setTransactionSuccessful is never reached and the 12
     * already written are rolled back too. An empty list commits a transaction that changes
     * nothing.
     */
    @Override
    public void insertAll(List<Standing> list) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStanding.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Produces the table for one competition. Sorting by groupId and then position makes each
     * group a contiguous block, so stored rows (group 2, position 1), (group 1, position 2) and
     * (group 1, position 1) come back as (1,1), (1,2), (2,1).
     */
    @Override
    public List<Standing> getStandings(int competitionId) {
        // The pooled query is sized for one argument and must be released once used. The
        // lower-case table name still matches the `Standing` table written by the insert, because
        // SQLite compares table names without regard to case.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM standing WHERE competitionId = ? ORDER BY groupId, position", 1);
        query.bindLong(1, competitionId);
        Cursor cursor = this.__db.query(query);
        List<Standing> list;
        try {
            // Indexes are looked up by name once, before the loop, so the mapping does not depend
            // on the column order that SELECT * returns; getColumnIndexOrThrow fails with an
            // exception if the table lacks one of these columns.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int competitionIdIndex = cursor.getColumnIndexOrThrow("competitionId");
            int competitionNameIndex = cursor.getColumnIndexOrThrow("competitionName");
            int regionIndex = cursor.getColumnIndexOrThrow("region");
            int seasonIndex = cursor.getColumnIndexOrThrow("season");
            int roundIndex = cursor.getColumnIndexOrThrow("round");
            int stageIdIndex = cursor.getColumnIndexOrThrow("stageId");
            int groupIdIndex = cursor.getColumnIndexOrThrow("groupId");
            int competitionGroupIndex = cursor.getColumnIndexOrThrow("competitionGroup");
            int countryIndex = cursor.getColumnIndexOrThrow("country");
            int teamIdIndex = cursor.getColumnIndexOrThrow("teamId");
            int teamNameIndex = cursor.getColumnIndexOrThrow("teamName");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int recentFormIndex = cursor.getColumnIndexOrThrow("recentForm");
            int positionIndex = cursor.getColumnIndexOrThrow("position");
            int overallGpIndex = cursor.getColumnIndexOrThrow("overallGp");
            int overallWinIndex = cursor.getColumnIndexOrThrow("overallWin");
            int overallDrawIndex = cursor.getColumnIndexOrThrow("overallDraw");
            int overallLossIndex = cursor.getColumnIndexOrThrow("overallLoss");
            int overallGoalScoredIndex = cursor.getColumnIndexOrThrow("overallGoalScored");
            int overallGoalAgainstIndex = cursor.getColumnIndexOrThrow("overallGoalAgainst");
            int homeGpIndex = cursor.getColumnIndexOrThrow("homeGp");
            int homeWinIndex = cursor.getColumnIndexOrThrow("homeWin");
            int homeDrawIndex = cursor.getColumnIndexOrThrow("homeDraw");
            int homeLossIndex = cursor.getColumnIndexOrThrow("homeLoss");
            int homeGoalScoredIndex = cursor.getColumnIndexOrThrow("homeGoalScored");
            int homeGoalAgainstIndex = cursor.getColumnIndexOrThrow("homeGoalAgainst");
            int awayGpIndex = cursor.getColumnIndexOrThrow("awayGp");
            int awayWinIndex = cursor.getColumnIndexOrThrow("awayWin");
            int awayDrawIndex = cursor.getColumnIndexOrThrow("awayDraw");
            int awayLossIndex = cursor.getColumnIndexOrThrow("awayLoss");
            int awayGoalScoredIndex = cursor.getColumnIndexOrThrow("awayGoalScored");
            int awayGoalAgainstIndex = cursor.getColumnIndexOrThrow("awayGoalAgainst");
            int goalDifferenceIndex = cursor.getColumnIndexOrThrow("goalDifference");
            int pointsIndex = cursor.getColumnIndexOrThrow("points");
            int descriptionIndex = cursor.getColumnIndexOrThrow("description");
            int createdOnIndex = cursor.getColumnIndexOrThrow("createdOn");
            int modifiedOnIndex = cursor.getColumnIndexOrThrow("modifiedOn");
            // Pre-sized from the row count; a competition with no rows yields an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop once the rows run out.
            while (cursor.moveToNext()) {
                Standing standing = new Standing();
                // Every column set by bind is read back here in the same field order, integers
                // through getInt and text through getString.
                standing.setId(cursor.getInt(idIndex));
                standing.setCompetitionId(cursor.getInt(competitionIdIndex));
                standing.setCompetitionName(cursor.getString(competitionNameIndex));
                standing.setRegion(cursor.getString(regionIndex));
                standing.setSeason(cursor.getString(seasonIndex));
                standing.setRound(cursor.getString(roundIndex));
                standing.setStageId(cursor.getInt(stageIdIndex));
                standing.setGroupId(cursor.getInt(groupIdIndex));
                standing.setCompetitionGroup(cursor.getString(competitionGroupIndex));
                standing.setCountry(cursor.getString(countryIndex));
                standing.setTeamId(cursor.getInt(teamIdIndex));
                standing.setTeamName(cursor.getString(teamNameIndex));
                standing.setStatus(cursor.getString(statusIndex));
                standing.setRecentForm(cursor.getString(recentFormIndex));
                standing.setPosition(cursor.getInt(positionIndex));
                standing.setOverallGp(cursor.getInt(overallGpIndex));
                standing.setOverallWin(cursor.getInt(overallWinIndex));
                standing.setOverallDraw(cursor.getInt(overallDrawIndex));
                standing.setOverallLoss(cursor.getInt(overallLossIndex));
                standing.setOverallGoalScored(cursor.getInt(overallGoalScoredIndex));
                standing.setOverallGoalAgainst(cursor.getInt(overallGoalAgainstIndex));
                standing.setHomeGp(cursor.getInt(homeGpIndex));
                standing.setHomeWin(cursor.getInt(homeWinIndex));
                standing.setHomeDraw(cursor.getInt(homeDrawIndex));
                standing.setHomeLoss(cursor.getInt(homeLossIndex));
                standing.setHomeGoalScored(cursor.getInt(homeGoalScoredIndex));
                standing.setHomeGoalAgainst(cursor.getInt(homeGoalAgainstIndex));
                standing.setAwayGp(cursor.getInt(awayGpIndex));
                standing.setAwayWin(cursor.getInt(awayWinIndex));
                standing.setAwayDraw(cursor.getInt(awayDrawIndex));
                standing.setAwayLoss(cursor.getInt(awayLossIndex));
                standing.setAwayGoalScored(cursor.getInt(awayGoalScoredIndex));
                standing.setAwayGoalAgainst(cursor.getInt(awayGoalAgainstIndex));
                // Read back as stored, so it keeps whatever value was written and is not
                // recomputed from the goal columns.
                standing.setGoalDifference(cursor.getInt(goalDifferenceIndex));
                standing.setPoints(cursor.getInt(pointsIndex));
                standing.setDescription(cursor.getString(descriptionIndex));
                standing.setCreatedOn(cursor.getString(createdOnIndex));
                standing.setModifiedOn(cursor.getString(modifiedOnIndex));
                list.add(standing);
            }
        } finally {
            // Runs even when the mapping throws: the cursor is closed first and the query then
            // goes back to its pool, so it must not be touched again after this.
            cursor.close();
            query.release();
        }
        // Reached only when every row has been mapped; any failure above leaves through the
        // finally block without returning a partial list.
        return list;
    }

    /**
     * Returns all of one team's standings, highest competitionId first.
     */
    @Override
    public List<Standing> getStandingsByTeam(int teamId) {
        // The sort is on competitionId alone, so rows sharing one competition, such as the same
        // team in two groups, come back in no defined order relative to each other.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM standing WHERE teamId = ? ORDER BY competitionId DESC", 1);
        query.bindLong(1, teamId);
        // The query runs on the calling thread and the cursor is read fully before returning, so
        // the result does not track later writes.
        Cursor cursor = this.__db.query(query);
        List<Standing> list;
        try {
            // Same column lookup and row mapping as getStandings; both copies must change together
            // with any change to the Standing columns.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int competitionIdIndex = cursor.getColumnIndexOrThrow("competitionId");
            int competitionNameIndex = cursor.getColumnIndexOrThrow("competitionName");
            int regionIndex = cursor.getColumnIndexOrThrow("region");
            int seasonIndex = cursor.getColumnIndexOrThrow("season");
            int roundIndex = cursor.getColumnIndexOrThrow("round");
            int stageIdIndex = cursor.getColumnIndexOrThrow("stageId");
            int groupIdIndex = cursor.getColumnIndexOrThrow("groupId");
            int competitionGroupIndex = cursor.getColumnIndexOrThrow("competitionGroup");
            int countryIndex = cursor.getColumnIndexOrThrow("country");
            int teamIdIndex = cursor.getColumnIndexOrThrow("teamId");
            int teamNameIndex = cursor.getColumnIndexOrThrow("teamName");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int recentFormIndex = cursor.getColumnIndexOrThrow("recentForm");
            int positionIndex = cursor.getColumnIndexOrThrow("position");
            int overallGpIndex = cursor.getColumnIndexOrThrow("overallGp");
            int overallWinIndex = cursor.getColumnIndexOrThrow("overallWin");
            int overallDrawIndex = cursor.getColumnIndexOrThrow("overallDraw");
            int overallLossIndex = cursor.getColumnIndexOrThrow("overallLoss");
            int overallGoalScoredIndex = cursor.getColumnIndexOrThrow("overallGoalScored");
            int overallGoalAgainstIndex = cursor.getColumnIndexOrThrow("overallGoalAgainst");
            int homeGpIndex = cursor.getColumnIndexOrThrow("homeGp");
            int homeWinIndex = cursor.getColumnIndexOrThrow("homeWin");
            int homeDrawIndex = cursor.getColumnIndexOrThrow("homeDraw");
            int homeLossIndex = cursor.getColumnIndexOrThrow("homeLoss");
            int homeGoalScoredIndex = cursor.getColumnIndexOrThrow("homeGoalScored");
            int homeGoalAgainstIndex = cursor.getColumnIndexOrThrow("homeGoalAgainst");
            int awayGpIndex = cursor.getColumnIndexOrThrow("awayGp");
            int awayWinIndex = cursor.getColumnIndexOrThrow("awayWin");
            int awayDrawIndex = cursor.getColumnIndexOrThrow("awayDraw");
            int awayLossIndex = cursor.getColumnIndexOrThrow("awayLoss");
            int awayGoalScoredIndex = cursor.getColumnIndexOrThrow("awayGoalScored");
            int awayGoalAgainstIndex = cursor.getColumnIndexOrThrow("awayGoalAgainst");
            int goalDifferenceIndex = cursor.getColumnIndexOrThrow("goalDifference");
            int pointsIndex = cursor.getColumnIndexOrThrow("points");
            int descriptionIndex = cursor.getColumnIndexOrThrow("description");
            int createdOnIndex = cursor.getColumnIndexOrThrow("createdOn");
            int modifiedOnIndex = cursor.getColumnIndexOrThrow("modifiedOn");
            // Zero matching rows for the team give an empty list with capacity 0.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Standing standing = new Standing();
                standing.setId(cursor.getInt(idIndex));
                standing.setCompetitionId(cursor.getInt(competitionIdIndex));
                standing.setCompetitionName(cursor.getString(competitionNameIndex));
                standing.setRegion(cursor.getString(regionIndex));
                standing.setSeason(cursor.getString(seasonIndex));
                standing.setRound(cursor.getString(roundIndex));
                standing.setStageId(cursor.getInt(stageIdIndex));
                standing.setGroupId(cursor.getInt(groupIdIndex));
                standing.setCompetitionGroup(cursor.getString(competitionGroupIndex));
                standing.setCountry(cursor.getString(countryIndex));
                standing.setTeamId(cursor.getInt(teamIdIndex));
                standing.setTeamName(cursor.getString(teamNameIndex));
                standing.setStatus(cursor.getString(statusIndex));
                standing.setRecentForm(cursor.getString(recentFormIndex));
                standing.setPosition(cursor.getInt(positionIndex));
                standing.setOverallGp(cursor.getInt(overallGpIndex));
                standing.setOverallWin(cursor.getInt(overallWinIndex));
                standing.setOverallDraw(cursor.getInt(overallDrawIndex));
                standing.setOverallLoss(cursor.getInt(overallLossIndex));
                standing.setOverallGoalScored(cursor.getInt(overallGoalScoredIndex));
                standing.setOverallGoalAgainst(cursor.getInt(overallGoalAgainstIndex));
                standing.setHomeGp(cursor.getInt(homeGpIndex));
                standing.setHomeWin(cursor.getInt(homeWinIndex));
                standing.setHomeDraw(cursor.getInt(homeDrawIndex));
                standing.setHomeLoss(cursor.getInt(homeLossIndex));
                standing.setHomeGoalScored(cursor.getInt(homeGoalScoredIndex));
                standing.setHomeGoalAgainst(cursor.getInt(homeGoalAgainstIndex));
                standing.setAwayGp(cursor.getInt(awayGpIndex));
                standing.setAwayWin(cursor.getInt(awayWinIndex));
                standing.setAwayDraw(cursor.getInt(awayDrawIndex));
                standing.setAwayLoss(cursor.getInt(awayLossIndex));
                standing.setAwayGoalScored(cursor.getInt(awayGoalScoredIndex));
                standing.setAwayGoalAgainst(cursor.getInt(awayGoalAgainstIndex));
                standing.setGoalDifference(cursor.getInt(goalDifferenceIndex));
                standing.setPoints(cursor.getInt(pointsIndex));
                standing.setDescription(cursor.getString(descriptionIndex));
                standing.setCreatedOn(cursor.getString(createdOnIndex));
                standing.setModifiedOn(cursor.getString(modifiedOnIndex));
                // Each row becomes a new Standing, so two rows with equal fields still appear as
                // two separate entries.
                list.add(standing);
            }
        } finally {
            // Same cleanup order as getStandings: close the cursor, then release the query to the
            // pool, whether or not mapping finished.
            cursor.close();
            query.release();
        }
        return list;
    }
}
