/*
 * Dagger members injector for StandingFragment: injectMembers first hands the fragment to the
 * LifecycleFragment injector and then sets its presenter field from presenterProvider.get();
 * create builds an injector from the two dependencies.
 */
package com.soltador.totalfootball.ui.fragments;

import com.soltador.totalfootball.presenter.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills StandingFragment's presenter after the LifecycleFragment members have been injected.
 */
public final class StandingFragment_MembersInjector implements MembersInjector<StandingFragment> {
  /**
   * This is typed to the LifecycleFragment supertype. It runs before the presenter is set, so that
   * supertype's members are already in place by then.
   */
  private final MembersInjector<LifecycleFragment> baseInjector;

  private final Provider<Presenter> presenterProvider;

  public StandingFragment_MembersInjector(
      MembersInjector<LifecycleFragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    this.baseInjector = baseInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StandingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // This is a direct field write, so presenter must stay non-private. A new get() call is made
    // for each injected fragment.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<StandingFragment> create(
      MembersInjector<LifecycleFragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    return new StandingFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
