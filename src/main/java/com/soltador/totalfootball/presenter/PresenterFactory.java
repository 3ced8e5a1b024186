package com.soltador.totalfootball.presenter;

import com.soltador.totalfootball.model.repository.FootballDataRepository;
import com.soltador.totalfootball.view.MvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new Presenter on every get() from the repository, view and limit providers.
 */
public final class PresenterFactory implements Factory<Presenter> {
  private final Provider<FootballDataRepository> repositoryProvider;

  private final Provider<MvpView> viewProvider;

  private final Provider<Integer> limitProvider;

  public PresenterFactory(Provider<FootballDataRepository> repositoryProvider,
      Provider<MvpView> viewProvider, Provider<Integer> limitProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
    this.limitProvider = limitProvider;
  }

  @Override
  public Presenter get() {
    return new Presenter(repositoryProvider.get(), viewProvider.get(), limitProvider.get());
  }

  public static Factory<Presenter> create(Provider<FootballDataRepository> repositoryProvider,
      Provider<MvpView> viewProvider, Provider<Integer> limitProvider) {
    return new PresenterFactory(repositoryProvider, viewProvider, limitProvider);
  }
}
