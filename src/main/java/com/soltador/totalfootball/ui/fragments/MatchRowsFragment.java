/*
 * The common part of the match tabs that list rows of one match (events, commentary). onCreate
 * reads the match from the arguments. onCreateView shows the stored rows, or else injects a
 * presenter that loads them and reports back through onDataLoaded.
 */
package com.soltador.totalfootball.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.component.ActivityComponent;
import com.soltador.totalfootball.component.DaggerActivityComponent;
import com.soltador.totalfootball.di.ContextModule;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.presenter.Presenter;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;
import com.soltador.totalfootball.view.MvpView;

import java.util.List;

import javax.inject.Inject;

public abstract class MatchRowsFragment extends LifecycleFragment implements MvpView {

    @Inject
    Presenter presenter;

    private EmptyRecyclerView recyclerView;

    private ProgressBar progressBar;

    private Match match;

    /** The rows stored for the match; empty or null when there are none. */
    abstract List<?> storedRows(AppDatabase database, int matchId);

    /** The presenter's loader id, which picks the repository's loader. */
    abstract int loaderId();

    abstract void inject(ActivityComponent component);

    abstract RecyclerView.Adapter<?> adapter(List<?> rows);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MatchInfoActivity gives every tab the match under "key_match".
        match = getArguments().getParcelable("key_match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_recycler_view, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(view.findViewById(R.id.empty_view));

        List<?> rows = storedRows(AppDatabase.getInstance(getContext()), match.getMatchId());
        if (rows != null && !rows.isEmpty()) {
            onDataLoaded(rows);
        } else {
            AppController app = (AppController) getActivity().getApplication();

            inject(DaggerActivityComponent.builder()
                    .contextModule(new ContextModule(getActivity()))
                    .applicationComponent(app.getApplicationComponent())
                    .repositoryModule(new RepositoryModule(this, loaderId(), -1, match.getMatchId()))
                    .build());

            presenter.loadData();
        }

        return view;
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Log.e(getClass().getSimpleName(), "Error: " + message);
    }

    @Override
    public void onDataLoaded(Object data) {
        recyclerView.setAdapter(adapter((List<?>) data));
    }
}
