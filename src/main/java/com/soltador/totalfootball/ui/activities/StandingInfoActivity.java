/*
 * Shows one team's league standing as a list of label and value rows, built from a Standing passed
 * in the launching Intent under "key_standing". onCreate binds the views, sets up and colours the
 * toolbar, fills a RecyclerView adapter with nine rows and then starts the banner and interstitial
 * ads. If the toolbar or the standing is missing, nothing is set up and the activity closes at
 * once.
 */
package com.soltador.totalfootball.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.data.Standing;
import com.soltador.totalfootball.model.data.StandingItem;
import com.soltador.totalfootball.ui.adapters.StandingInfoAdapter;
import com.soltador.totalfootball.util.AdsHelper;

import java.util.ArrayList;
import java.util.List;

public class StandingInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ad_view)
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standing_info);
        // Binding must follow setContentView, since the binding class looks up toolbar,
        // recycler_view and ad_view in the inflated layout and fails if any is absent.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        Standing standing = intent.getParcelableExtra("key_standing");

        // Both checks guard all setup below; with no standing there is nothing to show, so the
        // else branch finishes the activity instead of leaving an empty screen.
        if (toolbar != null && standing != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(standing.getTeamName());
            }

            styleToolbar();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
            recyclerView.setLayoutManager(layoutManager);
            // setHasFixedSize tells RecyclerView that content changes do not alter its own size;
            // the list here is built once and never changed afterwards.
            recyclerView.setHasFixedSize(true);

            // Row order is the display order: competition and position first, then played, won,
            // drawn, lost, goals for, goals against, goal difference and points.
            List<StandingItem> items = new ArrayList<>();
            // The first row takes the competition name itself as its label rather than a string
            // resource.
            items.add(new StandingItem(standing.getCompetitionName(), standing.getPosition()));
            items.add(new StandingItem(getString(R.string.played), standing.getOverallGp()));
            items.add(new StandingItem(getString(R.string.won), standing.getOverallWin()));
            items.add(new StandingItem(getString(R.string.drawn), standing.getOverallDraw()));
            items.add(new StandingItem(getString(R.string.lost), standing.getOverallLoss()));
            items.add(new StandingItem(getString(R.string.goals_for), standing.getOverallGoalScored()));
            items.add(new StandingItem(getString(R.string.goals_against), standing.getOverallGoalAgainst()));
            // Goal difference is computed here rather than read from the standing, e.g. 45 scored
            // and 30 against gives 15; it can be negative, e.g. 20 - 31 = -11.
            int goalDiff = standing.getOverallGoalScored() - standing.getOverallGoalAgainst();
            items.add(new StandingItem(getString(R.string.goal_difference), goalDiff));
            items.add(new StandingItem(getString(R.string.points), standing.getPoints()));
            StandingInfoAdapter adapter = new StandingInfoAdapter(items);
            recyclerView.setAdapter(adapter);

            // Ads start only after the list is filled, and both calls are skipped on the finish
            // path.
            AdsHelper.showBannerAd(adView);
            AdsHelper.showInterstitialAd();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes this screen, and the event is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void styleToolbar() {
        // White colours the title text and tints both icons.
        int primary = ContextCompat.getColor(this, R.color.colorPrimary);
        int white = ContextCompat.getColor(this, android.R.color.white);
        if (toolbar != null) {
            toolbar.setBackgroundColor(primary);
            toolbar.setTitleTextColor(white);

            // Back icon
            Drawable upArrow = toolbar.getNavigationIcon();
            // Either icon can be null, so each is handled only when present.
            if (upArrow != null) {
                upArrow = DrawableCompat.wrap(upArrow);
                // mutate() gives this drawable its own state, so changes made through
                // DrawableCompat.setTint do not reach other drawables loaded from the same resource; the
                // result is then set back on the toolbar.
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
}
