/*
 * Shows one match's events (goals, cards, substitutions) as a list.
 */
package com.soltador.totalfootball.ui.fragments;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.soltador.totalfootball.component.ActivityComponent;
import com.soltador.totalfootball.model.data.MatchEvent;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.ui.adapters.EventsAdapter;

import java.util.List;

/**
 * Gives MatchRowsFragment the event parts: the stored-rows query, loader 6, the injection entry
 * point and the adapter.
 */
public class MatchEventsFragment extends MatchRowsFragment {

    public static Fragment newInstance() {
        return new MatchEventsFragment();
    }

    @Override
    List<?> storedRows(AppDatabase database, int matchId) {
        return database.matchEventDao().getByMatch(matchId);
    }

    @Override
    int loaderId() {
        // Given to RepositoryModule, where it picks the loader; the commentary tab uses 7.
        return 6;
    }

    @Override
    void inject(ActivityComponent component) {
        // Fills the presenter field, which MatchRowsFragment then uses in loadData.
        component.injectMatchEventsFragment(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    RecyclerView.Adapter<?> adapter(List<?> rows) {
        // The cast holds as long as both the stored rows and the loader deliver MatchEvent lists.
        return new EventsAdapter((List<MatchEvent>) rows);
    }
}
