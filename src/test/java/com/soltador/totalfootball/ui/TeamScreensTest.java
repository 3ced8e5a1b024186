/*
 * Drives the launch path from the splash screen into the team screen and exercises each of its
 * three tabs against the test server. launcher resolves the splash's launcher entry from the
 * package manager, so each test starts as the system would. tab builds the splash, follows the
 * activity it starts, selects a tab and returns the visible fragment's view. Tests then pump the
 * server with idleUntil until the view reaches a stated state, tap rows, and check the next
 * started activity and its parcelable extras through next.
 */
package com.soltador.totalfootball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.TestServer;
import com.soltador.totalfootball.model.AppPreferences;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.data.Squad;
import com.soltador.totalfootball.model.data.Standing;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.ui.activities.MatchInfoActivity;
import com.soltador.totalfootball.ui.activities.NextMatchActivity;
import com.soltador.totalfootball.ui.activities.PlayerInfoActivity;
import com.soltador.totalfootball.ui.activities.SettingsActivity;
import com.soltador.totalfootball.ui.activities.SplashActivity;
import com.soltador.totalfootball.ui.activities.StandingInfoActivity;
import com.soltador.totalfootball.ui.activities.TeamsActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-5: the launcher opens the team screen; its Season, Matches and Squad tabs, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class TeamScreensTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one begins with the server answering; tests that need a
        // dead server redirect it afterwards.
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.clear();
    }

    /** SplashActivity's entry among the manifest's launcher activities. */
    private static Intent launcher() {
        // The package is fixed here, so the query only returns launcher activities declared for
        // that package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.soccer.manunited.calendar");
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            // Matching on the class name picks the splash out of any number of launcher entries;
            // the returned intent keeps the action and category and adds an explicit component.
            if (info.activityInfo.name.equals(SplashActivity.class.getName())) {
                return new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        // A manifest that does not list the splash as a launcher makes every test that calls
        // launcher or tab fail here.
        throw new AssertionError("SplashActivity is no launcher");
    }

    /** The team screen the launcher opens, on the given tab; returns the tab's view. */
    private static View tab(int index, TeamsActivity[] teams) {
        // setup drives the splash through its lifecycle, which is where it starts the team screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // The one-element array works as an out parameter: the caller keeps the activity to read
        // its started intents later, while the method itself returns the tab's view.
        teams[0] = Robolectric.buildActivity(TeamsActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((TabLayout) teams[0].findViewById(R.id.tabs)).getTabAt(index).select();
        // Selecting a tab posts work to the main looper; idling runs it so that the tab's fragment
        // is created and marked visible.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the fragment whose user-visible hint is set; get throws if no fragment is visible.
        return teams[0].getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getUserVisibleHint()).findFirst().get().getView();
    }

    private static Intent next(TeamsActivity teams, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes taps again once the tap is handled
        // getNextStartedActivity removes the intent it returns from the queue, so each call checks
        // one new launch; if nothing was started, the assertion fails on a null intent.
        Intent intent = shadowOf(teams).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the search icon and types, as a user does (the keyboard capitalises). */
    private static void search(TeamsActivity teams, String query) {
        // The click expands the search view before any query is set.
        teams.findViewById(R.id.action_search).performClick();
        // The SearchView is reached through the toolbar's menu item; setQuery is called with
        // submit false, so no submit event fires.
        Toolbar toolbar = teams.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    private static String text(View root, int id) {
        // Throws if the id is absent under root or does not name a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void launchOpensTheAssetTeam() {
        TestServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(TeamsActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 would mean the extra is missing; the splash puts request type 3 in the
        // intent for the team read from assets.
        assertEquals(3, intent.getIntExtra("key_request_type", 0));
        assertEquals("Alderport Rovers", ((Team) intent.getParcelableExtra("key_team")).getTeamName());
        // The splash finishes itself once it has started the team screen.
        assertTrue(splash.isFinishing());
        // Each tab's fragment is told its own place.
        TeamsActivity teams = Robolectric.buildActivity(TeamsActivity.class, intent).setup().get();
        ViewPager pager = teams.findViewById(R.id.viewpager);
        // Each of the three pages carries key_position equal to its own index, so page 2's
        // fragment reads 2.
        for (int i = 0; i < 3; i++) {
            assertEquals(i, ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getArguments().getInt("key_position"));
        }
    }

    /**
     * The team file is read through AppController.getInstance(); an application whose assets are
     * only the system's has no such file, as when the app is packed without it.
     */
    @Test
    public void unreadableTeamFileGivesTheToastAndOpensNothing() throws Exception {
        // Replacing the static instance field makes every AppController.getInstance() call made by
        // the splash return an application whose assets come from a bare AssetManager.
        Field instance = AppController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object app = instance.get(null);
        // The no-argument constructor is not public, so reflection builds the instance.
        AssetManager systemOnly = AssetManager.class.getDeclaredConstructor().newInstance();
        instance.set(null, new AppController() {
            @Override
            public AssetManager getAssets() {
                return systemOnly;
            }
        });
        // The finally block puts the real application back even when an assertion fails, so later
        // tests in the same process see it again.
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
            // A null result means the splash started no activity at all.
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertEquals("Something went wrong, please try later.", ShadowToast.getTextOfLatestToast());
            assertTrue(splash.isFinishing());
        } finally {
            instance.set(null, app);
        }
    }

    @Test
    public void teamScreenSeasonTabShowsNextMatchRecentFormAndStanding() {
        TeamsActivity[] teams = new TeamsActivity[1];
        View season = tab(0, teams);
        // The standings block turns visible only once data has loaded, so waiting on it means the
        // tab's requests have answered.
        TestServer.idleUntil(() -> season.findViewById(R.id.layout_standings).getVisibility() == View.VISIBLE);

        assertEquals("Verdania League", text(season, R.id.tv_competition));
        assertEquals("SALTMARSH UNITED", text(season, R.id.tv_opposition));
        LinearLayout form = season.findViewById(R.id.layout_recent_form);
        // One child per recent result, five in all; child 0 is the win that is tapped further
        // down.
        assertEquals(5, form.getChildCount());
        assertEquals("W", text(form.getChildAt(0), R.id.tv_status));
        assertEquals("Verdania League: position 2", text(season, R.id.tv_standing_competition));
        assertEquals("7", text(season, R.id.tv_points));

        season.findViewById(R.id.layout_next_match).performClick();
        // Tapping the next-match block opens the next-match screen on match 509, the same match
        // the Matches tab opens from its first unplayed row.
        assertEquals(509, ((Match) next(teams[0], NextMatchActivity.class).getParcelableExtra("key_match")).getMatchId());
        form.getChildAt(0).performClick();
        // A recent-form row opens match info with both the match and the team shown on this
        // screen.
        Intent info = next(teams[0], MatchInfoActivity.class);
        assertEquals(608, ((Match) info.getParcelableExtra("key_match")).getMatchId());
        assertEquals(101, ((Team) info.getParcelableExtra("key_team")).getTeamId());
        season.findViewById(R.id.layout_standings).performClick();
        assertEquals(1001, ((Standing) next(teams[0], StandingInfoActivity.class).getParcelableExtra("key_standing")).getCompetitionId());
        // clickMenuItem calls the activity's menu handling directly, without opening the overflow
        // menu.
        shadowOf(teams[0]).clickMenuItem(R.id.action_settings);
        next(teams[0], SettingsActivity.class);
        shadowOf(teams[0]).clickMenuItem(R.id.action_share);
        // Sharing starts a chooser that wraps a send intent, so the started intent is read
        // directly instead of through next, which checks a component class.
        Intent share = shadowOf(teams[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void matchesTabOpensOnTheFirstUnplayedMatchWithAdsAndSearch() {
        TeamsActivity[] teams = new TeamsActivity[1];
        RecyclerView list = tab(1, teams).findViewById(R.id.recycler_view);
        // the team's 9 matches with an ad row after the 8th
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // View type 3 at adapter position 8 is the ad row; the nine matches fill the other nine
        // positions.
        assertEquals(3, list.getAdapter().getItemViewType(8));
        // 7 played matches come first
        assertEquals(7, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // Position 7 is the first unplayed match, so tapping it opens the next-match screen
        // instead of match info.
        list.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertEquals(509, ((Match) next(teams[0], NextMatchActivity.class).getParcelableExtra("key_match")).getMatchId());
        // After scrolling, a looper idle is needed so that the row at position 0 is laid out and
        // has a view holder to tap.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 is a played match, so it opens match info on match 501.
        assertEquals(501, ((Match) next(teams[0], MatchInfoActivity.class).getParcelableExtra("key_match")).getMatchId());

        search(teams[0], "Kestrel");
        // A capitalised query leaves three rows.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void squadTabGroupsPlayersByPositionAndOpensThePlayer() {
        TeamsActivity[] teams = new TeamsActivity[1];
        RecyclerView list = tab(2, teams).findViewById(R.id.recycler_view);
        // 6 players under 4 headers
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Headers sit at children 0 and 2, so the goalkeepers group holds one player, child 1,
        // which is tapped next.
        assertEquals("Goalkeepers", text(list.getChildAt(0), R.id.tv_header));
        assertEquals("Defenders", text(list.getChildAt(2), R.id.tv_header));

        list.getChildAt(1).performClick();
        Intent player = next(teams[0], PlayerInfoActivity.class);
        // The squad extra carries player 10101 and the team extra carries team 101, the team the
        // launcher opened.
        assertEquals(10101, ((Squad) player.getParcelableExtra("key_squad")).getPlayerId());
        assertEquals(101, ((Team) player.getParcelableExtra("key_team")).getTeamId());

        // a search that finds nothing does not stop the next one
        search(teams[0], "zzz");
        // Waiting for the empty result first makes sure the second query is applied after it, not
        // before.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        search(teams[0], "Wetherby");
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void squadTabWithTheServerDownAndNothingStoredShowsItsEmptyText() {
        // With requests failing and no stored squad, the tab has no data to show.
        TestServer.pointAtStoppedServer();
        TeamsActivity[] teams = new TeamsActivity[1];
        View squad = tab(2, teams);
        // The progress bar turning GONE marks the end of the failed load; only after that are the
        // empty text and the hidden list checked.
        TestServer.idleUntil(() -> squad.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, squad.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, squad.findViewById(R.id.recycler_view).getVisibility());
    }
}
