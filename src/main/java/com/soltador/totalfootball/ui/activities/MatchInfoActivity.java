/*
 * Shows a single match taken from the launching intent's "key_match" extra: a header with team
 * names, score and status, above a tabbed ViewPager of detail fragments. onCreate finishes at once
 * if the toolbar or the match is missing; otherwise it tints the toolbar, fills the header, builds
 * the tabs and shows an interstitial ad. Only a finished match, whose status equals the full-time,
 * extra-time or penalties string resource, gets stats, events, commentary and lineup tabs, each
 * one only when the match's matching flag is true. The info tab is always added last. Each tab
 * fragment receives the match and its own tab index as arguments.
 */
package com.soltador.totalfootball.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.ui.fragments.MatchActionFragment;
import com.soltador.totalfootball.ui.fragments.MatchEventsFragment;
import com.soltador.totalfootball.ui.fragments.MatchInfoFragment;
import com.soltador.totalfootball.ui.fragments.MatchLineupFragment;
import com.soltador.totalfootball.ui.fragments.MatchStatsFragment;
import com.soltador.totalfootball.util.AdsHelper;
import com.soltador.totalfootball.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_local_team)
    TextView tvLocalTeam;

    @BindView(R.id.tv_visitor_team)
    TextView tvVisitorTeam;

    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.tv_timer)
    TextView tvTimer;

    @BindView(R.id.ad_view)
    AdView adView;

    /**
     * Read once in onCreate; every later method assumes it is non-null, which holds because
     * onCreate finishes the activity otherwise.
     */
    private Match match;

    private AppController app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_match_info);

        ButterKnife.bind(this);

        app = (AppController) getApplication();

        match = getIntent().getParcelableExtra("key_match");

        // Without a match there is nothing to show, so the else branch closes the screen before
        // any header or tab code can dereference it.
        if (toolbar != null && match != null) {

            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            applyToolbarColors();
            showMatchHeader();
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);

            // Show Interstitial Ad
            AdsHelper.showInterstitialAd();

        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_match_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Respond to the action bar's Up/Home button
        if (id == android.R.id.home) {
            // Up closes this screen and returns to whatever launched it.
            finish();
        } else if (id == R.id.action_share) {
            AppUtils.share(this, String.format(getResources().getString(R.string.invitation_title),
                                    getString(R.string.app_name)),
                                    String.format(getResources().getString(R.string.invitation_message),
                                    getResources().getString(R.string.app_name),
                                    getResources().getString(R.string.web_link)));
        }

        // The super call runs for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    private void setupViewPager(ViewPager viewPager) {

        MatchPagerAdapter adapter = new MatchPagerAdapter(getSupportFragmentManager());

        // pos counts the tabs added so far, and each post-increment hands out the next index. For
        // example, a finished match with only stats and lineup data gives stats 0, lineup 1 and
        // info 2.
        int pos = 0;

        // Comparison is case-sensitive here, while showMatchHeader matches the same statuses
        // ignoring case.
        if (match.getStatus().equals(getString(R.string.ft)) ||
                match.getStatus().equals(getString(R.string.aet)) ||
                match.getStatus().equals(getString(R.string.pen))) {

            if (match.isStats())
                adapter.addFragment(attachMatchArgs(MatchStatsFragment.newInstance(), pos++), getString(R.string.stats));

            if (match.isEvents())
                adapter.addFragment(attachMatchArgs(MatchEventsFragment.newInstance(), pos++), getString(R.string.events));

            if (match.isCommentary())
                adapter.addFragment(attachMatchArgs(MatchActionFragment.newInstance(), pos++), getString(R.string.action));

            if (match.isLineup())
                adapter.addFragment(attachMatchArgs(MatchLineupFragment.newInstance(), pos++), getString(R.string.lineups));
        }

        // Info takes the current pos without incrementing because it is always the last tab; for a
        // match that is not finished it is the only tab, at index 0.
        adapter.addFragment(attachMatchArgs(MatchInfoFragment.newInstance(), pos), getString(R.string.info));

        viewPager.setAdapter(adapter);
    }

    /**
     * Each call makes a fresh Bundle holding the shared match and the fragment's tab index, then
     * returns the same fragment so it can be passed straight into addFragment.
     */
    private Fragment attachMatchArgs(Fragment fragment, int pos) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_match", match);
        bundle.putInt("key_position", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void applyToolbarColors() {

        int layoutColor = ContextCompat.getColor(app, R.color.colorPrimary);
        int textColor = ContextCompat.getColor(app, android.R.color.white);

        if (toolbar != null) {

            // Set the background color
            toolbar.setBackgroundColor(layoutColor);

            // Set the title color
            toolbar.setTitleTextColor(textColor);

            // Set the navigation icon color
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                // Wrapping lets DrawableCompat apply a tint across API levels, and mutate() keeps
                // the tint from changing other drawables that share the same constant state.
                navigationIcon = DrawableCompat.wrap(navigationIcon);
                DrawableCompat.setTint(navigationIcon.mutate(), textColor);
                toolbar.setNavigationIcon(navigationIcon);
            }

            // Set the overflow menu color
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                overflowIcon = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(overflowIcon.mutate(), textColor);
                toolbar.setOverflowIcon(overflowIcon);
            }
        }
    }

    /**
     * The score and a status label are filled only for the three finished statuses. Abandoned and
     * postponed matches get only a label in tvTimer, and any other status leaves the score and
     * timer as the layout defines them.
     */
    private void showMatchHeader() {

        String localTeam = match.getLocalTeamName();
        String visitorTeam = match.getVisitorTeamName();

        tvLocalTeam.setText(localTeam);
        tvVisitorTeam.setText(visitorTeam);

        if (match.getStatus().equalsIgnoreCase(getString(R.string.ft)) ||
                match.getStatus().equalsIgnoreCase(getString(R.string.aet)) ||
                match.getStatus().equalsIgnoreCase(getString(R.string.pen))) {

            // The timer view is made visible only on this path, before its text is chosen below.
            tvTimer.setVisibility(View.VISIBLE);

            if (match.getStatus().equalsIgnoreCase(getString(R.string.pen))) {

                // For penalties, each side's text is formatted from its penalty value and its
                // score, with the arguments in opposite order for local and visitor, and both
                // halves are then joined through the match_status format.
                String local = String.format(getString(R.string.penalty_local), match.getPenaltyLocal(), String.valueOf(match.getLocalTeamScore()));
                String visitor = String.format(getString(R.string.penalty_visitor), String.valueOf(match.getVisitorTeamScore()), match.getPenaltyVisitor());

                tvScore.setText(String.format(getString(R.string.match_status), local, visitor));

                tvTimer.setText(R.string.pen);

            } else if (match.getStatus().equalsIgnoreCase(getString(R.string.aet))) {

                String local = String.valueOf(match.getLocalTeamScore());
                String visitor = String.valueOf(match.getVisitorTeamScore());

                tvScore.setText(String.format(getString(R.string.match_status), local, visitor));

                tvTimer.setText(R.string.aet);

            } else {

                String local = String.valueOf(match.getLocalTeamScore());
                String visitor = String.valueOf(match.getVisitorTeamScore());

                tvScore.setText(String.format(getString(R.string.match_status), local, visitor));

                tvTimer.setText(R.string.ft);
            }

        } else if (match.getStatus().equalsIgnoreCase(getString(R.string.aban))) {

            tvTimer.setText(R.string.aban);

        } else if (match.getStatus().equalsIgnoreCase(getString(R.string.postpo))) {

            tvTimer.setText(R.string.pp);

        }

        // Show Banner Ad
        AdsHelper.showBannerAd(adView);
    }

    /**
     * Keeps fragments and titles as parallel lists, so index i holds both the page and its tab
     * title. setupViewPager makes every addFragment call before setAdapter, so the count the pager
     * sees never changes afterwards.
     */
    class MatchPagerAdapter extends FragmentPagerAdapter {

        private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public MatchPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(android.support.v4.app.Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
