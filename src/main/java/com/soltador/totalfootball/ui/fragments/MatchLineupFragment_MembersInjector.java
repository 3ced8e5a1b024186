/*
 * Injects a MatchLineupFragment in two steps. The base injector fills the fields LifecycleFragment
 * declares, and only then is the presenter field set, so base members are ready first. Each call
 * takes a new value from the presenter provider, so whether fragments share a presenter depends
 * only on that provider.
 */
package com.soltador.totalfootball.ui.fragments;

import com.soltador.totalfootball.presenter.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MatchLineupFragment's presenter after the LifecycleFragment members have been injected.
 */
public final class MatchLineupFragment_MembersInjector implements MembersInjector<MatchLineupFragment> {
  private final MembersInjector<LifecycleFragment> baseInjector;

  private final Provider<Presenter> presenterProvider;

  public MatchLineupFragment_MembersInjector(
      MembersInjector<LifecycleFragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    this.baseInjector = baseInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MatchLineupFragment instance) {
    // A null fragment fails here, before either injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MatchLineupFragment> create(
      MembersInjector<LifecycleFragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    return new MatchLineupFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
