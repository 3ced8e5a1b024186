/*
 * Builds a FootballDataRepository through RepositoryFactory for each case, wired to the
 * application component's network service and database. Each case runs one loader against the
 * shared replacement server and checks the final value it emits, mostly as a list of row shapes.
 * setUp starts the server and points the app at it. tearDown resets key_ad_free to false and
 * empties the database, since both outlive a test.
 */
package com.soltador.totalfootball.model.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.TestServer;
import com.soltador.totalfootball.component.ApplicationComponent;
import com.soltador.totalfootball.di.RepositoryFactory;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.model.AppPreferences;
import com.soltador.totalfootball.model.data.AdsItem;
import com.soltador.totalfootball.model.data.HeaderItem;
import com.soltador.totalfootball.model.data.Lineups;
import com.soltador.totalfootball.model.data.LiveAction;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.data.MatchEvent;
import com.soltador.totalfootball.model.data.MatchStats;
import com.soltador.totalfootball.model.data.PlayerMatchStat;
import com.soltador.totalfootball.model.data.PlayerStat;
import com.soltador.totalfootball.model.data.SeasonOverview;
import com.soltador.totalfootball.model.data.Squad;
import com.soltador.totalfootball.model.data.Standing;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.view.MvpView;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Each loader a job uses, against the replacement server, through the di/ factories. */
@RunWith(RobolectricTestRunner.class)
public class FootballDataRepositoryTest {

    private AppDatabase db;

    @Before
    public void setUp() {
        TestServer.start();
        db = AppDatabase.getInstance(AppController.getInstance());
    }

    @After
    public void tearDown() {
        AppPreferences.getInstance().putBoolean("key_ad_free", false); // preferences outlive each test
        TestServer.clear();
    }

    /**
     * The view is a no-op MvpView and the second module argument is 0. kind, argument and extra
     * pick what is fetched. As used below, kind 1 with no argument means all matches, 2 a
     * competition id, 3 a team id and 6 upcoming. kind 0 takes a match id plus a player id.
     */
    private FootballDataRepository repository(int kind, Object argument, Object extra) {
        ApplicationComponent app = AppController.getInstance().getApplicationComponent();
        return RepositoryFactory.create(new RepositoryModule(new MvpView() {}, 0, kind, argument, extra),
                app::getNetworkService, app::getDatabase).get();
    }

    /**
     * Waits for the stream to end, requires completion without error and returns its final value.
     * The cast is unchecked, so a wrong target type fails only at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T> T last(Observable<?> source) {
        TestObserver<?> observer = TestServer.await(source);
        observer.assertNoErrors().assertComplete();
        List<?> values = observer.values();
        return (T) values.get(values.size() - 1);
    }

    /**
     * Reduces headers to H: plus their text, ads to Ad and other rows to their class name, so
     * layouts compare as plain string lists.
     */
    private static List<String> shape(List<?> items) {
        List<String> shape = new ArrayList<>();
        for (Object item : items) {
            shape.add(item instanceof HeaderItem ? "H:" + ((HeaderItem) item).getHeader()
                    : item instanceof AdsItem ? "Ad" : item.getClass().getSimpleName());
        }
        return shape;
    }

    @Test
    public void matchesOfEachKind() {
        // All matches, by day: seven days, and the cup day's eight matches close with an ad row.
        List<String> shape = shape(last(repository(1, null, null).loadMatches()));
        assertEquals(21, Collections.frequency(shape, "Match"));
        // That makes 29 rows in all: 21 matches, one header for each of seven days, and a single
        // ad row.
        assertEquals(21 + 7 + 1, shape.size());
        int ad = shape.indexOf("Ad");
        // The ad follows the cup day's eight matches, so that day's header sits nine rows above
        // it.
        assertTrue(shape.get(ad - 9).startsWith("H:"));
        assertEquals(Collections.nCopies(8, "Match"), shape.subList(ad - 8, ad));
        // The first day not yet played starts after four league days of two and the cup day.
        assertEquals(4 * 3 + 10, AppPreferences.getInstance().getInt("key_scroll_position", -1));

        // With ads off, no ad rows.
        AppPreferences.getInstance().putBoolean("key_ad_free", true);
        // With key_ad_free set, the same loader emits no ad row.
        assertFalse(shape(last(repository(1, null, null).loadMatches())).contains("Ad"));

        // One competition: only its matches, by day.
        List<?> cup = last(repository(2, 1005, null).loadMatches());
        // Headers are skipped; every Match row must carry competition 1005, and the list opens
        // with a day header.
        for (Object item : cup) {
            if (item instanceof Match) assertEquals(1005, ((Match) item).getCompId());
        }
        assertTrue(cup.get(0) instanceof HeaderItem);

        // One team: a flat list of its matches.
        List<Match> team = last(repository(3, 101, null).loadMatches());
        // Every element is treated as a Match, so a header row would fail here. Each match must
        // have team 101 on one side.
        for (Match m : team) assertTrue(m.getLocalTeamId() == 101 || m.getVisitorTeamId() == 101);

        // Upcoming: the next match day, one header per competition.
        List<?> upcoming = last(repository(6, null, null).loadMatches());
        assertEquals(listOf("H:Verdania League", "Match", "Match", "H:Club Friendlies", "Match"),
                shape(upcoming));
    }

