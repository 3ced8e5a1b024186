package com.soltador.totalfootball.presenter;

import com.soltador.totalfootball.model.repository.FootballDataRepository;
import com.soltador.totalfootball.view.MvpView;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Runs the repository loader that the loader id selects and hands its results to the view. Ids
 * follow the order of the repository's loaders: 1 competitions, 2 matches, 3 standings, 4 squad,
 * 5 match stats, 6 events, 7 commentary, 8 lineups, 9 a player's match stats, 10 a player's
 * season stats, 11 teams, 12 season overview.
 */
public class Presenter {

    private final FootballDataRepository repository;
    private final MvpView view;
    private final int loaderId;

    public Presenter(FootballDataRepository repository, MvpView view, int loaderId) {
        this.repository = repository;
        this.view = view;
        this.loaderId = loaderId;
    }

    public void loadData() {
        Observable<?> source;
        switch (loaderId) {
            case 1: source = repository.loadCompetitions(); break;
            case 2: source = repository.loadMatches(); break;
            case 3: source = repository.loadStandings(); break;
            case 4: source = repository.loadSquad(); break;
            case 5: source = repository.loadMatchStats(); break;
            case 6: source = repository.loadMatchEvents(); break;
            case 7: source = repository.loadLiveActions(); break;
            case 8: source = repository.loadLineups(); break;
            case 9: source = repository.loadPlayerMatchStats(); break;
            case 10: source = repository.loadPlayerStats(); break;
            case 11: source = repository.loadTeams(); break;
            case 12: source = repository.loadSeasonOverview(); break;
            default: return;
        }
        view.showProgress();
        view.showLoading();
        source.subscribeWith(new DisposableObserver<Object>() {
            private boolean delivered;

            @Override
            public void onNext(Object data) {
                delivered = true;
                deliver(data);
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                // The loaders hand on stored rows before a failure; the views clear their lists on
                // an error, so it is reported only when nothing was shown.
                if (!delivered) {
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                hideProgress();
            }
        });
    }

    private void deliver(Object data) {
        switch (loaderId) {
            case 2: view.showMatches(data); break;
            case 3: view.showStandings(data); break;
            case 9: view.onStatsLoaded(data); break;
            case 10: view.showStats(data); break;
            case 12: view.showData(data); break;
            default: view.onDataLoaded(data); break;
        }
    }

    private void hideProgress() {
        view.hideProgress();
        view.hideLoading();
    }
}
