/*
 * Drives the finished-match screen, the upcoming-match screen and the per-player figures screen
 * under Robolectric, with data from the test server. The static match helper loads the team's
 * match list through a repository and picks one match by id; open passes it to the activity as the
 * "key_match" extra, and tab, row and text read back what each page bound. setUp starts the
 * server, sets the process-wide default time zone to Tokyo and gives the shared geocoder shadow a
 * venue; tearDown restores the zone and clears the server. Because of that zone, every local
 * kick-off time checked here is nine hours after its GMT value.
 */
package com.soltador.totalfootball.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.TestServer;
import com.soltador.totalfootball.component.ApplicationComponent;
import com.soltador.totalfootball.di.RepositoryFactory;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.model.data.Lineup;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.data.PlayerMatchStat;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.view.MvpView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** Jobs 7 and 8: a finished match's info and its tabs, and a player's figures in it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NextMatchActivityTest.VenueGeocoder.class)
public class MatchInfoActivityTest {

    /**
     * Captured at construction, before setUp changes the default, so tearDown can restore the zone
     * the JVM started with; without it every later test would run in Tokyo time.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TestServer.start();
        // Kick-off 16:30 GMT is 01:30 the next day here.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        // The Info tab's venue lookup gets this result, so its map card can become visible;
        // NextMatchActivityTest's own setUp resets the list to empty.
        NextMatchActivityTest.VenueGeocoder.found = NextMatchActivityTest.venueAt(35.6, 139.7);
    }

    @After
    public void tearDown() {
        // TimeZone.setDefault is global to the JVM, so it must be undone even though each test's
        // activities are discarded.
        TimeZone.setDefault(zone);
        TestServer.clear();
    }

    /** The match as the team's match list (repository kind 3) brings it from the server. */
    static Match match(int id) {
        // The network service and database come from the running application component and are
        // passed as method references, so the repository fetches them itself.
        ApplicationComponent app = AppController.getInstance().getApplicationComponent();
        // The module is built with a do-nothing MvpView, kind 3 and team 101; await collects what
        // loadMatches produces, and values() gives the emissions in order.
        List<?> values = TestServer.await(RepositoryFactory.create(new RepositoryModule(new MvpView() {}, 2, 3, 101, null),
                app::getNetworkService, app::getDatabase).get().loadMatches()).values();
        // Only the last emission is searched, and only its Match entries, which is why each
        // element is type-checked before its id is compared.
        for (Object m : (List<?>) values.get(values.size() - 1)) {
            if (m instanceof Match && ((Match) m).getMatchId() == id) return (Match) m;
        }
        // An id absent from the list fails the test at once, with the id as the message, instead
        // of handing null to the activity.
        throw new AssertionError(id);
    }

    private static MatchInfoActivity open(Match match) {
        // setup() takes the activity through create, start and resume, so its views are bound
        // before any assertion reads them.
        return Robolectric.buildActivity(MatchInfoActivity.class, new Intent(AppController.getInstance(), MatchInfoActivity.class)
                .putExtra("key_match", match)).setup().get();
    }

