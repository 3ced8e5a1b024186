package com.soltador.totalfootball.view;

/**
 * What a screen shows of a Presenter's request. Each screen overrides only the callbacks it uses;
 * the rest do nothing.
 */
public interface MvpView {

    default void showProgress() {}

    default void hideProgress() {}

    default void showLoading() {}

    default void hideLoading() {}

    default void showError(String message) {}

    default void showMatches(Object data) {}

    default void showStandings(Object data) {}

    default void showData(Object data) {}

    default void onDataLoaded(Object data) {}

    default void showStats(Object data) {}

    default void onStatsLoaded(Object data) {}
}
