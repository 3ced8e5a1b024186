/*
 * Lists all competitions, searchable by name or region; a tap opens the competition's matches and
 * table (CompetitionAdapter does that). onCreateView shows the stored competitions, then asks a
 * presenter for the server's list, which arrives through onDataLoaded.
 */
package com.soltador.totalfootball.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.component.ApplicationComponent;
import com.soltador.totalfootball.model.data.Competition;
import com.soltador.totalfootball.model.repository.FootballDataRepository;
import com.soltador.totalfootball.presenter.Presenter;
import com.soltador.totalfootball.ui.adapters.CompetitionAdapter;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;
import com.soltador.totalfootball.view.MvpView;

import java.util.List;

public class CompetitionFragment extends Fragment implements MvpView {

    private static final String logTag = CompetitionFragment.class.getSimpleName();

    private EmptyRecyclerView recyclerView;

    private ProgressBar progressBar;

    /**
     * Stays null until the first list arrives; showProgress and the search listener both test for
     * that.
     */
    private CompetitionAdapter adapter;

    public static Fragment newInstance() {
        return new CompetitionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's options callbacks are not called, so the search item
        // would never reach onOptionsItemSelected.
        setHasOptionsMenu(true);

        // The host may have no action bar, so the title is only set when one exists.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.menu_competitions));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_recycler_view, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(view.findViewById(R.id.empty_view));

        ApplicationComponent component = ((AppController) getActivity().getApplication()).getApplicationComponent();
        // The stored competitions are shown at once, so the screen is filled before the server
        // answers. An empty store leaves the screen to the empty view and to the presenter's
        // progress bar.
        List<Competition> competitions = component.getDatabase().competitionDao().getAll();
        if (!competitions.isEmpty())
            onDataLoaded(competitions);

        // No component injects this screen, so the presenter is built here. Kind 2 asks for all
        // competitions and falls back to the stored ones.
        new Presenter(new FootballDataRepository(component.getNetworkService(), component.getDatabase(), 2, null, null),
                this, 1).loadData();

        return view;
    }

    @Override
    public void showProgress() {
        // The bar appears only while nothing is listed, so a reload over stored data does not
        // cover the list.
        if (adapter == null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Log.e(logTag, "Error: " + message);
    }

    @Override
    public void onDataLoaded(Object data) {
        // The unchecked cast holds because both the stored list and loader 1 deliver Competition
        // lists. A new adapter is built for each list, so a search filter set on the previous
        // adapter does not carry over.
        adapter = new CompetitionAdapter((List<Competition>) data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The query listener is attached each time the search item is tapped; every new one
        // replaces the last.
        if (item.getItemId() == R.id.action_search) {
            SearchView searchView = (SearchView) item.getActionView();
            if (searchView != null)
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false leaves submit to the SearchView's default handling,
                        // since filtering already happens as the text changes.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Before the first list arrives there is nothing to filter, so the typed
                        // text is ignored.
                        if (adapter != null)
                            adapter.getFilter().filter(newText);
                        return true;
                    }
                });
        }
        // Returns false even after wiring the search, so the event still goes on to other
        // handlers.
        return false;
    }
}
