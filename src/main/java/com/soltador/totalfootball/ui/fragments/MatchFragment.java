/*
 * Loads and lists football matches, picked by the "key_request_type" argument: 6 is upcoming
 * matches, 3 is one team's matches, 2 is one competition's matches and 1 is all matches. onCreate
 * reads that type and any competition or team id, sets a title for each type, then builds the
 * component and injects presenter. View creation binds the views and calls loadMatches, which
 * queries the database and subscribes an observer. When the stream completes, the observer calls
 * showMatches, which builds the MatchAdapter, adds ads to team lists and picks a starting row.
 */
package com.soltador.totalfootball.ui.fragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.component.DaggerActivityComponent;
import com.soltador.totalfootball.di.ContextModule;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.model.AppPreferences;
import com.soltador.totalfootball.model.data.AdsItem;
import com.soltador.totalfootball.model.data.Competition;
import com.soltador.totalfootball.model.data.ListItem;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.model.repository.transformers.MatchesByCompetition;
import com.soltador.totalfootball.model.repository.transformers.MatchesByDate;
import com.soltador.totalfootball.presenter.Presenter;
import com.soltador.totalfootball.ui.adapters.MatchAdapter;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;
import com.soltador.totalfootball.util.AppUtils;
import com.soltador.totalfootball.util.DateUtils;
import com.soltador.totalfootball.view.MvpView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class MatchFragment extends BaseFragment implements MvpView {

    private final String logTag = MatchFragment.class.getSimpleName();


    @Inject
    Presenter presenter;

    @BindView(R.id.recycler_view)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.progress_bar_horizontal)
    ProgressBar progressBarHorizontal;

    private LinearLayoutManager layoutManager;

    private MatchAdapter adapter;

    /**
     * Selects both the query and the display rules: 6 upcoming, 3 one team, 2 one competition, 1
     * all; 6 is also used when the argument is absent.
     */
    private int requestType = 6;

    /**
     * Holds the competition id for type 2 or the team id for type 3, and stays null otherwise;
     * createMatchesSource casts it to int for those two types, so it must hold an Integer then.
     */
    private Object itemId;

    /**
     * Keeps the last value the observer in loadMatches received, which is shown only once the
     * stream completes.
     */
    private Object loadedMatches;

    private final CompositeDisposable disposables = new CompositeDisposable();


    public static MatchFragment newInstance() {
        return new MatchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        // Read first because the title switch, the RepositoryModule and later loadMatches all
        // depend on it.
        requestType = bundle.getInt("key_request_type", 6);
        switch (requestType) {
            case 2:
                Competition competition = bundle.getParcelable("key_competition");
                itemId = competition.getCompetitionId();
                // Each case sets a title only when the action bar is non-null; when it is null the title step
                // is skipped.
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(AppUtils.getCompetitionTitle(true,
                            competition.getCompetitionId(),
                            competition.getCompetitionName(), competition.getRegion()));
                break;

            case 3:
                itemId = ((Team) bundle.getParcelable("key_team")).getTeamId();
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.app_name));
                break;

            case 1:
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.menu_matches));
                break;

            case 6:
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.upcoming_matches));
                break;

            default:
                break;
        }

        AppController app = (AppController) getActivity().getApplication();
        // RepositoryModule is given this fragment, 2, requestType and itemId, so itemId must
        // already be set by the switch above; injection fills presenter.
        DaggerActivityComponent.builder()
                .contextModule(new ContextModule(getActivity()))
                .applicationComponent(app.getApplicationComponent())
                .repositoryModule(new RepositoryModule(this, 2, requestType, itemId))
                .build()
                .injectMatchFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The static flag is cleared before acting, so one request causes one refresh; the adapter
        // is touched only when it exists and its item count is above zero.
        if (AppController.shouldRefresh) {
            AppController.shouldRefresh = false;
            if (adapter != null && adapter.getItemCount() > 0)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_recycler_view, container, false);

        ButterKnife.bind(this, rootView);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(emptyView);

        // Loading starts as soon as the views are bound, using the requestType and itemId set in
        // onCreate.
        loadMatches();

        return rootView;
    }

    @Override
    public void showProgress() {
        // The centred bar covers the case where nothing is shown yet; once items exist, only type
        // 1 gets the horizontal bar and other types show no indicator.
        if (adapter == null || adapter.getItemCount() == 0)
            progressBar.setVisibility(View.VISIBLE);
        else {
            if (requestType == 1)
                progressBarHorizontal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        progressBarHorizontal.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Log.e(logTag, "Error: " + message);
        // Clearing the adapter drops whatever list was shown; the message itself is only logged.
        recyclerView.setAdapter(null);
    }

    @Override
    public void showMatches(Object object) {
        List matches = (List) object;
        // Team and competition lists pass false to MatchAdapter; upcoming and all-match lists pass
        // true.
        boolean showRegion = requestType != 3 &&
                requestType != 2;
        adapter = new MatchAdapter(matches, showRegion);
        recyclerView.setAdapter(adapter);

        int scrollPosition = 0;
        if (requestType == 6) {
            // Upcoming lists always open at the top and also store 0 as the saved position that
            // types 1 and 2 read.
            AppPreferences.getInstance().putInt("key_scroll_position", 0);
        } else if (requestType == 3) {
            if (matches != null && !matches.isEmpty()) {
                // Insert an ad after every eighth item
                for (int i = 0; i < matches.size(); i++) {
                    // Each insert shifts the list and the loop bound grows with it, so with 20
                    // matches ads land at indices 8 and 16: eight matches, an ad, seven matches,
                    // an ad, then the rest. Nothing is inserted while ads are disabled.
                    if (i > 0 && i % 8 == 0 && AppController.getInstance().isAdsEnabled())
                        matches.add(i, new AdsItem());
                }
                // Counts leading rows up to the first match that is not past, so the list opens on
                // the first upcoming match, and ads before it count as rows. For example, with ten
                // past matches then a future one, indices 0 to 7, the ad at 8, and 9 and 10 give
                // 11, which is the future match's index.
                for (ListItem item : (List<ListItem>) matches) {
                    if (item instanceof Match) {
                        if (DateUtils.isBeforeToday(DateUtils.formatDate(DateUtils.convertGmtToLocal(((Match) item)
                                .getDateTime()))))
                            scrollPosition++;
                        else
                            break;
                    } else if (item instanceof AdsItem) {
                        scrollPosition++;
                    }
                }
            }
        } else {
            // Types 1 and 2 reuse the stored position, defaulting to 0.
            scrollPosition = AppPreferences.getInstance().getInt("key_scroll_position", 0);
        }
        layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.setAdapter(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                SearchView searchView = (SearchView) item.getActionView();
                if (searchView != null)
                    setupSearchView(searchView);
                break;

            default:
                break;
        }
        return false;
    }

    private void setupSearchView(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering needs an adapter, so text that arrives before showMatches has run is
                // ignored; a change returns true while a submit returns false.
                if (adapter != null)
                    adapter.getFilter().filter(newText);
                return true;
            }
        });
    }

    private void loadMatches() {
        // A load that finds nothing shows nothing, not the list a previous view showed.
        loadedMatches = null;
        final DisposableObserver<Object> observer = new DisposableObserver<Object>() {
            @Override
            public void onNext(Object object) {
                // Only the latest value is kept, and it is used only in onComplete, so nothing is shown
                // until the source finishes.
                loadedMatches = object;
            }

            @Override
            public void onError(Throwable e) {
                // On error the bars are hidden but showMatches is not called, so any list already
                // shown stays.
                hideProgress();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                hideProgress();
                showMatches(loadedMatches);
            }
        };

        switch (requestType) {
            case 6:
                // Upcoming matches go through MatchesByCompetition, competition and all matches
                // through MatchesByDate (as the server's list does); team lists reach the observer
                // as the plain list.
                disposables.add(createMatchesSource().compose(new MatchesByCompetition(AppDatabase.getInstance(getContext())))
                        .subscribeWith(observer));
                break;

            case 3:
                disposables.add(createMatchesSource().subscribeWith(observer));
                break;

            case 2:
                disposables.add(createMatchesSource().compose(new MatchesByDate(AppDatabase.getInstance(getContext()),
                        2, itemId))
                        .subscribeWith(observer));
                break;

            case 1:
                disposables.add(createMatchesSource().compose(new MatchesByDate(AppDatabase.getInstance(getContext()), 1, null))
                        .subscribeWith(observer));
                break;

            default:
                break;
        }

        // If the presenter was injected, it is also asked to load, separately from the database
        // stream above.
        if (presenter != null)
            presenter.loadData();
    }

    private Observable<List<Match>> createMatchesSource() {
        // The query runs here on the calling thread when the source is built, not when it is
        // subscribed.
        List<Match> matches = null;
        switch (requestType) {
            case 6:
                matches = AppDatabase.getInstance(getContext()).matchDao().
                        getUpcomingMatches(DateUtils.getCurrentDateTime());
                break;

            case 3:
                matches = AppDatabase.getInstance(getContext()).matchDao().
                        getMatchesByTeam((int) itemId);
                break;

            case 2:
                matches = AppDatabase.getInstance(getContext()).matchDao().
                        getMatchesByCompetition((int) itemId);
                break;

            case 1:
                matches = AppDatabase.getInstance(getContext()).matchDao().
                        getAllMatches();
                break;

            // An unknown type leaves matches null.
            default:
                break;
        }


        // A null or empty result takes the Observable.empty() branch instead of wrapping the list.
        return matches != null && !matches.isEmpty() ? Observable.<List<Match>>just(matches)
                : Observable.empty();
    }
}
