/*
 * Starts the main screen from its resolved launcher entry and walks its drawer sections, searches,
 * share action and the screens they open, against the test server. Rows are read without relying
 * on layout: row creates and binds a fresh view holder for a position, and text joins every
 * TextView beneath it, each followed by a space. shown pumps the server until the rows contain a
 * given text, then returns them; tap finds a row by its full text and clicks its name. pick
 * chooses a drawer item and asserts that the container then holds exactly one fragment.
 */
package com.soltador.totalfootball.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.TestServer;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.ui.fragments.StandingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen from its launcher entry, its drawer sections and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The controller is kept so tests can recreate, pause and resume this same activity; main is
     * reassigned after a recreate.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(AppController.getInstance().getPackageName());
        // findFirst().get() throws if the main screen is not among the package's launcher
        // activities, which stops every test at setup.
        ActivityInfo entry = AppController.getInstance().getPackageManager().queryIntentActivities(launch, 0).stream()
                .map(info -> info.activityInfo).filter(info -> info.name.equals(MainActivity.class.getName())).findFirst().get();
        launch.setClassName(entry.packageName, entry.name);
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        TestServer.clear();
    }

    /** Row i of the list under root, bound through its adapter. */
    static View row(View root, int i) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder directly yields a row for any position, even one the list
        // never laid out; the holder is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The texts of each row of the list under root. */
    static List<String> rows(View root) {
        RecyclerView.Adapter adapter = ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter();
        List<String> rows = new ArrayList<>();
        // A missing adapter gives an empty list; a row with texts "1", "Kestrel Vale FC" and "7"
        // gives "1 Kestrel Vale FC 7 ", trimmed to "1 Kestrel Vale FC 7".
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) rows.add(text(row(root, i)).trim());
        return rows;
    }

    private static String text(View view) {
        // Each TextView adds its text and a space, even when empty, which is why some expected
        // rows hold two spaces, as in "15:00  Saltmarsh United".
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            text.append(text(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    /** The rows of the list under root once one of them contains the given text. */
    static List<String> shown(View root, String text) {
        // The text is looked for in the joined string of all rows, so it only has to appear
        // somewhere, not fill a row.
        TestServer.idleUntil(() -> rows(root).toString().contains(text));
        return rows(root);
    }

    /** Taps the name in the given row. */
    static void tap(View root, String row) {
        // indexOf gives -1 when no row equals the text exactly, and row then fails on that
        // position.
        row(root, rows(root).indexOf(row)).findViewById(R.id.tv_name).performClick();
    }

    /** Picks a drawer item; the container then holds one section, which is returned. */
    private View pick(int item) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        // Running pending transactions makes the drawer's fragment change take effect before the
        // fragments are counted.
        main.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    /**
     * Matches a date header: two digits, a word and four digits, separated by spaces.
     */
    private static final String DATE = "\\d\\d \\w+ \\d{4}";
    /**
     * Group headers interleave with "position team points" rows; the standings spinner test and
     * the competition's table tab both expect this list.
     */
    private static final List<String> CUP_TABLE = Arrays.asList("Group A", "1 Alderport Rovers 4", "2 Tarvik Harbour SC 4",
            "3 Millbrook Athletic 0", "Group B", "1 Kestrel Vale FC 4", "2 Brenholm City 3", "3 Saltmarsh United 1");

    @Test
    public void opensOnTheNextMatchesGroupedByCompetition() {
        List<String> rows = shown(main.findViewById(R.id.fragment_container), "Club Friendlies");
        assertEquals("Upcoming matches", main.getSupportActionBar().getTitle());
        // Five rows: two competition headers, two league matches and one friendly.
        assertEquals(5, rows.size());
        assertEquals("Verdania League", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).endsWith("Verdania League (Verdania) Alderport Rovers 15:00  Saltmarsh United"));
        assertTrue(rows.get(2), rows.get(2).endsWith("Millbrook Athletic 17:30  Kestrel Vale FC"));
        assertEquals("Club Friendlies", rows.get(3));
        assertTrue(rows.get(4), rows.get(4).endsWith("Club Friendlies Tarvik Harbour SC 18:00  Brenholm City"));
    }

    @Test
    public void drawerShowsEachSectionInPlaceOfTheLast() {
        shown(main.findViewById(R.id.fragment_container), "Club Friendlies");
        View matches = pick(R.id.nav_matches);
        // The stored matches, shown before the server's answer, are grouped by date too.
        assertTrue(rows(matches).toString(), rows(matches).get(0).matches(DATE));
        List<String> rows = shown(matches, "2 - 1 FT Kestrel Vale FC");
        assertEquals("Matches", main.getSupportActionBar().getTitle());
        assertTrue(rows.get(1), rows.get(1).endsWith("Alderport Rovers 2 - 1 FT Kestrel Vale FC"));
        assertTrue(rows.get(rows.size() - 1).endsWith("Kestrel Vale FC 17:30  Saltmarsh United"));
        // Seven rows are date headers, one per match day in the list.
        assertEquals(7, rows.stream().filter(row -> row.matches(DATE)).count());

        View standings = pick(R.id.nav_standings);
        assertEquals(Arrays.asList("1 Kestrel Vale FC 7", "2 Alderport Rovers 7", "3 Saltmarsh United 4",
                "4 Millbrook Athletic 3"), shown(standings, "Millbrook"));
        ((Spinner) standings.findViewById(R.id.spinner)).setSelection(1);
        // Spinner index 1 switches the standings to the cup, whose table is split into groups.
        assertEquals(CUP_TABLE, shown(standings, "Group A"));
        assertEquals("Standings", main.getSupportActionBar().getTitle());
        // A rotation keeps the section that was shown, alone in the container.
        main = controller.recreate().get();
        // After recreate, only one fragment may exist, so the restored section is not stacked on a
        // new one.
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof StandingFragment);

        assertEquals(Arrays.asList("Verdania League Verdania", "Harbour Indoor Cup International",
                "Club Friendlies International"), shown(pick(R.id.nav_competitions), "Club Friendlies"));
        assertEquals("Competitions", main.getSupportActionBar().getTitle());
        // Favourites are empty until a team is starred.
        assertEquals(0, rows(pick(R.id.nav_favourites)).size());
        assertEquals("Favourites", main.getSupportActionBar().getTitle());
        pick(R.id.nav_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the open drawer; the second, with the drawer closed,
        // finishes the activity.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Ends the drawer's slide, which runs as the screen is drawn. */
    private static void settle(DrawerLayout drawer) {
        // Advancing the clock by a second lets the slide's frames run; computeScroll then applies
        // the drawer's final position, and the last idle runs whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareOffersTheInvitationThroughAChooser() {
        pick(R.id.nav_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Try Football Calendar", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I follow my team's fixtures, results and table with Football Calendar: "
                + "https://football-calendar.example.com/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A query with capitals finds the names shown with them. */
    @Test
    public void searchesIgnoreCase() {
        View competitions = pick(R.id.nav_competitions);
        shown(competitions, "Club Friendlies");
        // The capitalised query must still match "Harbour Indoor Cup".
        search("Cup");
        TestServer.idleUntil(() -> rows(competitions).size() == 1);
        assertEquals(Arrays.asList("Harbour Indoor Cup International"), rows(competitions));
        View standings = pick(R.id.nav_standings);
        shown(standings, "Millbrook");
        search("Rovers");
        TestServer.idleUntil(() -> rows(standings).size() == 1);
        assertEquals(Arrays.asList("2 Alderport Rovers 7"), rows(standings));
    }

    private void search(String query) {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // Acting on the search item expands its view before the query is typed.
        menu.performIdentifierAction(R.id.action_search, 0);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    @Test
    public void competitionTapOpensItsMatchesAndTable() {
        View competitions = pick(R.id.nav_competitions);
        shown(competitions, "Harbour Indoor Cup");
        tap(competitions, "Harbour Indoor Cup International");
        CompetitionsActivity activity = Robolectric.buildActivity(CompetitionsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // Waiting for "Pen." makes sure the penalty result row has loaded along with the rest.
        List<String> matches = shown(tabs.get(0).getView(), "Pen.");
        assertTrue(matches.get(0).matches(DATE));
        // Eight rows name the cup; row 8 is the penalty-decided draw, shown as "(4) 1 - 1 (3)
        // Pen.".
        assertEquals(8, matches.stream().filter(row -> row.contains(" Harbour Indoor Cup ")).count());
        assertTrue(matches.get(8).endsWith("Alderport Rovers (4) 1 - 1 (3) Pen. Kestrel Vale FC"));
        assertEquals(CUP_TABLE, shown(tabs.get(1).getView(), "Group A"));
        assertEquals("Harbour Indoor Cup", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void starredTeamIsListedAmongTheFavourites() {
        View favourites = pick(R.id.nav_favourites);
        shadowOf(main).clickMenuItem(R.id.action_edit);
        // Main is paused while the editor runs and resumed before the editor stops and is
        // destroyed, the order of returning from another screen.
        controller.pause();
        ActivityController<FavouritesActivity> editor = Robolectric.buildActivity(FavouritesActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        View teams = editor.get().findViewById(android.R.id.content);
        // The editor lists six rows.
        assertEquals(6, shown(teams, "Kestrel Vale FC").size());
        tap(teams, "Kestrel Vale FC");
        editor.pause();
        controller.resume();
        editor.stop().destroy();
        // The starred team is now the only favourite.
        assertEquals(Arrays.asList("Kestrel Vale FC"), rows(favourites));
        tap(favourites, "Kestrel Vale FC");
        Intent team = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamsActivity.class.getName(), team.getComponent().getClassName());
        // The favourite row opens the team screen on team 102.
        assertEquals(102, ((Team) team.getParcelableExtra("key_team")).getTeamId());
    }
}
