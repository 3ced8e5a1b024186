/*
 * Inserts small hand-built rows through each DAO of the shared AppDatabase. It checks which rows
 * each query returns and in what order, and whether a repeated id overwrites a row. tearDown
 * empties every table, so no test sees another's rows.
 */
package com.soltador.totalfootball.model.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soltador.totalfootball.model.data.Lineup;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.data.MatchStat;
import com.soltador.totalfootball.model.data.PlayerMatchStat;
import com.soltador.totalfootball.model.data.PlayerStat;
import com.soltador.totalfootball.model.data.Squad;
import com.soltador.totalfootball.model.data.Standing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The queries the loaders and screens rest on, through the database the app builds. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private AppDatabase db;

    @Before
    public void setUp() {
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        db.clearAllTables(); // the instance is static, so it outlives each test
    }

    /**
     * Sets id and matchId to the same value, so ids read back from a query name the match
     * directly.
     */
    private static Match match(int id, int compId, int local, int visitor, String dateTime, String status) {
        Match m = new Match();
        m.setId(id);
        m.setMatchId(id);
        m.setCompId(compId);
        m.setLocalTeamId(local);
        m.setVisitorTeamId(visitor);
        m.setDateTime(dateTime);
        m.setStatus(status);
        return m;
    }

    private static List<Integer> ids(List<Match> matches) {
        List<Integer> ids = new ArrayList<>();
        for (Match m : matches) ids.add(m.getId());
        return ids;
    }

    @Test
    public void matchQueries() {
        List<Match> matches = new ArrayList<>();
        // Three different end statuses appear here; the recent-match query below still returns 2
        // and 3, so AET and Pen. results count as played.
        String[] finished = {"FT", "AET", "Pen.", "FT", "FT", "FT"};
        for (int i = 1; i <= 6; i++) { // team 1's results, 1 to 6 February
            matches.add(match(i, 10, 1, 2, "2024-02-0" + i + " 15:00:00", finished[i - 1]));
        }
        // Matches 7 and 8 share one later day in competitions 10 and 20, and 9 comes a week after.
        // Team 1 plays in 7 and 9 but not in 8.
        matches.add(match(7, 10, 3, 1, "2024-03-09 12:00:00", "NS"));
        matches.add(match(8, 20, 4, 5, "2024-03-09 20:00:00", "NS"));
        matches.add(match(9, 10, 1, 6, "2024-03-16 15:00:00", "NS"));
        db.matchDao().insertAll(matches);

        // First match day on or after the time: 9 March, both competitions.
        List<Integer> day = ids(db.matchDao().getUpcoming("2024-03-05 10:00:00"));
        // Only 7 and 8 fall on the first day at or after the time; 9 is on a later day. Order
        // within the day is not checked, hence containsAll.
        assertEquals(2, day.size());
        assertTrue(day.containsAll(Arrays.asList(7, 8)));
        // Team 1 is local in 1 to 6 and in 9 but visitor in 7, so both sides are matched. Match 8
        // is left out, and rows come in date order.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 9), ids(db.matchDao().getByTeamId(1)));
        assertEquals(Arrays.asList(8), ids(db.matchDao().getByCompetitionId(20)));
        // Of team 1's two unplayed matches after the time, only 7, the nearer, is returned.
        assertEquals(Arrays.asList(7), ids(db.matchDao().getNextMatches(1, "2024-03-05 10:00:00")));
        // Newest finished first and at most five: 6 back to 2. Match 1 is dropped, and unplayed 7
        // and 9 are excluded.
        assertEquals(Arrays.asList(6, 5, 4, 3, 2), ids(db.matchDao().getRecentMatches(1)));
    }

    private static Standing standing(int id, int competitionId, int groupId, int teamId, int position) {
        Standing s = new Standing();
        s.setId(id);
        s.setCompetitionId(competitionId);
        s.setGroupId(groupId);
        s.setTeamId(teamId);
        s.setPosition(position);
        return s;
    }

    @Test
    public void standingQueries() {
        // Competition 10 has team 1 first in group 2, and teams 3 and 2 first and second in group
        // 1. Team 1 is also fifth in competition 20.
        db.standingDao().insertAll(Arrays.asList(standing(1, 10, 2, 1, 1), standing(2, 10, 1, 2, 2),
                standing(3, 10, 1, 3, 1), standing(4, 20, 1, 1, 5)));

        List<Standing> table = db.standingDao().getByCompetitionId(10);
        assertEquals(3, table.size());
        // Rows come by group, then position: group 1 position 1 (team 3), group 1 position 2 (team
        // 2), then group 2 position 1 (team 1). Competition 20's row is left out.
        assertEquals(3, table.get(0).getTeamId());
        assertEquals(2, table.get(1).getTeamId());
        assertEquals(1, table.get(2).getTeamId());
        // The team's latest standing comes first.
        assertEquals(20, db.standingDao().getByTeamId(1).get(0).getCompetitionId());
    }

    @Test
    public void squadMatchAndPlayerQueries() {
        Squad player = new Squad();
        player.setId(1);
        player.setPlayerId(100);
        player.setTeamId(1);
        Squad other = new Squad();
        other.setId(2);
        other.setTeamId(2);
        db.squadDao().insertAll(Arrays.asList(player, other));
        // Only the team 1 row comes back; the second squad row belongs to team 2.
        assertEquals(100, db.squadDao().getByTeamId(1).get(0).getPlayerId());
        assertEquals(1, db.squadDao().getByTeamId(1).size());

        List<Lineup> lineups = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            MatchStat stat = new MatchStat();
            stat.setId(i);
            // i from 1 to 4 gives match 50 local, 50 visitor, 51 local, 51 visitor. Corners and
            // the lineup player id both equal i.
            stat.setMatchId(i <= 2 ? 50 : 51);
            stat.setTeamType(i % 2 == 1 ? "localTeam" : "visitorTeam");
            stat.setCorners(i);
            db.matchStatDao().insert(stat);
            Lineup lineup = new Lineup();
            lineup.setId(i);
            lineup.setMatchId(stat.getMatchId());
            lineup.setTeamType(stat.getTeamType());
            lineup.setPlayerId(i);
            lineups.add(lineup);
        }
        db.lineupDao().insertAll(lineups);
        // Match 50's visitor side is i = 2, hence 2 corners.
        assertEquals(2, db.matchStatDao().getByMatchId(50, "visitorTeam").getCorners());
        // Match 51's local side is i = 3, so its single lineup row has player 3.
        List<Lineup> local = db.lineupDao().getByMatchId(51, "localTeam");
        assertEquals(1, local.size());
        assertEquals(3, local.get(0).getPlayerId());

        for (int i = 1; i <= 2; i++) {
            PlayerMatchStat stat = new PlayerMatchStat();
            stat.setId(i);
            stat.setMatchId(49 + i);
            stat.setPlayerId(100);
            stat.setGoals(i);
            db.playerMatchStatDao().insert(stat);
        }
        // Arguments are match, then player. Match 51 holds the i = 2 row with 2 goals, and player
        // 100's match 50 row is left out.
        List<PlayerMatchStat> inMatch = db.playerMatchStatDao().getByPlayerId(51, 100);
        assertEquals(1, inMatch.size());
        assertEquals(2, inMatch.get(0).getGoals());

        PlayerStat season = new PlayerStat();
        season.setId(1);
        season.setPlayerId(100);
        season.setGoals(7);
        PlayerStat otherSeason = new PlayerStat();
        otherSeason.setId(2);
        otherSeason.setPlayerId(101);
        db.playerStatDao().insertAll(Arrays.asList(season, otherSeason));
        List<PlayerStat> stats = db.playerStatDao().getByPlayerId(100);
        assertEquals(1, stats.size());
        assertEquals(7, stats.get(0).getGoals());
    }

    @Test
    public void storingAStoredIdReplacesTheRow() {
        db.matchDao().insert(match(1, 10, 1, 2, "2024-03-09 12:00:00", "NS"));
        Match played = match(1, 10, 1, 2, "2024-03-09 12:00:00", "FT");
        played.setLocalTeamScore(3);
        played.setMatchTime(1709985600000L);
        played.setImportant(true);
        // Same id again: the second insert replaces the whole row. Status, score, matchTime and
        // the important flag come back as set here, and getAll still holds one row.
        db.matchDao().insert(played);

        List<Match> all = db.matchDao().getAll();
        assertEquals(1, all.size());
        assertEquals("FT", all.get(0).getStatus());
        assertEquals(3, all.get(0).getLocalTeamScore());
        assertEquals(1709985600000L, all.get(0).getMatchTime());
        assertTrue(all.get(0).isImportant());
    }
}
