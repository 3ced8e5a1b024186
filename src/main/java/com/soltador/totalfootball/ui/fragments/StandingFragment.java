/*
 * Shows a standings table in a list, in one of three modes set by the bundle: a spinner of
 * competitions read from st_comps.json, one competition, or one team. Setup stores the mode and
 * the competition or team and sets the title; view creation binds the views and either fills the
 * spinner or starts a load at once, and each spinner pick also starts a load. loadStandings
 * queries the local database for selectedId, injects a freshly built presenter and asks it to
 * load; the view callbacks toggle the progress bar and swap in a new adapter.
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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.component.DaggerActivityComponent;
import com.soltador.totalfootball.di.ContextModule;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.model.data.Competition;
import com.soltador.totalfootball.model.data.Standing;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.presenter.Presenter;
import com.soltador.totalfootball.ui.adapters.CompetitionSpinnerAdapter;
import com.soltador.totalfootball.ui.adapters.StandingAdapter;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;
import com.soltador.totalfootball.util.AppUtils;
import com.soltador.totalfootball.view.MvpView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class StandingFragment extends LifecycleFragment implements MvpView {

    private static final String TAG = StandingFragment.class.getSimpleName();
    private AppController appController;

    // 1: pick a competition from a spinner, 2: standings of one competition, 3: standings of one team
    private int requestType = 2;
    private Competition competition;
    private Team team;
    /**
     * Holds a boxed Integer; buildStandingsObservable unboxes it with (int) for competitions and
     * casts it to Integer for teams, so any id stored here must be an Integer.
     */
    private Object selectedId = 1204;

    private StandingAdapter adapter;
    private List<Competition> competitions;
    /**
     * Last value stored by the loadStandings observer, later passed to showStandings by its
     * onComplete callback.
     */
    private Object latestResult;

    @Inject Presenter presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.spinner) Spinner spinner;
    @BindView(R.id.recycler_view) EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_view) TextView emptyView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;

    public static StandingFragment newInstance(){
        return new StandingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        appController = (AppController) getActivity().getApplication();
        Bundle bundle = getArguments();
        // A missing key falls back to mode 2, which then needs key_competition in the same bundle.
        requestType = bundle.getInt("key_request_type", 2);
        switch (requestType) {
            case 1:
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.menu_standings));
                }
                break;
            case 2:
                // Modes 2 and 3 read competition or team here, and onCreateView dereferences them,
                // so the bundle must carry the matching key.
                competition = bundle.getParcelable("key_competition");
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(competition.getCompetitionName());
                }
                break;
            case 3:
                team = bundle.getParcelable("key_team");
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(team.getTeamName());
                }
                break;
            default:
                break;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_spinner_recycler_view, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(emptyView);
        // The spinner starts hidden and is shown only in mode 1 when st_comps.json yields at least
        // one competition.
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
        switch (requestType) {
            case 1:
                competitions  = new Gson().fromJson(AppUtils.readFile("st_comps.json"), new TypeToken<List<Competition>>() {}.getType());
                if (competitions != null && !competitions.isEmpty()) {
                    if (spinner != null && (spinner.getVisibility() == View.GONE || spinner.getVisibility() == View.INVISIBLE)) {
                        spinner.setVisibility(View.VISIBLE);
                    }
                    CompetitionSpinnerAdapter competitionAdapter = new CompetitionSpinnerAdapter(competitions);
                    spinner.setAdapter(competitionAdapter);
                }
                break;
            case 2:
                // Modes 2 and 3 load at once; mode 1 waits for a spinner selection through
                // onItemSelected.
                selectedId = competition.getCompetitionId();
                loadStandings();
                break;
            case 3:
                selectedId = team.getTeamId();
                loadStandings();
                break;
            default:
                break;
        }
        return view;
    }

    @OnItemSelected(R.id.spinner) void onItemSelected(int position) {
        // The position argument is unused; the competition comes from the spinner's selected item,
        // and a null item starts no load.
        competition = (Competition) spinner.getSelectedItem();
        if (competition != null) {
            selectedId = competition.getCompetitionId();
            loadStandings();
        }
    }

    @Override public void showProgress() {
        // The bar is shown only while no rows are displayed, so reloading over an existing table
        // does not cover it.
        if (adapter == null || adapter.getItemCount() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override public void hideProgress() {
        // Null-checked because unbind in StandingFragment_ViewBinding sets progressBar to null,
        // and this also runs from the load callbacks.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override public void showError(String message) {
        Log.e(TAG, "Error: " + message);
    }

    @SuppressWarnings("unchecked") @Override public void showStandings(Object data) {
        List<Standing> standings = (List<Standing>) data;
        // Each result gets a new adapter, which showProgress and the search listener then read.
        adapter = new StandingAdapter((List) standings);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.setAdapter(null);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                SearchView searchView = (SearchView) item.getActionView();
                if (searchView != null) {
                    setupSearch(searchView);
                }
                break;
            default:
                break;
        }
        // Returns false for every item, including search after its listener is attached.
        return false;
    }

    private void setupSearch(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override public boolean onQueryTextChange(String newText) {
                // Filtering is skipped until a table is shown, and goes on after a query that found
                // nothing; returning true marks each text change as handled, while submit returns false.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return true;
            }
        });
    }

    private void loadStandings() {
        final DisposableObserver<Object> observer = new DisposableObserver<Object>() {
            // Only the most recent value is kept; earlier ones are overwritten.
            @Override public void onNext(Object value) {
                latestResult = value;
            }

            @Override public void onError(Throwable throwable) {
                hideProgress();
                throwable.printStackTrace();
            }

            // The table is drawn only here, from latestResult; the Throwable callback hides the
            // bar without drawing.
            @Override public void onComplete() {
                hideProgress();
                showStandings(latestResult);
            }
        };
        // buildStandingsObservable runs its database query synchronously at this call, before the
        // presenter is injected, and the returned handle is added to disposables.
        disposables.add(buildStandingsObservable().subscribeWith(observer));
        // A new component is built and injected on every load, replacing presenter; the repository
        // module receives this fragment, 3, the mode and the current selectedId.
        DaggerActivityComponent.builder()
                .contextModule(new ContextModule(getActivity()))
                .applicationComponent(appController.getApplicationComponent())
                .repositoryModule(new RepositoryModule(this, 3, requestType, selectedId))
                .build().injectStandingFragment(this);
        presenter.loadData();
    }

    private Observable<List<Standing>> buildStandingsObservable() {
        List<Standing> standings = null;
        // Only modes 2 and 3 query the database; in mode 1 a spinner selection still leaves
        // standings null, since requestType stays 1.
        switch (requestType) {
            case 2:
                standings = AppDatabase.getInstance(getContext()).standingDao().getStandingsByCompetition((int) selectedId);
                break;
            case 3:
                standings = AppDatabase.getInstance(getContext()).standingDao().getStandingsByTeam((Integer) selectedId);
                break;
            default:
                break;
        }
        // A null or empty list goes through Observable.empty(), a non-empty one through Observable.just(standings);
        // for example, a team with no stored rows takes Observable.empty().
        return (standings != null && !standings.isEmpty()) ? Observable.just(standings) : Observable.empty();
    }
}
