/*
 * Checks that a presenter built through the factories shows stored matches without an error when
 * the server can't be reached, and reports an error when nothing is stored for the requested team.
 * A fake view records each callback as a short string in calls, in order, so the assertions can
 * check both which callbacks fired and where. load wires a repository module and presenter for one
 * team, starts the load and pumps the test server until it ends. tearDown clears the server state
 * after each test.
 */
package com.soltador.totalfootball.presenter;

import static org.junit.Assert.assertEquals;

import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.TestServer;
import com.soltador.totalfootball.component.ApplicationComponent;
import com.soltador.totalfootball.di.RepositoryFactory;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.view.MvpView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A failed load is reported to the view only when no stored rows were shown. */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {

    /**
     * Written by the anonymous view and read by the assertions; cleared between the two loads of a
     * test so that the second load's calls are judged on their own.
     */
    private final List<String> calls = new ArrayList<>();

    private final MvpView view = new MvpView() {
        @Override public void showProgress() { calls.add("progress"); }
        @Override public void hideProgress() { calls.add("hide"); }
        @Override public void showError(String message) { calls.add("error"); }
        // showMatches receives an untyped object, so recording its list size lets a test tell one
        // stored row apart from an empty result.
        @Override public void showMatches(Object data) { calls.add("matches " + ((List<?>) data).size()); }
    };

    @After
    public void tearDown() {
        TestServer.clear();
    }

    private void load(int teamId) {
        ApplicationComponent app = AppController.getInstance().getApplicationComponent();
        // Besides the view, the module gets the fixed numbers 2 and 3; only teamId differs between
        // loads.
        RepositoryModule module = new RepositoryModule(view, 2, 3, teamId);
        PresenterFactory.create(RepositoryFactory.create(module, app::getNetworkService, app::getDatabase),
                () -> view, () -> 2).get().loadData();
        // A load ends with a second hide (after data) or an error (without).
        TestServer.idleUntil(() -> calls.contains("error") || Collections.frequency(calls, "hide") == 2);
    }

    @Test
    public void offlineShowsTheStoredRowsAndReportsNoError() throws Exception {
        TestServer.pointAtStoppedServer();
        Match stored = new Match();
        stored.setId(1);
        stored.setLocalTeamId(105);
        stored.setStatus("NS");
        AppController.getInstance().getApplicationComponent().getDatabase().matchDao()
                .insertAll(Collections.singletonList(stored));
        load(105);
        // subList(1, 2) is the call right after the first recorded one, so "matches 1" there means
        // the single stored row reached the view early in the load.
        assertEquals(Collections.singletonList("matches 1"), calls.subList(1, 2));
        assertEquals(false, calls.contains("error"));

        calls.clear();
        // Team 106 has no stored row, so with the server stopped nothing can be shown and the
        // failure must reach the view as an error.
        load(106);
        assertEquals(true, calls.contains("error"));
    }
}
