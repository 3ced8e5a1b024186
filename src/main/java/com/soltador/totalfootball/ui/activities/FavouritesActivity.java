/*
 * Lists all teams with a star each; a star tap saves the team's favourite flag (TeamsAdapter's
 * edit mode does that). onCreate shows the stored teams, then injects a presenter that fetches the
 * teams changed on the server and reports back through onDataLoaded. Leaving the screen asks the
 * favourites list to read the flags again.
 */
package com.soltador.totalfootball.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.component.DaggerActivityComponent;
import com.soltador.totalfootball.di.ContextModule;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.presenter.Presenter;
import com.soltador.totalfootball.ui.adapters.TeamsAdapter;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;
import com.soltador.totalfootball.view.MvpView;

import java.util.List;

import javax.inject.Inject;

public class FavouritesActivity extends BaseActivity implements MvpView {

    private final String logTag = FavouritesActivity.class.getSimpleName();

    @Inject
    Presenter presenter;

    private EmptyRecyclerView recyclerView;

    private ProgressBar progressBar;

    private TeamsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.menu_favourites);

        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(findViewById(R.id.empty_view));

        List<Team> teams = AppDatabase.getInstance(this).teamDao().getAllTeams();
        if (!teams.isEmpty())
            showTeams(teams);

        DaggerActivityComponent.builder()
                .contextModule(new ContextModule(this))
                .applicationComponent(((AppController) getApplication()).getApplicationComponent())
                .repositoryModule(new RepositoryModule(this, 11, -1))
                .build()
                .injectFavouritesActivity(this);

        presenter.loadData();
    }

    @Override
    public void showProgress() {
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
        // The loader hands over only the teams changed since the last stored one, after storing
        // them with their favourite flags kept, so the whole list is read back.
        showTeams(AppDatabase.getInstance(this).teamDao().getAllTeams());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The favourites list this screen was opened from reads the stars again on resume.
        AppController.shouldRefresh = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    private void showTeams(List<Team> teams) {
        // Edit mode: each row has a star.
        adapter = new TeamsAdapter(teams);
        recyclerView.setAdapter(adapter);
    }
}
