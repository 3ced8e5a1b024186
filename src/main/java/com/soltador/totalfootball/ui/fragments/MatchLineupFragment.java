/*
 * Shows one match's lineup for one team at a time, as a list with a "Substitutes" section header.
 * onCreate reads the match from the arguments. onCreateView binds the views, fills the two team
 * labels and calls loadLineups. loadLineups either builds the lineups from database rows or
 * injects a presenter and asks it to load, in which case the result comes back through
 * onDataLoaded. Both paths, and clicks on either team label, end in showLineup. showLineup
 * rebuilds the list from the shared lineups field for side 0 (local) or 1 (visitor).
 */
package com.soltador.totalfootball.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.soltador.totalfootball.model.data.Lineup;
import com.soltador.totalfootball.model.data.Lineups;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.presenter.Presenter;
import com.soltador.totalfootball.ui.adapters.LineupAdapter;
import com.soltador.totalfootball.ui.adapters.SectionHeaderAdapter;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;
import com.soltador.totalfootball.view.MvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MatchLineupFragment extends LifecycleFragment implements MvpView {

    /**
     * Only showError uses this tag.
     */
    private final String logTag = MatchLineupFragment.class.getSimpleName();

    @BindView(R.id.recycler_view)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_local_team)
    TextView tvLocalTeam;

    @BindView(R.id.tv_visitor_team)
    TextView tvVisitorTeam;

    @Inject
    Presenter presenter;

    /**
     * loadLineups and requestLineups read the match id without a null check, so the arguments must
     * carry a match under "key_match". Only onCreateView guards against null.
     */
    private Match match;

    /**
     * Set either in loadLineups from the database or in onDataLoaded from the presenter. The click
     * handlers do nothing while it is null.
     */
    private Lineups lineups;

    /**
     * Replaced on every showLineup call. It is kept so that showLoading can count rows, even
     * though the list ends up showing the section adapter that wraps it.
     */
    private LineupAdapter adapter;

    private int selectedTeam = 0;

    public MatchLineupFragment() {
    }

    public static Fragment newInstance() {
        return new MatchLineupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // newInstance sets no arguments, so whoever creates the fragment must give it a bundle
        // holding "key_match" before onCreate runs.
        match = getArguments().getParcelable("key_match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_lineup, container, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getBaseContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(emptyView);

        if (match != null) {
            tvLocalTeam.setText(match.getLocalTeamName());
            tvVisitorTeam.setText(match.getVisitorTeamName());
        }

        // Runs after ButterKnife.bind because showLineup sets adapters on recyclerView, which is
        // only bound from that point.
        loadLineups();

        return view;
    }

    @Override
    public void onDataLoaded(Object result) {
        // The result must be a Lineups or null; any other type throws ClassCastException here.
        lineups = (Lineups) result;

        // Like loadLineups, this needs both sides non-empty. Otherwise the list keeps whatever
        // adapter it had, or none.
        if (lineups != null && lineups.getLocalTeam() != null && !lineups.getLocalTeam().isEmpty() &&
                lineups.getVisitorTeam() != null && !lineups.getVisitorTeam().isEmpty()) {

            // Always opens the local side, whichever team label is currently styled as selected.
            showLineup(0);
        }
    }

    @Override
    public void showLoading() {
        // The spinner appears only while no rows are shown, so a reload over an existing list does
        // not cover it.
        if(adapter == null || adapter.getItemCount() == 0)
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

    @OnClick(R.id.tv_local_team)
    public void onLocalTeamClick(View view) {
        // The selected label gets rect_local with white text and the other gets rect_visitor with
        // black. onVisitorTeamClick applies the mirror image.
        tvLocalTeam.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rect_local));
        tvLocalTeam.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));

        tvVisitorTeam.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rect_visitor));
        tvVisitorTeam.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));

        // Only the local side is checked here, so this works even when onDataLoaded skipped
        // showing anything because the visitor side was empty.
        if(lineups != null && lineups.getLocalTeam() != null && !lineups.getLocalTeam().isEmpty())
            showLineup(0);
    }

    @OnClick(R.id.tv_visitor_team)
    public void onVisitorTeamClick(View view) {
        tvLocalTeam.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rect_visitor));
        tvLocalTeam.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));

        tvVisitorTeam.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rect_local));
        tvVisitorTeam.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));

        if(lineups != null && lineups.getVisitorTeam() != null && !lineups.getVisitorTeam().isEmpty())
            showLineup(1);
    }

    private void loadLineups() {
        AppDatabase appDatabase = AppDatabase.getInstance(getContext());
        // The "localTeam" and "visitorTeam" arguments pick each side's rows for the same match id.
        // Both lists are returned directly, so the queries finish before the check below.
        List<Lineup> localLineups = appDatabase.lineupDao().getLineups(match.getMatchId(), "localTeam");
        List<Lineup> visitorLineups = appDatabase.lineupDao().getLineups(match.getMatchId(), "visitorTeam");

        // If either side has no stored rows, both sides are requested again through the presenter,
        // even if one side was stored.
        if (localLineups != null && !localLineups.isEmpty() && visitorLineups != null && !visitorLineups.isEmpty()) {
            lineups = new Lineups();
            lineups.setLocalTeam(localLineups);
            lineups.setVisitorTeam(visitorLineups);

            showLineup(0);
        } else {
            requestLineups();
        }
    }

    private void requestLineups() {
        // Requires the application object to be an AppController; any other class throws
        // ClassCastException.
        AppController app = (AppController) getActivity().getApplication();

        // Builds a component whose repository module gets this fragment, 8, -1 and the match id as
        // they stand, then fills the @Inject presenter field.
        DaggerActivityComponent.builder()
                .contextModule(new ContextModule(getActivity()))
                .applicationComponent(app.getApplicationComponent())
                .repositoryModule(new RepositoryModule(this, 8, -1, match.getMatchId()))
                .build()
                .injectMatchLineupFragment(this);

        // If injection left the presenter null, nothing is requested and the list stays empty.
        if (presenter != null)
            presenter.loadData();
    }

    /**
     * Index 0 shows the local side and any other value shows the visitor side. lineups and the
     * chosen list must be non-null.
     */
    private void showLineup(int index) {

        List<Lineup> lineup;
        int starterCount = 0;

        if (index == 0) {

            // The count is capped at 11: a side with 18 players gives 11, and one with 9 gives 9.
            // The same rule applies to the visitor side below. This count is what the
            // "Substitutes" section is built with.
            starterCount = lineups.getLocalTeam().size() <= 11 ? lineups.getLocalTeam().size() : 11;
            lineup = lineups.getLocalTeam();

        } else {
            starterCount = lineups.getVisitorTeam().size() <= 11 ? lineups.getVisitorTeam().size() : 11;
            lineup = lineups.getVisitorTeam();
        }

        adapter = new LineupAdapter(match, lineup, index);
        recyclerView.setAdapter(adapter);

        List<SectionHeaderAdapter.Section> sections = new ArrayList<>();
        sections.add(new SectionHeaderAdapter.Section(starterCount, "Substitutes"));

        // Sized to the list so that toArray fills this array instead of allocating a new one.
        SectionHeaderAdapter.Section[] dummy = new SectionHeaderAdapter.Section[sections.size()];

        // Setup SectionHeaderAdapter
        SectionHeaderAdapter sectionAdapter = new SectionHeaderAdapter(R.layout.layout_recycler_section, R.id.tv_section_header, adapter);
        sectionAdapter.setSections(sections.toArray(dummy));

        // The wrapping section adapter replaces the plain one set above, so the plain adapter is
        // shown only through it.
        recyclerView.setAdapter(sectionAdapter);
    }
}
