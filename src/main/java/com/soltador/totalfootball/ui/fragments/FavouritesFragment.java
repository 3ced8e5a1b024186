/*
 * Lists the favourite teams; a tap opens the team (TeamsAdapter does that in read-only mode). The
 * menu's edit item opens FavouritesActivity, where teams are starred; the list is read again when
 * that screen asks for a refresh.
 */
package com.soltador.totalfootball.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.ui.activities.FavouritesActivity;
import com.soltador.totalfootball.ui.adapters.TeamsAdapter;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;

public class FavouritesFragment extends Fragment {

    private EmptyRecyclerView recyclerView;

    public static Fragment newInstance() {
        return new FavouritesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);

        // The host may have no action bar, so the title is only set when one exists.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.menu_favourites));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_recycler_view, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(view.findViewById(R.id.empty_view));

        // The favourites are read each time the view is built, so the list is current even without
        // the refresh flag.
        showFavourites();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is a shared static. Clearing it before reloading means one trip to the edit
        // screen causes a single reload, in whichever screen that checks the flag resumes first.
        if (AppController.shouldRefresh) {
            AppController.shouldRefresh = false;
            showFavourites();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_favourites, menu);
        // MainActivity's search has nothing to filter here.
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the edit item. Returning true stops further dispatch, while false lets
        // other handlers see every other item.
        if (item.getItemId() == R.id.action_edit) {
            startActivity(new Intent(getActivity(), FavouritesActivity.class));
            return true;
        }
        return false;
    }

    private void showFavourites() {
        // Builds a fresh adapter on each call; EmptyRecyclerView then shows the empty view when
        // the query returns no teams.
        recyclerView.setAdapter(new TeamsAdapter(AppDatabase.getInstance(getContext()).teamDao().getTeams(true), true));
    }
}