    private static List<String> tabs(MatchInfoActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        // Titles come back in tab order, so the list compared in the test also checks the order of
        // the tabs.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    /** Taps tab i and returns its page's view. */
    private static View tab(MatchInfoActivity activity, int i) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(i).select();
        // Selecting a tab posts the pager's page change to the main looper; idling runs it so the
        // page's fragment exists and has a view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getView is null unless the fragment that getItem returns has been attached and has
        // created its view.
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter()).getItem(i);
        return page.getView();
    }

    /** Row i of the page's list, bound by its adapter, once the list has rows. */
    private static View row(View page, int i) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The list's data arrives asynchronously: the adapter may be unset or empty at first, so
        // this waits for at least one row.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder is created and bound directly rather than laying out the list, so row i is
        // available even if it would be off screen; each call yields a new view, so re-reading row
        // 0 after a switch shows the new data.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void finishedMatchShowsItsScoreAndEveryTabItsData() {
        Match match = match(608);
        MatchInfoActivity activity = open(match);
        View screen = activity.getWindow().getDecorView();
        // With a shoot-out, each side's penalty count is shown in brackets beside the score, and
        // the timer field shows the penalty label instead of a minute.
        assertEquals("(4) 1 - 1 (3)", text(screen, R.id.tv_score));
        assertEquals("Pen.", text(screen, R.id.tv_timer));
        assertEquals(List.of("Stats", "Events", "Action", "Lineups", "Info"), tabs(activity));
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The share action starts a chooser; the share intent the test checks is carried in the
        // chooser's EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try Football Calendar", share.getStringExtra(Intent.EXTRA_SUBJECT));

        // Stats: a row per category with a figure: all but red cards.
        ViewGroup stats = tab(activity, 0).findViewById(R.id.layout_match_stats);
        // Stats are filled in asynchronously, so the count is read only once the first row has
        // been added.
        TestServer.idleUntil(() -> stats.getChildCount() > 0);
        assertEquals(8, stats.getChildCount());
        View possession = stats.getChildAt(0);
        assertEquals(List.of("Possession", "48", "52"), List.of(text(possession, R.id.tv_stat_name),
                text(possession, R.id.tv_local), text(possession, R.id.tv_visitor)));

        // Events: each on its side, with its icon.
        View page = tab(activity, 1);
        // Row 0 is an away event: the name sits in the away column with its icon as the left
        // compound drawable (index 0).
        TextView away = row(page, 0).findViewById(R.id.tv_away);
        assertEquals("Nico Tallis", away.getText().toString());
        assertNotNull(away.getCompoundDrawables()[0]);
        // INVISIBLE rather than GONE keeps the empty home column's space in the row layout.
        assertEquals(View.INVISIBLE, row(page, 0).findViewById(R.id.tv_home).getVisibility());
        assertEquals("Aksel Brightwater", text(row(page, 1), R.id.tv_home));

        // Action: the commentary; a goal gets the goal icon, the kick-off none.
        page = tab(activity, 2);
        TextView minute = row(page, 1).findViewById(R.id.tv_minutes);
        assertEquals("21'", minute.getText().toString());
        assertEquals("Goal! Nico Tallis scores for Kestrel Vale FC. Alderport Rovers 0-1 Kestrel Vale FC.",
                text(row(page, 1), R.id.tv_comments));
        // Index 1 of getCompoundDrawables is the top drawable, where the commentary row puts its
        // event icon.
        assertNotNull(minute.getCompoundDrawables()[1]);
        assertNull(((TextView) row(page, 0).findViewById(R.id.tv_minutes)).getCompoundDrawables()[1]);

        // Lineups: the local side, the visitor side on a tap, and a player tap opens his figures.
        page = tab(activity, 3);
        assertEquals("J. Wetherby", text(row(page, 0), R.id.tv_name));
        // Tapping the visitor header swaps the list's data, so row(page, 0) is bound again and
        // shows the visitor side's first player.
        page.findViewById(R.id.tv_visitor_team).performClick();
        assertEquals("P. Orland", text(row(page, 0), R.id.tv_name));
        page.findViewById(R.id.tv_local_team).performClick();
        // The local side is selected again first, so row 5 is a local player; the started intent
        // must carry both the match and that player's Lineup.
        row(page, 5).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerMatchInfoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(608, ((Match) player.getParcelableExtra("key_match")).getMatchId());
        assertEquals(10106, ((Lineup) player.getParcelableExtra("key_player")).getPlayerId());

        // Info: its rows in local time and the map, once however often it is shown.
        String kickOff = match.getDateTime();
        // Expected date and time are derived from the match's GMT string under the Tokyo default,
        // so a late-evening GMT kick-off shows the next day's date.
        List<String> rows = List.of("Harbour Indoor Cup", "International", NextMatchActivityTest.local(kickOff, "dd MMM yyyy"),
                NextMatchActivityTest.local(kickOff, "HH:mm (hh:mm a)"), "Quayside Park", "Alderport");
        page = tab(activity, 4);
        assertEquals(rows, NextMatchActivityTest.values(page.findViewById(R.id.layout_match_info)));
        View card = page.findViewById(R.id.cv_map);
        TestServer.idleUntil(() -> card.getVisibility() == View.VISIBLE);
        // The shadow records whether the lookup ran on the main looper; it must not.
        assertFalse(NextMatchActivityTest.VenueGeocoder.onMainThread);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Leaving Info and coming back must not add rows a second time: the same six values are
        // expected, not twelve.
        tab(activity, 3);
        assertEquals(rows, NextMatchActivityTest.values(tab(activity, 4).findViewById(R.id.layout_match_info)));
    }

    @Test
    public void matchNotPlayedHasOnlyInfo() {
        // Match 509 has not been played, so only the Info tab is built, with six rows.
        MatchInfoActivity activity = open(match(509));
        assertEquals(List.of("Info"), tabs(activity));
        assertEquals(6, ((ViewGroup) tab(activity, 0).findViewById(R.id.layout_match_info)).getChildCount());
    }

    private static PlayerMatchInfoActivity player(Match match, int playerId) {
        // Only id and name are set; the action bar title is taken from this name.
        Lineup player = new Lineup();
        player.setPlayerId(playerId);
        player.setName("Player " + playerId);
        return Robolectric.buildActivity(PlayerMatchInfoActivity.class, new Intent(AppController.getInstance(),
                PlayerMatchInfoActivity.class).putExtra("key_match", match).putExtra("key_player", player)).setup().get();
    }

    @Test
    public void playerFiguresFromTheServerOrTheDatabase() {
        Match match = match(608);
        PlayerMatchInfoActivity activity = player(match, 10106);
        assertEquals("Player 10106", activity.getSupportActionBar().getTitle());
        // The decor view contains the screen's recycler_view, so row() finds it from the root.
        View shots = row(activity.getWindow().getDecorView(), 0);
        assertEquals(List.of("Total shots", "0", "Goals", "1"), List.of(text(shots, R.id.tv_header_one),
                text(shots, R.id.tv_value_one), text(shots, R.id.tv_header_three), text(shots, R.id.tv_value_three)));

        // Stored figures are shown without asking the server.
        PlayerMatchStat stored = new PlayerMatchStat();
        // Stored for player 10105 with 7 goals; opening that player must show 7, so the screen
        // reads the database instead of the server's figures.
        stored.setId(1);
        stored.setMatchId(608);
        stored.setPlayerId(10105);
        stored.setGoals(7);
        AppDatabase.getInstance(activity).playerMatchStatDao().insert(stored);
        assertEquals("7", text(row(player(match, 10105).getWindow().getDecorView(), 0), R.id.tv_value_three));
    }
}
