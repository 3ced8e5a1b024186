/*
 * Runs the app's main screen, where a navigation drawer swaps fragments into one container under a
 * toolbar with a drawer toggle and a banner ad. On a fresh start, onCreate binds the views,
 * installs the toolbar and commits a MatchFragment with request type 6. From then on,
 * onNavigationItemSelected replaces the container's fragment with one chosen per drawer item,
 * passing "key_request_type" and sometimes "key_position" in its arguments, or it opens settings
 * or a share sheet. The shouldAnimateToolbar flag is set only on a fresh start and is consumed in
 * onCreateOptionsMenu, so the toolbar slide-in and ad load run once per launch and not after the
 * activity is recreated.
 */
package com.soltador.totalfootball.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.ui.fragments.CompetitionFragment;
import com.soltador.totalfootball.ui.fragments.FavouritesFragment;
import com.soltador.totalfootball.ui.fragments.MatchFragment;
import com.soltador.totalfootball.ui.fragments.StandingFragment;
import com.soltador.totalfootball.util.AdsHelper;
import com.soltador.totalfootball.util.AppUtils;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ad_view)
    AdView adView;

    /**
     * True only between a fresh onCreate and the first onCreateOptionsMenu; a recreated instance
     * keeps the default false, so the intro animation is skipped.
     */
    private boolean shouldAnimateToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Fills the @BindView fields below through the generated binding; it must run before
        // toolbar, drawer or navigationView is used.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (savedInstanceState == null)
            shouldAnimateToolbar = true;

        // Set the match fragment as the default up on app launch
        // Later selected items will override this but that's fine.
        Bundle bundle = new Bundle();
        // Request type 6 matches the nav_next_matches branch, so the default screen is the same as
        // picking that drawer item, except that no "key_position" is set here.
        bundle.putInt("key_request_type", 6);

        // The fragment is built on every create but only committed when there is no saved state.
        Fragment fragment = MatchFragment.newInstance();
        fragment.setArguments(bundle);

        // Only a fresh start places it; after a rotation or restore the container keeps the
        // section the manager restored.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }

        // The toggle ties the toolbar's navigation icon to the drawer; syncState sets the icon to
        // the drawer's current open or closed state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // Set the listener to handle navigation drawer navigation selection
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open start drawer; only a closed drawer lets back reach the default
        // handling.
        if (drawer != null) {

            if (drawer.isDrawerOpen(GravityCompat.START)) {

                drawer.closeDrawer(GravityCompat.START);

            } else {

                super.onBackPressed();

            }

        } else {

            super.onBackPressed();

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        if (shouldAnimateToolbar) {

            // The flag is cleared before animating, so later menu rebuilds within the same
            // instance don't replay the slide-in or request another banner.
            shouldAnimateToolbar = false;

            animateToolbar();

        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation item selection
        int id = item.getItemId();

        int requestType;

        // Stays null for the settings and share items, which launch something else instead of
        // swapping the container.
        Fragment fragment = null;

        Bundle bundle = new Bundle();

        if (id == R.id.nav_next_matches) {

            requestType = 6;

            bundle.putInt("key_request_type", requestType);

            bundle.putInt("key_position", 0);

            fragment = MatchFragment.newInstance();

        } else if (id == R.id.nav_matches) {

            requestType = 1;

            bundle.putInt("key_request_type", requestType);

            bundle.putInt("key_position", 0);

            fragment = MatchFragment.newInstance();

        } else if (id == R.id.nav_standings) {

            requestType = 1;

            bundle.putInt("key_request_type", requestType);

            bundle.putInt("key_position", 0);

            fragment = StandingFragment.newInstance();

        } else if (id == R.id.nav_competitions) {

            requestType = 1;

            bundle.putInt("key_request_type", requestType);

            fragment = CompetitionFragment.newInstance();

        } else if (id == R.id.nav_favourites) {

            requestType = 1;

            bundle.putInt("key_request_type", requestType);

            fragment = FavouritesFragment.newInstance();

        } else if (id == R.id.nav_settings) {

            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);

        } else if (id == R.id.nav_share) {

            AppUtils.share(this, String.format(getResources().getString(R.string.invitation_title),
                    getString(R.string.app_name)),
                    String.format(getResources().getString(R.string.invitation_message),
                            getResources().getString(R.string.app_name),
                            getResources().getString(R.string.web_link)));

        } else {

            // Any other item id falls back to a MatchFragment with request type 1 and no position.
            requestType = 1;

            bundle.putInt("key_request_type", requestType);

            fragment = MatchFragment.newInstance();
        }

        // A transaction runs only when a branch picked a fragment; replace removes whatever
        // fragment was in the container.
        if (fragment != null) {

            fragment.setArguments(bundle);

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }

        // The drawer closes for every selection, including settings and share.
        drawer.closeDrawer(GravityCompat.START);

        // Returning true marks the tapped item as handled and selected in the drawer.
        return true;
    }

    /**
     * Starts the toolbar one standard toolbar height (56 dp in pixels) above its resting place and
     * slides it back down over 300 ms after a 300 ms delay, then asks for the banner ad.
     */
    private void animateToolbar() {
        // Translate Toolbar
        int toolbar_height = AppUtils.dpToPx(56);

        toolbar.setTranslationY(-toolbar_height);
        toolbar.animate()
                .translationY(0)
                .setDuration(300)
                .setStartDelay(300);

        // Show Banner Ad
        AdsHelper.showBannerAd(adView);
    }
}
