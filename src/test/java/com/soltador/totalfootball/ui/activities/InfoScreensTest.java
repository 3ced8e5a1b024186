/*
 * Opens team 101's screen from the team parsed out of team.json, taps into the player and standing
 * detail screens, and checks what they show. Each tapped intent is passed through a Parcel before
 * the detail activity is built from it, so its extras must survive being written and read back.
 * laidOut waits until a list has rows, then measures and lays it out at a fixed 1080 by 6000 size
 * so its child views can be read. text reports a hidden field as "gone", which lets one string
 * assertion cover both visibility and content.
 */
package com.soltador.totalfootball.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.TestServer;
import com.soltador.totalfootball.model.data.PlayerStat;
import com.soltador.totalfootball.model.data.Squad;
import com.soltador.totalfootball.model.data.Standing;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.ui.fragments.SquadFragment;
import com.soltador.totalfootball.ui.fragments.TeamSeasonFragment;
import com.soltador.totalfootball.util.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Player screen and standing detail, reached by taps from team 101's tabs. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @After
    public void tearDown() {
        TestServer.clear();
    }

    private static Team team() {
        // Parses team.json with Gson on every call, so each test gets its own Team instance.
        return new Gson().fromJson(AppUtils.readFile("team.json"), Team.class);
    }

    private static TeamsActivity openTeam(int tab) {
        // Skips the splash: the intent carries only the team extra.
        TeamsActivity teams = Robolectric.buildActivity(TeamsActivity.class, new Intent().putExtra("key_team", team())).setup().get();
        ((ViewPager) teams.findViewById(R.id.viewpager)).setCurrentItem(tab);
        return teams;
    }

    private static View tabView(TeamsActivity teams, Class<? extends Fragment> type) {
        // Matches by type rather than visibility, so any page of that class that has been created
        // is found; otherwise an AssertionError names the missing type.
        for (Fragment f : teams.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static Intent tap(TeamsActivity teams, View view) {
        view.performClick();
        // Reads the activity started by the tap from the team screen; null if the tap started
        // nothing.
        return shadowOf(teams).getNextStartedActivity();
    }

    /** The intent as Android delivers it, through a Parcel. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed before reading; otherwise createFromParcel would start
        // at the end of the written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static RecyclerView laidOut(View screen) {
        RecyclerView recycler = screen.findViewById(R.id.recycler_view);
        TestServer.idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        // The 6000-pixel exact height leaves room for every row of these short lists, so
        // getChildAt reaches each one.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 6000);
        return recycler;
    }

    private static String text(View view, int id) {
        TextView textView = view.findViewById(id);
        // Both INVISIBLE and GONE give "gone"; only a VISIBLE field yields its text.
        return textView.getVisibility() == View.VISIBLE ? textView.getText().toString() : "gone";
    }

    @Test
    public void squadTapShowsThePlayerAndHisStatsPerCompetition() {
        TestServer.start();
        TeamsActivity teams = openTeam(2);
        RecyclerView squad = laidOut(tabView(teams, SquadFragment.class));
        View row = null;
        // Header rows have no tv_name and are skipped by the null check; if no name matches, row
        // stays null.
        for (int i = 0; i < squad.getChildCount(); i++) {
            TextView name = squad.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.getText().toString().equals("Aksel Brightwater")) row = squad.getChildAt(i);
        }
        Intent intent = tap(teams, row);
        // Squad keeps the age as a string; parsing it lets the expected text be built from the
        // same value, e.g. 27 gives "27 years".
        int age = Integer.parseInt(((Squad) intent.getParcelableExtra("key_squad")).getAge());

        PlayerInfoActivity player = Robolectric.buildActivity(PlayerInfoActivity.class, parcelled(intent)).setup().get();
        View screen = player.findViewById(android.R.id.content);
        assertEquals(age + " years", text(screen, R.id.tv_age));
        // The server gives no height or weight: both pairs are hidden.
        assertEquals("gone gone gone gone", text(screen, R.id.tv_height_header) + " " + text(screen, R.id.tv_height)
                + " " + text(screen, R.id.tv_weight_header) + " " + text(screen, R.id.tv_weight));
        assertEquals(Color.parseColor("#1E5AA8"), ((ColorDrawable) player.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals("Aksel Brightwater", player.getSupportActionBar().getTitle());

        // The stats list shares the recycler_view id with the squad list, so the same helper lays
        // it out.
        RecyclerView stats = laidOut(screen);
        assertEquals(2, stats.getAdapter().getItemCount());
        // split(" 20")[0] cuts the season off the competition text, so "VERDANIA LEAGUE 2020/2021"
        // leaves "VERDANIA LEAGUE".
        assertEquals("VERDANIA LEAGUE", text(stats.getChildAt(0), R.id.tv_competition).split(" 20")[0]);
        assertEquals("HARBOUR INDOOR CUP", text(stats.getChildAt(1), R.id.tv_competition).split(" 20")[0]);
    }

    @Test
    public void playerScreenShowsStoredStatsWhenTheServerIsDown() throws Exception {
        TestServer.pointAtStoppedServer();
        PlayerStat stored = new PlayerStat();
        stored.setId(1);
        stored.setPlayerId(10603);
        stored.setCompetitionName("Verdania League");
        stored.setSeason("2020/2021");
        stored.setGoals(7);
        // The stat row is stored before the activity opens, so it is present when the screen reads
        // stored stats for player 10603.
        AppDatabase.getInstance(AppController.getInstance()).playerStatDao().insertAll(Collections.singletonList(stored));
        Squad squad = new Squad();
        squad.setPlayerId(10603);
        squad.setName("Ivo Stern");
        // An age of "1" checks the singular "1 year"; a height is set and no weight is, so the
        // weight field must read "gone".
        squad.setAge("1");
        squad.setHeight("181 cm");

        PlayerInfoActivity player = Robolectric.buildActivity(PlayerInfoActivity.class,
                new Intent().putExtra("key_team", team()).putExtra("key_squad", squad)).setup().get();
        View screen = player.findViewById(android.R.id.content);
        assertEquals("1 year 181 cm gone", text(screen, R.id.tv_age) + " " + text(screen, R.id.tv_height) + " " + text(screen, R.id.tv_weight));
        RecyclerView stats = laidOut(screen);
        // Waiting for the progress bar to go means the failed request has finished, so the count
        // reflects stored data alone.
        TestServer.idleUntil(() -> player.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(1, stats.getAdapter().getItemCount());
        // The stored competition name appears in upper case followed by its season, and the goals
        // field shows 7.
        assertEquals("VERDANIA LEAGUE 2020/2021 7", text(stats.getChildAt(0), R.id.tv_competition) + " " + text(stats.getChildAt(0), R.id.tv_goals));
    }

    @Test
    public void standingTapShowsItsNineRowsWithGoalDifference() {
        TestServer.start();
        TeamsActivity teams = openTeam(0);
        View season = tabView(teams, TeamSeasonFragment.class);
        // Taps only after the standings block is visible, since before that no standing is bound
        // to it.
        TestServer.idleUntil(() -> season.findViewById(R.id.layout_standings).getVisibility() == View.VISIBLE);
        Intent intent = tap(teams, season.findViewById(R.id.layout_standings));
        Standing given = intent.getParcelableExtra("key_standing");

        StandingInfoActivity info = Robolectric.buildActivity(StandingInfoActivity.class, parcelled(intent)).setup().get();
        assertEquals("Alderport Rovers", info.getSupportActionBar().getTitle());
        RecyclerView rows = laidOut(info.findViewById(android.R.id.content));
        // Nine rows: competition and position, then played, won, drawn, lost, goals for, goals
        // against, goal difference and points.
        assertEquals(9, rows.getChildCount());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            shown.append(text(rows.getChildAt(i), R.id.tv_name)).append('=').append(text(rows.getChildAt(i), R.id.tv_points)).append(';');
        }
        // Goal difference is not a field of Standing; it is derived as scored minus against, e.g.
        // 12 for and 5 against gives 7.
        assertEquals("Verdania League=" + given.getPosition() + ";Played=" + given.getOverallGp() + ";Won=" + given.getOverallWin()
                + ";Drawn=" + given.getOverallDraw() + ";Lost=" + given.getOverallLoss() + ";Goals for=" + given.getOverallGoalScored()
                + ";Goals against=" + given.getOverallGoalAgainst() + ";Goal difference="
                + (given.getOverallGoalScored() - given.getOverallGoalAgainst()) + ";Points=" + given.getPoints() + ";", shown.toString());
    }
}
