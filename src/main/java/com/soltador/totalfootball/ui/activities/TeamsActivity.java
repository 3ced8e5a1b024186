/*
 * Shows one team across three swipeable tabs, season, matches and squad, for a Team passed in the
 * Intent under "key_team". onCreate reads the team and a request type, colours the toolbar, builds
 * a pager adapter holding one fragment per tab and links the tab strip to the pager before
 * starting the ads. Each tab fragment receives the request type, the team and its own tab position
 * as arguments. Without a toolbar or a team the activity finishes at once.
 */
package com.soltador.totalfootball.ui.activities;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.ui.fragments.MatchFragment;
import com.soltador.totalfootball.ui.fragments.SquadFragment;
import com.soltador.totalfootball.ui.fragments.TeamSeasonFragment;
import com.soltador.totalfootball.util.AdsHelper;
import com.soltador.totalfootball.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.ad_view)
    AdView adView;
    private Team team;
    /**
     * Read from the Intent in onCreate and passed to every tab fragment; stays 3 when the Intent
     * carries no value.
     */
    private int requestType = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        requestType = intent.getIntExtra("key_request_type", 3);
        team = intent.getParcelableExtra("key_team");

        // No team means no tabs can be built, so the activity finishes instead.
        if (toolbar != null && team != null) {
            setSupportActionBar(toolbar);

            styleToolbar();
            setupViewPager(viewPager);
            // The tabs take their count and titles from the pager adapter, which setupViewPager
            // has already set by this point.
            tabLayout.setupWithViewPager(viewPager);

            AdsHelper.showBannerAd(adView);
            AdsHelper.showInterstitialAd();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While fragments sit on the back stack, a back press pops the fragment manager's back stack;
        // only an empty back stack lets the default back handling close the activity.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_team, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the screen and then falls through to the superclass call below.
            case android.R.id.home:
                finish();
                break;
            // Share offers the app's invitation, as the other screens do, with no superclass call.
            case R.id.action_share:
                AppUtils.share(this, String.format(getString(R.string.invitation_title), getString(R.string.app_name)),
                        String.format(getString(R.string.invitation_message), getString(R.string.app_name),
                                getString(R.string.web_link)));
                return true;
            case R.id.action_settings:
                // Settings opens SettingsActivity, and the event still reaches the superclass
                // afterwards.
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsIntent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupViewPager(ViewPager viewPager) {
        TeamsPagerAdapter adapter = new TeamsPagerAdapter(getSupportFragmentManager());

        // One Bundle carries the request type and team; each fragment gets its own copy, taken
        // after key_position is set to 0 for season, 1 for matches and 2 for squad.
        Bundle bundle = new Bundle();
        bundle.putInt("key_request_type", requestType);
        bundle.putParcelable("key_team", team);

        bundle.putInt("key_position", 0);
        Fragment seasonFragment = TeamSeasonFragment.newInstance();
        seasonFragment.setArguments(new Bundle(bundle));
        // The order of addFragment calls fixes the tab order, so season is page 0, matches 1 and
        // squad 2, matching the key_position values.
        adapter.addFragment(seasonFragment, getString(R.string.season));

        bundle.putInt("key_position", 1);
        Fragment matchesFragment = MatchFragment.newInstance();
        matchesFragment.setArguments(new Bundle(bundle));
        adapter.addFragment(matchesFragment, getString(R.string.menu_matches));

        bundle.putInt("key_position", 2);
        Fragment squadFragment = SquadFragment.newInstance();
        squadFragment.setArguments(new Bundle(bundle));
        adapter.addFragment(squadFragment, getString(R.string.squad));

        // All three fragments are added before the adapter is set, so the pager sees three pages
        // from the start.
        viewPager.setAdapter(adapter);
    }

    /**
     * Colours the toolbar as StandingInfoActivity does: colorPrimary background, white title, and
     * white applied to the navigation and overflow icons when they exist.
     */
    private void styleToolbar() {
        int primary = ContextCompat.getColor(this, R.color.colorPrimary);
        int white = ContextCompat.getColor(this, android.R.color.white);
        if (toolbar != null) {
            toolbar.setBackgroundColor(primary);
            toolbar.setTitleTextColor(white);

            // Back icon
            Drawable upArrow = toolbar.getNavigationIcon();
            if (upArrow != null) {
                upArrow = DrawableCompat.wrap(upArrow);
                DrawableCompat.setTint(upArrow.mutate(), white);
                toolbar.setNavigationIcon(upArrow);
            }

            // Overflow menu icon
            Drawable overFlow = toolbar.getOverflowIcon();
            if (overFlow != null) {
                overFlow = DrawableCompat.wrap(overFlow);
                DrawableCompat.setTint(overFlow.mutate(), white);
                toolbar.setOverflowIcon(overFlow);
            }
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i in one belongs with index i in
     * the other; a position outside them throws IndexOutOfBoundsException.
     */
    class TeamsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TeamsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Adding fragment and title together here keeps both lists the same length.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