    private static List<String> listOf(String... items) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, items);
        return list;
    }

    @Test
    public void standingsSquadAndTeams() {
        // kind 1 with competition 1005 gives two groups, each a header followed by its three
        // standings.
        List<?> groups = last(repository(1, 1005, null).loadStandings());
        assertEquals(listOf("H:Group A", "Standing", "Standing", "Standing", "H:Group B", "Standing", "Standing", "Standing"),
                shape(groups));

        // Players are grouped by position under one header each: 1, 2, 2 and 1 rows.
        List<?> squad = last(repository(3, 101, null).loadSquad());
        assertEquals(listOf("H:Goalkeepers", "Squad", "H:Defenders", "Squad", "Squad", "H:Midfielders", "Squad", "Squad",
                "H:Forwards", "Squad"), shape(squad));

        // A stored favourite survives the sync; the server knows nothing of it.
        Team favourite = new Team();
        favourite.setId(1);
        favourite.setTeamId(101);
        favourite.setFavourite(true);
        favourite.setModifiedOn("2017-01-01 00:00:00");
        db.teamDao().insert(favourite);
        // The sync yields six teams. Team 101 keeps the stored favourite flag, while 102, known
        // only from the server, has none.
        List<Team> teams = last(repository(-1, null, null).loadTeams());
        assertEquals(6, teams.size());
        assertTrue(db.teamDao().getTeam(101).isFavourite());
        assertFalse(db.teamDao().getTeam(102).isFavourite());
    }

    @Test
    public void matchDetails() {
        // Both sides of match 601 come back: the local one tied to the match, the visitor tagged
        // visitorTeam.
        MatchStats stats = last(repository(-1, 601, null).loadMatchStats());
        assertEquals(601, stats.getLocalTeam().getMatchId());
        assertEquals("visitorTeam", stats.getVisitorTeam().getTeamType());

        List<MatchEvent> events = last(repository(-1, 601, null).loadMatchEvents());
        assertFalse(events.isEmpty());
        List<LiveAction> comments = last(repository(-1, 601, null).loadLiveActions());
        assertFalse(comments.isEmpty());
        for (LiveAction a : comments) assertEquals(601, a.getMatchId());

        Lineups lineups = last(repository(-1, 601, null).loadLineups());
        assertFalse(lineups.getLocalTeam().isEmpty());
        assertEquals("visitorTeam", lineups.getVisitorTeam().get(0).getTeamType());
        // Stored now, so the next call answers from the database.
        assertEquals(lineups.getLocalTeam().size(), db.lineupDao().getByMatchId(601, "localTeam").size());

        // For this loader the argument is the match id and extra the player id, and both come back
        // as those fields.
        PlayerMatchStat player = last(repository(0, 608, 10106).loadPlayerMatchStats());
        assertEquals(10106, player.getPlayerId());
        assertEquals(608, player.getMatchId());

        List<PlayerStat> season = last(repository(-1, 10106, null).loadPlayerStats());
        int goals = 0;
        for (PlayerStat s : season) goals += s.getGoals();
        // The player's season rows hold five goals in total.
        assertEquals(5, goals);

        SeasonOverview overview = last(repository(-1, 101, null).loadSeasonOverview());
        assertEquals(509, overview.getNextMatch().getMatchId());
        assertEquals(5, overview.getRecentForm().size());
        assertEquals(101, overview.getStanding().getTeamId());
        assertEquals(10106, overview.getTopScorer().getPlayerId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void offlineDeliversStoredRowsThenTheError() throws Exception {
        // Uses the port of a server that has stopped, so network calls fail and only stored rows
        // can arrive.
        TestServer.pointAtStoppedServer();
        Match stored = new Match();
        stored.setId(1);
        stored.setMatchId(509);
        stored.setLocalTeamId(104);
        stored.setStatus("NS");
        db.matchDao().insertAll(Collections.singletonList(stored));

        // Stored match 509 for team 104 arrives first, then the stream ends in an error; await
        // returns once it has terminated either way.
        TestObserver<?> matches = TestServer.await(repository(3, 104, null).loadMatches());
        assertEquals(509, ((List<Match>) matches.values().get(0)).get(0).getMatchId());
        matches.assertError(Exception.class);

        // The squad loader hands on the stored squad alone.
        Squad squad = new Squad();
        squad.setId(1);
        squad.setTeamId(104);
        squad.setPositionId(4);
        db.squadDao().insertAll(Collections.singletonList(squad));
        // positionId 4 puts the stored player under Forwards. last requires this loader to
        // complete without error even offline.
        assertEquals(listOf("H:Forwards", "Squad"), shape(last(repository(3, 104, null).loadSquad())));
    }
}
