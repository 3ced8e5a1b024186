/*
 * Supplies Presenter objects to the dependency graph. Each get() reads the repository, the view
 * and the loader id from their providers at that moment and passes them, in that order, to
 * Presenter's constructor. The factory itself keeps nothing between calls, so every call yields a
 * new Presenter, and whether its arguments are shared depends only on the providers.
 */
package com.soltador.totalfootball.presenter;

import com.soltador.totalfootball.model.repository.FootballDataRepository;
import com.soltador.totalfootball.view.MvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new Presenter on every get() from the repository, view and loader id providers.
 */
public final class PresenterFactory implements Factory<Presenter> {
  private final Provider<FootballDataRepository> repositoryProvider;

  private final Provider<MvpView> viewProvider;

  private final Provider<Integer> loaderIdProvider;

  public PresenterFactory(Provider<FootballDataRepository> repositoryProvider,
      Provider<MvpView> viewProvider, Provider<Integer> loaderIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
    this.loaderIdProvider = loaderIdProvider;
  }

  @Override
  public Presenter get() {
    return new Presenter(repositoryProvider.get(), viewProvider.get(), loaderIdProvider.get());
  }

  /**
   * Does the same as the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<Presenter> create(Provider<FootballDataRepository> repositoryProvider,
      Provider<MvpView> viewProvider, Provider<Integer> loaderIdProvider) {
    return new PresenterFactory(repositoryProvider, viewProvider, loaderIdProvider);
  }
}
