/*
 * Lists a team's squad and filters it as the user types in the search action. onCreate reads the
 * team from the arguments and injects the presenter. onCreateView binds the views and calls
 * requestSquad. requestSquad subscribes an observer to the database result and also asks the
 * presenter to load. Both paths end in onDataLoaded, which builds a new SquadAdapter each time, so
 * the result that arrives last is the one shown.
 */
package com.soltador.totalfootball.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.soltador.totalfootball.model.data.ListItem;
import com.soltador.totalfootball.model.data.Squad;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.presenter.Presenter;
import com.soltador.totalfootball.ui.adapters.SquadAdapter;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;
import com.soltador.totalfootball.view.MvpView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class SquadFragment extends Fragment implements MvpView {

    @BindView(R.id.recycler_view)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Inject
    Presenter presenter;

    private final String logTag = SquadFragment.class.getSimpleName();

    /**
     * requestSquad passes it the value returned by loadSquadFromDb().subscribeWith(observer); nothing else in
     * this class uses it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Written by the observer's onNext and read by its onComplete. If onComplete runs without
     * onNext having run, onDataLoaded receives null, or a value left from an earlier call, and a null clears the
     * list.
     */
    private Object pendingData;

    private Team team;

    private List<ListItem> items;

    private SquadAdapter adapter;

    public SquadFragment() {
    }

    public static Fragment newInstance() {
        return new SquadFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Requires the arguments to hold a team under "key_team"; its id is read just below
        // without a null check.
        team = getArguments().getParcelable("key_team");

        AppController app = (AppController) getActivity().getApplication();

        // Injection happens here, before onCreateView, so the presenter is ready when requestSquad
        // runs. The module gets this fragment, 4, 3 and the team id as they stand.
        DaggerActivityComponent.builder()
                .contextModule(new ContextModule(getActivity()))
                .applicationComponent(app.getApplicationComponent())
                .repositoryModule(new RepositoryModule(this, 4, 3, team.getTeamId()))
                .build()
                .injectSquadFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_recycler_view, container, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getBaseContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setEmptyView(emptyView);

        requestSquad();

        return view;
    }

    @Override
    public void onDataLoaded(Object result) {

        if (result != null) {
            // Unchecked cast: the list must hold ListItem elements, or a ClassCastException will
            // come later when they are read.
            items = (List<ListItem>) result;
            adapter = new SquadAdapter(items, team);
            recyclerView.setAdapter(adapter);
        } else
            recyclerView.setAdapter(null);
    }

    @Override
    public void showLoading() {
        // The spinner appears only while no rows are shown, so a reload does not cover an existing
        // list.
        if (adapter == null || adapter.getItemCount() == 0)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Log.e(logTag, "Error: " + message);
        // An error removes the adapter and logs the message, leaving the list empty.
        recyclerView.setAdapter(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter when the view is destroyed, so the recycler no longer holds it.
        recyclerView.setAdapter(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_search:
                // Sets up the query listener each time the search item is selected, replacing any
                // earlier one.
                final SearchView searchView = (SearchView) item.getActionView();

                if (searchView != null)
                    setupSearch(searchView);

                break;
        }

        // Returning false lets Android's normal handling of the menu item carry on.
        return false;
    }

    private void setupSearch(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submitted query to SearchView's default handling;
                // filtering happens only as text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Skips filtering while no squad has been loaded; an empty result still takes the next query.
                if (adapter != null)
                    adapter.getFilter().filter(newText);

                return true;
            }
        });
    }

    /******************************************************************************
     *************** Request squad data from db and presenter *****************
     ******************************************************************************/

    private void requestSquad() {
        // Of the three overrides, onNext only stores the value, onError hides the spinner and prints
        // the stack trace, and onComplete hides the spinner and hands the stored value to onDataLoaded.
        final DisposableObserver<Object> observer = new DisposableObserver<Object>() {
            @Override
            public void onNext(Object data) {
                pendingData = data;
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                hideLoading();
                onDataLoaded(pendingData);
            }
        };

        disposables.add(loadSquadFromDb().subscribeWith(observer));

        // Runs even when the database already had rows, so stored data can be shown first and then
        // replaced.
        if (presenter != null)
            presenter.loadData();
    }

    /**
     * The query runs as soon as this method is called, not on subscription, because the squad is
     * computed before either factory call. A null or empty result goes through Observable.empty and any rows
     * go through Observable.just.
     */
    private Observable<List<Squad>> loadSquadFromDb() {
        List<Squad> squad = AppDatabase.getInstance(getContext()).squadDao().getSquad(team.getTeamId());

        return squad != null && !squad.isEmpty() ? Observable.just(squad): Observable.empty();
    }
}
