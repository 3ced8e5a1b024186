/*
 * Injects a MatchStatsFragment in the same two steps as the other members injectors: the
 * LifecycleFragment fields first through the base injector, then the presenter field. The
 * presenter comes from the provider on every call, so sharing between fragments is up to that
 * provider.
 */
package com.soltador.totalfootball.ui.fragments;

import com.soltador.totalfootball.presenter.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MatchStatsFragment's presenter after the LifecycleFragment members have been injected.
 */
public final class MatchStatsFragment_MembersInjector implements MembersInjector<MatchStatsFragment> {
  private final MembersInjector<LifecycleFragment> baseInjector;

  private final Provider<Presenter> presenterProvider;

  public MatchStatsFragment_MembersInjector(
      MembersInjector<LifecycleFragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    this.baseInjector = baseInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MatchStatsFragment instance) {
    // A null fragment fails at once, before the base injector or the provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Set only after the base injection, so nothing the base step fills can depend on the
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MatchStatsFragment> create(
      MembersInjector<LifecycleFragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    return new MatchStatsFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
