/*
 * Shows one match's live commentary, minute by minute, as a list.
 */
package com.soltador.totalfootball.ui.fragments;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.soltador.totalfootball.component.ActivityComponent;
import com.soltador.totalfootball.model.data.LiveAction;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.ui.adapters.LiveActionAdapter;

import java.util.List;

/**
 * Gives MatchRowsFragment the commentary parts: the stored-rows query, loader 7, the injection
 * entry point and the adapter.
 */
public class MatchActionFragment extends MatchRowsFragment {

    public static Fragment newInstance() {
        return new MatchActionFragment();
    }

    @Override
    List<?> storedRows(AppDatabase database, int matchId) {
        return database.liveActionDao().getByMatch(matchId);
    }

    @Override
    int loaderId() {
        // Given to RepositoryModule, where it picks the loader; the events tab uses 6.
        return 7;
    }

    @Override
    void inject(ActivityComponent component) {
        // Fills the presenter field, which MatchRowsFragment then uses in loadData.
        component.injectMatchActionFragment(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    RecyclerView.Adapter<?> adapter(List<?> rows) {
        // The cast holds as long as both the stored rows and the loader deliver LiveAction lists.
        return new LiveActionAdapter((List<LiveAction>) rows);
    }
}
