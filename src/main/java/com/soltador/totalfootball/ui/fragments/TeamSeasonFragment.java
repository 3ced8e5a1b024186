/*
 * Shows one team's season summary: its next fixture, up to five recent results and its league
 * standing. onCreateView binds the views and calls loadData, which first builds an overview from
 * the local database in fetchOverview and binds it at once through showData, then builds the
 * injection component and starts the presenter. The seasonOverview field is shared: fetchOverview
 * fills it, showData replaces it, and bindOverview and the click handlers read it. The MvpView
 * methods showData, showProgress, hideProgress and showError are the callbacks this fragment
 * offers the presenter.
 */
package com.soltador.totalfootball.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.component.DaggerActivityComponent;
import com.soltador.totalfootball.di.ContextModule;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.data.SeasonOverview;
import com.soltador.totalfootball.model.data.Standing;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.presenter.Presenter;
import com.soltador.totalfootball.ui.activities.MatchInfoActivity;
import com.soltador.totalfootball.ui.activities.NextMatchActivity;
import com.soltador.totalfootball.ui.activities.PlayerInfoActivity;
import com.soltador.totalfootball.ui.activities.StandingInfoActivity;
import com.soltador.totalfootball.util.DateUtils;
import com.soltador.totalfootball.view.MvpView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class TeamSeasonFragment extends Fragment implements MvpView {
    private final static String TAG = TeamSeasonFragment.class.getSimpleName();

    /**
     * Sets no arguments; onCreate reads the team from them, so a Bundle holding a Team under
     * key_team must be attached before the fragment is created.
     */
    public static Fragment newInstance() {
        return new TeamSeasonFragment();
    }

    /**
     * Team whose season is shown; read in onCreate and used for every query and every home or away
     * comparison.
     */
    private Team team;

    /**
     * Filled from the local database by fetchOverview and replaced by showData with whatever it
     * receives, null included.
     */
    private SeasonOverview seasonOverview;

    /**
     * Holds the value emitted to the local observer until onComplete passes it to showData; stays
     * null when fetchOverview returns an empty Observable.
     */
    private Object loadedOverview;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.layout_next_match)
    LinearLayout layoutNext;

    @BindView(R.id.layout_home_recent_form)
    LinearLayout layoutHomeRecentForm;

    @BindView(R.id.layout_recent_form)
    LinearLayout layoutRecentForm;

    @BindView(R.id.layout_standings)
    LinearLayout layoutStandings;

    @BindView(R.id.layout_top_scorer)
    LinearLayout layoutTopScorer;

    @BindView(R.id.tv_competition)
    TextView tvCompetition;

    @BindView(R.id.tv_opposition)
    TextView tvOpposition;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_venue)
    TextView tvVenue;

    @BindView(R.id.tv_standing_competition)
    TextView tvStandingsCompetitions;

    @BindView(R.id.tv_won)
    TextView tvWon;

    @BindView(R.id.tv_drawn)
    TextView tvDrawn;

    @BindView(R.id.tv_lost)
    TextView tvLost;

    @BindView(R.id.tv_points)
    TextView tvPoints;

    @BindView(R.id.tv_no)
    TextView tvNo;

    @BindView(R.id.tv_name)
    TextView tvScorerName;

    @BindView(R.id.tv_goals)
    TextView tvGoals;

    @Inject
    Presenter presenter;

    /**
     * Holds the local database subscription made in loadData.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPrepareOptionsMenu below to be called, where the search item is hidden.
        setHasOptionsMenu(true);

        // The Team must be present here; loadData and the bind methods call team.getTeamId()
        // without a null check.
        team = getArguments().getParcelable("key_team");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_season, container, false);
        // Views must be bound before loadData, because the local Observable emits during
        // subscription and showData writes to these views straight away.
        ButterKnife.bind(this, view);

        loadData();

        return view;
    }

    @OnClick(R.id.layout_next_match)
    public void onNextMatchClick(View v) {
        // Opens the next match screen only when the overview holds a next match.
        if (seasonOverview.getNextMatch() != null) {
            Intent intent = new Intent(getActivity(), NextMatchActivity.class);
            intent.putExtra("key_match", seasonOverview.getNextMatch());
            startActivity(intent);
        }
    }

    @OnClick(R.id.layout_top_scorer)
    public void onTopScorerClick(View v) {
        if (seasonOverview.getTopScorer() != null) {
            Intent intent = new Intent(getActivity(), PlayerInfoActivity.class);
            // The player screen gets the team as context and the top scorer under key_squad.
            intent.putExtra("key_team", team);
            intent.putExtra("key_squad", seasonOverview.getTopScorer());
            startActivity(intent);
        }
    }

    @OnClick(R.id.layout_standings)
    public void onStandingClick(View v) {
        if (seasonOverview.getStanding() != null) {
            Intent intent = new Intent(getActivity(), StandingInfoActivity.class);
            intent.putExtra("key_standing", seasonOverview.getStanding());
            startActivity(intent);
        }
    }

    @Override
    public void showData(Object data) {
        // Replaces any overview fetchOverview built; a null argument clears the field and leaves
        // the views as they were.
        seasonOverview = (SeasonOverview) data;
        // Binding is skipped when the fragment is not attached (isAdded()), because bindOverview needs
        // resources and a context.
        if (seasonOverview != null && isAdded()) {
            bindOverview();
        }
    }

    @Override
    public void showProgress() {
        // The spinner appears only while no overview is held, so local data already on screen is
        // not covered during a later load.
        if (seasonOverview == null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        Log.e(TAG, "Error: " + errorMessage);
    }

    private void bindOverview() {
        if (seasonOverview.getNextMatch() != null) {
            layoutNext.setVisibility(View.VISIBLE);
            bindNextMatch(seasonOverview.getNextMatch());
        } else {
            layoutNext.setVisibility(View.GONE);
        }

        // Both recent-form rows are hidden for a missing or empty list; otherwise bindRecentForm
        // decides their visibility.
        if (seasonOverview.getRecentForm() != null && !seasonOverview.getRecentForm().isEmpty()) {
            bindRecentForm(seasonOverview.getRecentForm());
        } else {
            layoutHomeRecentForm.setVisibility(View.GONE);
            layoutRecentForm.setVisibility(View.GONE);
        }

        if (seasonOverview.getStanding() != null) {
            layoutStandings.setVisibility(View.VISIBLE);
            bindStanding(seasonOverview.getStanding());
        } else {
            layoutStandings.setVisibility(View.GONE);
        }

        // The top scorer row is hidden on every bind, whatever the overview holds, so its click
        // handler cannot be reached through it.
        layoutTopScorer.setVisibility(View.GONE);
    }

    private void bindNextMatch(Match match) {
        String localTeam = match.getLocalTeamName();
        String visitingTeam = match.getVisitorTeamName();
        String gmtDateTime = match.getDateTime();
        // Stored times are GMT; converting first makes the long date and both time strings local.
        String localDateTime = DateUtils.convertGmtToLocal(gmtDateTime);
        String dateTime = String.format(AppController.getInstance().getResources()
                        .getString(R.string.match_date_time),
                DateUtils.formatLongDate(localDateTime),
                DateUtils.formatTime(localDateTime, true),
                DateUtils.formatTime(localDateTime, false));
        tvDate.setText(dateTime);

        // The opponent is whichever side is not this team; if neither id matches, tvOpposition
        // keeps its previous text.
        if (match.getLocalTeamId() == team.getTeamId()) {
            tvOpposition.setText(visitingTeam.toUpperCase());
        } else if (match.getVisitorTeamId() == team.getTeamId()) {
            tvOpposition.setText(localTeam.toUpperCase());
        }

        tvCompetition.setText(match.getCompetitionName());

        if (match.getVenue() == null || match.getVenue().isEmpty()) {
            tvVenue.setVisibility(View.GONE);
        } else {
            tvVenue.setVisibility(View.VISIBLE);
            tvVenue.setText(match.getVenue());
        }
    }

    private void bindRecentForm(List<Match> recentForm) {
        // Cells are built only for more than two matches; with one or two, nothing here runs and
        // the rows keep whatever visibility they had.
        if (recentForm.size() > 2) {
            layoutHomeRecentForm.setVisibility(View.VISIBLE);
            layoutRecentForm.setVisibility(View.VISIBLE);

            // Zero width with weight 0.2 gives each of up to five cells an equal fifth of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
            params.gravity = Gravity.CENTER;

            // Clearing first keeps a second bind, such as one after the presenter delivers data,
            // from appending duplicate cells.
            layoutRecentForm.removeAllViews();

            // index counts added cells and caps them at five: with 7 matches, items 0 to 4 are
            // added and the loop breaks on the sixth.
            int index = 0;
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < recentForm.size(); i++) {
                if (index < 5) {
                    Match match = recentForm.get(i);

                    View matchView = inflater.inflate(R.layout.layout_match_status, null);
                    TextView tvStatus = matchView.findViewById(R.id.tv_status);
                    TextView tvResult = matchView.findViewById(R.id.tv_result);
                    matchView.setPadding(20, 0, 20, 0);

                    String matchStatus = getMatchResult(match);
                    // A null or empty letter, from missing penalty scores or a match this team did
                    // not play in, leaves the status cell as inflated.
                    if (matchStatus != null && !matchStatus.isEmpty()) {
                        if (matchStatus.equalsIgnoreCase(getString(R.string.w))) {
                            tvStatus.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.transparent_circle_green));
                        } else if (matchStatus.equalsIgnoreCase(getString(R.string.d))) {
                            tvStatus.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.transparent_circle_orange));
                        } else if (matchStatus.equalsIgnoreCase(getString(R.string.l))) {
                            tvStatus.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.transparent_circle_red));
                        }
                        tvStatus.setText(matchStatus);
                        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }

                    // Full time and after extra time show the match score, penalties show the
                    // shoot-out figures, and any other status leaves the result blank.
                    String result = "";
                    if (match.getStatus().equalsIgnoreCase(getString(R.string.ft))
                            || match.getStatus().equalsIgnoreCase(getString(R.string.aet))) {
                        result = String.format(getResources().getString(R.string.match_status),
                                String.valueOf(match.getLocalTeamScore()),
                                String.valueOf(match.getVisitorTeamScore()));
                    } else if (match.getStatus().equalsIgnoreCase(getString(R.string.pen))) {
                        result = String.format(getResources().getString(R.string.match_status),
                                match.getPenaltyLocal(),
                                match.getPenaltyVisitor());
                    }

                    tvResult.setText(result);
                    tvResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    // match is a new local on each pass, so every cell opens its own match.
                    matchView.setOnClickListener(v -> {
                        Intent intent = new Intent(getActivity(), MatchInfoActivity.class);
                        intent.putExtra("key_team", team);
                        intent.putExtra("key_match", match);
                        startActivity(intent);
                    });

                    layoutRecentForm.addView(matchView, params);

                    index++;
                } else
                    break;
            }
        }
    }

    // Win/draw/loss letter from this team's point of view; null when penalty scores are missing.
    private String getMatchResult(Match match) {
        // Starting both at -1 means that a status other than FT, AET or PEN, or a shoot-out with
        // both scores "?", compares equal and is reported as a draw.
        int result_local = -1;
        int result_visitor = -1;

        String status = match.getStatus();

        if (status.equalsIgnoreCase(getResources().getString(R.string.ft))) {
            result_local = match.getLocalTeamScore();
            result_visitor = match.getVisitorTeamScore();
        } else if (status.equalsIgnoreCase(getResources().getString(R.string.aet))) {
            result_local = match.getLocalTeamScore();
            result_visitor = match.getVisitorTeamScore();
        } else if (status.equalsIgnoreCase(getResources().getString(R.string.pen))) {
            String pen_local = match.getPenaltyLocal();
            String pen_visitor = match.getPenaltyVisitor();

            if (pen_local == null || pen_local.isEmpty() || pen_visitor == null || pen_visitor.isEmpty()) {
                return null;
            } else if (pen_local.equalsIgnoreCase("?") && pen_visitor.equalsIgnoreCase("?")) {
                result_local = -1;
                result_visitor = -1;
            } else {
                // Penalty text other than digits or a double "?" makes parseInt throw
                // NumberFormatException. Example: "4" against "3" gives 4 > 3, a win when this
                // team is at home and a loss when it is away.
                result_local = Integer.parseInt(pen_local);
                result_visitor = Integer.parseInt(pen_visitor);
            }
        }

        if (team.getTeamId() == match.getLocalTeamId()) {
            if (result_local > result_visitor) {
                return getString(R.string.w);
            } else if (result_local < result_visitor) {
                return getString(R.string.l);
            } else if (result_local == result_visitor) {
                return getString(R.string.d);
            }
        } else if (team.getTeamId() == match.getVisitorTeamId()) {
            if (result_local > result_visitor) {
                return getString(R.string.l);
            } else if (result_local < result_visitor) {
                return getString(R.string.w);
            } else if (result_local == result_visitor) {
                return getString(R.string.d);
            }
        }

        // Reached only when this team is neither the home nor the visiting side.
        return "";
    }

    private void bindStanding(Standing standing) {
        // Three points per win and one per draw: 10 wins and 5 draws give 30 + 5 = 35.
        int won_points = standing.getOverallWin() * 3;
        int drawn_points = standing.getOverallDraw() * 1;
        int points = won_points + drawn_points;

        String header;
        // Competition ids 1007 and 1005 use the header format that also includes the competition
        // group.
        if (standing.getCompetitionId() == 1007
                || standing.getCompetitionId() == 1005) {
            header = String.format(getResources().getString(R.string.standing_info_header),
                    standing.getCompetitionName(),
                    standing.getCompetitionGroup(),
                    standing.getPosition());
        } else {
            header = String.format(getResources().getString(R.string.standing_header),
                    standing.getCompetitionName(),
                    standing.getPosition());
        }

        tvStandingsCompetitions.setText(header);
        tvWon.setText(String.valueOf(standing.getOverallWin()));
        tvDrawn.setText(String.valueOf(standing.getOverallDraw()));
        tvLost.setText(String.valueOf(standing.getOverallLoss()));
        tvPoints.setText(String.valueOf(points));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_search).setVisible(false);
    }

    private void loadData()  {
        DisposableObserver<Object> disposableObserver = new DisposableObserver<Object>() {
            @Override
            public void onNext(Object overview) {
                loadedOverview = overview;
            }

            @Override
            public void onError(Throwable e) {
                // An error hides the spinner and logs the trace; no message is shown and showData
                // is not called.
                hideProgress();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                hideProgress();
                showData(loadedOverview);
            }
        };
        // fetchOverview queries the database while building the Observable, and with no scheduler
        // applied the Observable emits during subscribeWith, so local data is bound before the
        // presenter exists.
        disposables.add(fetchOverview().subscribeWith(disposableObserver));

        AppController app = (AppController) getActivity().getApplication();
        // presenter stays null until injectTeamSeasonFragment runs here; the repository module
        // receives this fragment and the team id.
        DaggerActivityComponent.builder()
                .contextModule(new ContextModule(getActivity()))
                .applicationComponent(app.getApplicationComponent())
                .repositoryModule(new RepositoryModule(this, 12, -1, team.getTeamId()))
                .build()
                .injectTeamSeasonFragment(this);

        // Starts the presenter's load once injection has set the field.
        presenter.loadData();
    }

    private Observable<SeasonOverview> fetchOverview() {
        // The current time in GMT, as the stored kick-off times are, is what findNextMatches
        // compares against.
        String currentDateTime = DateUtils.getCurrentDateTime();

        List<Match> nextMatches = AppDatabase.getInstance(getContext()).matchDao().findNextMatches(team.getTeamId(), currentDateTime);
        if (nextMatches != null && !nextMatches.isEmpty()) {
            // Each query reuses one lazily created overview, so every part that was found is
            // merged into the same object, which may already hold earlier data.
            if (seasonOverview == null) {
                seasonOverview = new SeasonOverview();
            }
            // Only the first next match is kept, in the order the DAO returns them.
            seasonOverview.setNextMatch(nextMatches.get(0));
        }

        List<Match> lastMatches = AppDatabase.getInstance(getContext()).matchDao().findRecentMatches(team.getTeamId());
        if (lastMatches != null && !lastMatches.isEmpty()) {
            if (seasonOverview == null) {
                seasonOverview = new SeasonOverview();
            }
            seasonOverview.setRecentForm(lastMatches);
        }

        List<Standing> standings = AppDatabase.getInstance(getContext()).standingDao().findByTeam(team.getTeamId());
        if (standings != null && !standings.isEmpty()) {
            if (seasonOverview == null) {
                seasonOverview = new SeasonOverview();
            }
            // Only the first standing row is used.
            seasonOverview.setStanding(standings.get(0));
        }

        // When no query found rows and no overview existed, the empty Observable completes without
        // onNext, so showData receives null.
        if (seasonOverview != null)
            return Observable.just(seasonOverview);

        return Observable.empty();
    }
}
