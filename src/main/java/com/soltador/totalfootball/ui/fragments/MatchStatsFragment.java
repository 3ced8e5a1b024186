/*
 * Shows one match's statistics as rows of local-versus-visitor numbers with proportional bars.
 * onCreate reads the match from the arguments. onCreateView binds the views and calls loadStats.
 * loadStats builds the stats from the two stored rows, or else injects a presenter that reports
 * back through onDataLoaded. Either way showStats receives the shared stats field. It appends one
 * row per category that has a non-zero value, using createStatRow.
 */
package com.soltador.totalfootball.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.component.DaggerActivityComponent;
import com.soltador.totalfootball.di.ContextModule;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.data.MatchStat;
import com.soltador.totalfootball.model.data.MatchStats;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.presenter.Presenter;
import com.soltador.totalfootball.view.MvpView;

import javax.inject.Inject;

public class MatchStatsFragment extends LifecycleFragment implements MvpView {

    private static final String logTag = MatchStatsFragment.class.getSimpleName();

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.layout_match_stats)
    LinearLayout layoutMatchStats;

    @Inject
    Presenter presenter;

    /**
     * Filled by loadStats from the database or by onDataLoaded from the presenter, then read by
     * showStats.
     */
    private MatchStats stats;

    private Match match;

    public MatchStatsFragment() {
    }

    public static Fragment newInstance() {
        return new MatchStatsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // As with the lineup screen, the arguments must hold a match under "key_match"; loadStats
        // reads its id without a null check.
        match = getArguments().getParcelable("key_match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_match_stats, container, false);
        ButterKnife.bind(this, view);

        // Must follow ButterKnife.bind because showStats adds rows to layoutMatchStats.
        loadStats();

        return view;
    }

    @Override
    public void showLoading() {
        // Unlike the lineup screen, the spinner is shown on every load, whatever is already
        // displayed.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Log.e(logTag, "Error: " + message);
    }

    @Override
    public void onDataLoaded(Object data) {
        // The data must be a MatchStats or null; a null result leaves the screen unchanged.
        stats = (MatchStats) data;

        if(stats != null)
            showStats();
    }

    /**
     * Needs both sides present. Rows are appended in the order of the checks below, so the
     * on-screen order is possession, shots, shots on goal, corners, fouls, offsides, yellow cards,
     * red cards, saves.
     */
    private void showStats() {

        if (stats.getLocalTeam() != null && stats.getVisitorTeam() != null) {

            // Display possession progress bar first
            if (!TextUtils.isEmpty(stats.getLocalTeam().getPossesionTime()) && !TextUtils.isEmpty(stats.getVisitorTeam().getPossesionTime())) {
                // The percent sign is stripped before parsing, so "55%" becomes 55. Any other
                // non-numeric text, such as "55.5%", makes parseInt throw NumberFormatException.
                int local = Integer.parseInt(stats.getLocalTeam().getPossesionTime().replace("%", ""));
                int visitor = Integer.parseInt(stats.getVisitorTeam().getPossesionTime().replace("%", ""));

                View possession = createStatRow(getString(R.string.posession), local, visitor);
                // Possession has no outer greater-than-zero check, so 0% against 0% makes
                // createStatRow return null and no row is added.
                if(possession != null)
                    layoutMatchStats.addView(possession);
            }

            // Total shots
            if (stats.getLocalTeam().getShotsTotal() > 0 || stats.getVisitorTeam().getShotsTotal() > 0) {
                View shots = createStatRow(getString(R.string.total_shots), stats.getLocalTeam().getShotsTotal(), stats.getVisitorTeam().getShotsTotal());
                if(shots != null)
                    layoutMatchStats.addView(shots);
            }

            // Shots on goal
            if (stats.getLocalTeam().getShotsOngoal() > 0 || stats.getVisitorTeam().getShotsOngoal() > 0) {
                View goal = createStatRow(getString(R.string.shots_on_goal), stats.getLocalTeam().getShotsOngoal(), stats.getVisitorTeam().getShotsOngoal());
                if(goal != null)
                    layoutMatchStats.addView(goal);
            }

            // Corners
            if (stats.getLocalTeam().getCorners() > 0 || stats.getVisitorTeam().getCorners() > 0) {
                View corners = createStatRow(getString(R.string.corners), stats.getLocalTeam().getCorners(), stats.getVisitorTeam().getCorners());
                if(corners != null)
                    layoutMatchStats.addView(corners);
            }

            // Fouls
            if (stats.getLocalTeam().getFouls() > 0 || stats.getVisitorTeam().getFouls() > 0) {
                View fouls = createStatRow(getString(R.string.fouls), stats.getLocalTeam().getFouls(), stats.getVisitorTeam().getFouls());
                if(fouls != null)
                    layoutMatchStats.addView(fouls);
            }

            // Offsides
            if (stats.getLocalTeam().getOffsides() > 0 || stats.getVisitorTeam().getOffsides() > 0) {
                View offsides = createStatRow(getString(R.string.offsides), stats.getLocalTeam().getOffsides(), stats.getVisitorTeam().getOffsides());
                if(offsides != null)
                    layoutMatchStats.addView(offsides);
            }

            // Yellow cards
            if (stats.getLocalTeam().getYellowCards() > 0 || stats.getVisitorTeam().getYellowCards() > 0) {
                View yellowCards = createStatRow(getString(R.string.yellow_cards), stats.getLocalTeam().getYellowCards(), stats.getVisitorTeam().getYellowCards());
                if(yellowCards != null)
                    layoutMatchStats.addView(yellowCards);
            }

            // Red cards
            if (stats.getLocalTeam().getRedCards() > 0 || stats.getVisitorTeam().getRedCards() > 0) {
                View redCards = createStatRow(getString(R.string.red_cards), stats.getLocalTeam().getRedCards(), stats.getVisitorTeam().getRedCards());
                if(redCards != null)
                    layoutMatchStats.addView(redCards);
            }

            // Saves
            if (stats.getLocalTeam().getSaves() > 0 || stats.getVisitorTeam().getSaves() > 0) {
                View saves = createStatRow(getString(R.string.saves), stats.getLocalTeam().getSaves(), stats.getVisitorTeam().getSaves());
                if(saves != null)
                    layoutMatchStats.addView(saves);
            }
        }
    }

    /**
     * Returns null unless at least one side is above zero. Otherwise it inflates a stats row,
     * writes the category and both raw numbers, and sets each bar to that side's integer share of
     * the total. For example, 7 against 3 gives a total of 10 and bars of 70 and 30. 2 against 1
     * gives 66 and 33, because of integer truncation.
     */
    private View createStatRow(String category, int local, int visitor) {

        View view = null;

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        if (local > 0 || visitor > 0) {

            //  inflate the item
            view = layoutInflater.inflate(R.layout.layout_stats_item, null);

            TextView tvCategory = view.findViewById(R.id.tv_stat_name);
            TextView tvLocal = view.findViewById(R.id.tv_local);
            TextView tvVisitor = view.findViewById(R.id.tv_visitor);

            ProgressBar progressBarLocal = view.findViewById(R.id.pb_local);
            ProgressBar progressBarVisitor = view.findViewById(R.id.pb_visitor);


            tvCategory.setText(category);
            tvLocal.setText(String.valueOf(local));
            tvVisitor.setText(String.valueOf(visitor));

            // The sum of both sides is the divisor for both shares below.
            int total = local + visitor;
            int home = (local * 100) / total;
            int away = (visitor * 100) / total;

            progressBarLocal.setProgress(home);
            progressBarVisitor.setProgress(away);
        }

        return view;
    }

    private void requestStats() {
        AppController app = (AppController) getActivity().getApplication();

        DaggerActivityComponent.builder()
                .contextModule(new ContextModule(getActivity()))
                .applicationComponent(app.getApplicationComponent())
                .repositoryModule(new RepositoryModule(this, 5, -1, match.getMatchId()))
                .build()
                .injectMatchStatsFragment(this);

        if (presenter != null)
            presenter.loadData();
    }

    // Get stats from the local database
    private void loadStats() {
        AppDatabase appDatabase = AppDatabase.getInstance(getContext());

        // Each side is a separate row keyed by the match id and "localTeam" or "visitorTeam".
        MatchStat localTeam = appDatabase.matchStatDao().getMatchStat(match.getMatchId(), "localTeam");
        MatchStat visitorTeam = appDatabase.matchStatDao().getMatchStat(match.getMatchId(), "visitorTeam");

        // If either side is missing, both are requested through the presenter rather than showing
        // half the stats.
        if (localTeam == null || visitorTeam == null)
            requestStats();
        else {
            stats = new MatchStats();
            stats.setLocalTeam(localTeam);
            stats.setVisitorTeam(visitorTeam);

            if(stats != null)
                showStats();
        }
    }

}
