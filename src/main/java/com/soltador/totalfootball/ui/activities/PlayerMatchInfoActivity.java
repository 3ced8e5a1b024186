/*
 * Shows one player's statistics for one match: a header with both teams, the score and the match
 * state, then a list of stat rows. onCreate reads the match and player from intent extras and
 * draws the header. It then calls loadStats, which reads the local database and only falls back to
 * fetchStats when no stored row is found. fetchStats builds a Dagger component, injects the
 * presenter and asks it to load data, and the presenter reports back through the MvpView callbacks
 * (showProgress, hideProgress, onStatsLoaded, showError). Both routes end in showStats, which
 * fills the list from the matchStat field they share.
 */
package com.soltador.totalfootball.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.NativeExpressAdView;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.component.DaggerActivityComponent;
import com.soltador.totalfootball.component.ActivityComponent;
import com.soltador.totalfootball.di.ContextModule;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.model.data.Lineup;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.data.PlayerMatchStat;
import com.soltador.totalfootball.model.data.PlayerMatchStatItem;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.presenter.Presenter;
import com.soltador.totalfootball.ui.adapters.PlayerMatchStatsAdapter;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;
import com.soltador.totalfootball.util.AdsHelper;
import com.soltador.totalfootball.view.MvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayerMatchInfoActivity extends BaseActivity implements MvpView {
    private static final String logTag = PlayerMatchInfoActivity.class.getSimpleName();
    @Inject
    Presenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ad_view)
    NativeExpressAdView adView;
    @BindView(R.id.tv_local_team)
    TextView tvLocalTeam;
    @BindView(R.id.tv_visitor_team)
    TextView tvVisitorTeam;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    /**
     * The stat on display. loadStats sets it from the first local row, or onStatsLoaded sets it
     * from the presenter's result; showStats reads it and assumes it is non-null.
     */
    private PlayerMatchStat matchStat;
    /**
     * match and player come only from intent extras. onCreate closes the screen when either is
     * missing, so the later methods use them without null checks.
     */
    private Match match;
    private Lineup player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_match_info);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Both extras are Parcelables put into the intent under these exact keys; a key that
        // doesn't match yields null, and the screen closes.
        match = intent.getParcelableExtra("key_match");
        player = intent.getParcelableExtra("key_player");

        // If the toolbar or either extra is missing, the else branch finishes the activity before
        // any header, list or ad work is done.
        if (toolbar != null && match != null && player != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(player.getName());
            }
            // Runs after the up button is enabled, so the toolbar already has a navigation icon to
            // tint.
            tintToolbar();

            bindMatchHeader();


            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setEmptyView(emptyView);

            // loadStats either shows stored stats straight away or starts a network load through
            // the presenter; the ad calls after it run in both cases.
            loadStats();

            AdsHelper.showNativeAd(adView);
            AdsHelper.showInterstitialAd();
        } else {
            finish();
        }
    }

    @Override
    public void onStatsLoaded(Object data) {
        matchStat = (PlayerMatchStat) data;
        if (matchStat != null) {
            showStats();
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        Log.e(logTag, "Error: " + error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The database is checked first, keyed by match id and player id. Only the first returned row
     * is used. An empty list, a null list or a null first row falls through to fetchStats, so
     * stored data avoids a network round trip.
     */
    private void loadStats() {
        List<PlayerMatchStat> stats = AppDatabase.getInstance(this).playerMatchStatDao()
                .getPlayerMatchStats(match.getMatchId(), player.getPlayerId());
        if (stats != null && !stats.isEmpty()) {
            matchStat = stats.get(0);
            if (matchStat != null) {
                showStats();
            } else {
                fetchStats();
            }
        } else {
            fetchStats();
        }
    }

    /**
     * Builds a new Dagger component for each fetch. The RepositoryModule gets this screen, two
     * fixed ints and the match and player ids that scope the request. The network component comes
     * from the AppController application, so the cast depends on the manifest naming that class.
     */
    private void fetchStats() {
        AppController app = (AppController) getApplication();
        ActivityComponent component = DaggerActivityComponent.builder()
                .contextModule(new ContextModule(this))
                .applicationComponent(app.getApplicationComponent())
                .repositoryModule(new RepositoryModule(this, 9,
                        0, match.getMatchId(), player.getPlayerId()))
                .build();
        // The presenter field stays null until this inject call, so presenter.loadData must come
        // after it, and it is never used on the database path.
        component.injectPlayerMatchInfoActivity(this);
        presenter.loadData();
    }

    /**
     * Turns the twelve counters into four rows of three label/value pairs. For example, the first
     * row pairs "total shots" with getShotsTotal(), "shots on goal" with getShotsOnGoal() and
     * "goals" with getGoals(). Each value goes through String.valueOf, so a zero count shows as
     * "0".
     */
    private void showStats() {
        List<PlayerMatchStatItem> statsList = new ArrayList<>();
        statsList.add(new PlayerMatchStatItem(getString(R.string.total_shots),
                String.valueOf(matchStat.getShotsTotal()),
                getString(R.string.shots_on_goal),
                String.valueOf(matchStat.getShotsOnGoal()),
                getString(R.string.goals),
                String.valueOf(matchStat.getGoals())));
        statsList.add(new PlayerMatchStatItem(getString(R.string.assists),
                String.valueOf(matchStat.getAssists()),
                getString(R.string.offsides),
                String.valueOf(matchStat.getOffsides()),
                getString(R.string.fouls_drawn),
                String.valueOf(matchStat.getFoulsDrawn())));
        statsList.add(new PlayerMatchStatItem(getString(R.string.fouls_committed),
                String.valueOf(matchStat.getFoulsCommitted()),
                getString(R.string.saves),
                String.valueOf(matchStat.getSaves()),
                getString(R.string.yellow_cards),
                String.valueOf(matchStat.getYellowCards())));
        statsList.add(new PlayerMatchStatItem(getString(R.string.red_cards),
                String.valueOf(matchStat.getRedCards()),
                getString(R.string.penalty_scored),
                String.valueOf(matchStat.getPenScore()),
                getString(R.string.penalty_missed),
                String.valueOf(matchStat.getPenMiss())));

        // A fresh adapter is set on each call, which replaces any list shown earlier.
        PlayerMatchStatsAdapter adapter = new PlayerMatchStatsAdapter(statsList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Paints the toolbar in the primary colour and makes the title, up arrow and overflow icon
     * white.
     */
    private void tintToolbar() {
        int colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        int textColor = ContextCompat.getColor(this, android.R.color.white);
        if (toolbar != null) {
            toolbar.setBackgroundColor(colorPrimary);
            toolbar.setTitleTextColor(textColor);
            Drawable navIcon = toolbar.getNavigationIcon();
            if (navIcon != null) {
                Drawable tintedNavIcon = DrawableCompat.wrap(navIcon);
                // mutate gives this toolbar its own drawable state, so the white tint doesn't leak
                // into other users of the same icon resource.
                DrawableCompat.setTint(tintedNavIcon.mutate(), textColor);
                toolbar.setNavigationIcon(tintedNavIcon);
            }
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                Drawable tintedOverflowIcon = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(tintedOverflowIcon.mutate(), textColor);
                toolbar.setOverflowIcon(tintedOverflowIcon);
            }
        }
    }

    /**
     * Fills the header from the match. Only finished states (full time, after extra time,
     * penalties) show the timer label and a score. Abandoned and postponed matches set the timer
     * text alone, and any other status leaves both views as the layout defines them.
     */
    private void bindMatchHeader() {
        String localTeam = match.getLocalTeamName();
        String visitorTeam = match.getVisitorTeamName();
        tvLocalTeam.setText(localTeam);
        tvVisitorTeam.setText(visitorTeam);

        // The status is compared, ignoring case, against the app's own localized status strings,
        // so those resources must match the status values the data uses.
        if (match.getStatus().equalsIgnoreCase(tvScore.getContext().getResources().getString(R.string.ft)) ||
                match.getStatus().equalsIgnoreCase(tvScore.getContext().getResources().getString(R.string.aet))
                || match.getStatus().equalsIgnoreCase(tvScore.getContext().getResources().getString(R.string.pen))) {
            tvTimer.setVisibility(View.VISIBLE);
            if (match.getStatus().equalsIgnoreCase(tvScore.getContext().getResources().getString(R.string.pen))) {
                // For a penalty finish, the local part puts the local penalty count beside the
                // local score and the visitor part puts the visitor score before the visitor
                // penalty count. The two parts are then joined by the match_status format, so the
                // penalties sit on the outer sides of the score.
                String penScoreLocal = String.format(getString(R.string.penalty_local),
                        match.getPenaltyLocal(), String.valueOf(match.getLocalTeamScore()));
                String penScoreVisitor = String.format(getString(R.string.penalty_visitor),
                        String.valueOf(match.getVisitorTeamScore()), match.getPenaltyVisitor());
                tvScore.setText(String.format(getString(R.string.match_status), penScoreLocal, penScoreVisitor));
                tvTimer.setText(R.string.pen);
            } else if (match.getStatus().equalsIgnoreCase(tvScore.getContext().getResources().getString(R.string.aet))) {
                tvScore.setText(String.format(getString(R.string.match_status),
                        String.valueOf(match.getLocalTeamScore()),
                        String.valueOf(match.getVisitorTeamScore())));
                tvTimer.setText(R.string.aet);
            } else {
                tvScore.setText(String.format(getString(R.string.match_status),
                        String.valueOf(match.getLocalTeamScore()),
                        String.valueOf(match.getVisitorTeamScore())));
                tvTimer.setText(R.string.ft);
            }
        } else if (match.getStatus().equalsIgnoreCase(tvScore.getContext().getResources().getString(R.string.aban))) {
            tvTimer.setText(R.string.aban);
        } else if (match.getStatus().equalsIgnoreCase(tvScore.getContext().getResources().getString(R.string.postpo))) {
            tvTimer.setText(R.string.pp);
        }
    }
}
