/*
 * Fills the injectable fields of a MatchEventsFragment. injectMembers throws on a null instance,
 * has the LifecycleFragment injector handle inherited members first, then assigns presenter from
 * its provider. create only wraps the constructor, whose null checks run only when Java assertions
 * are enabled.
 */
package com.soltador.totalfootball.ui.fragments;

import com.soltador.totalfootball.presenter.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchEventsFragment_MembersInjector implements MembersInjector<MatchEventsFragment> {
  private final MembersInjector<LifecycleFragment> baseInjector;

  private final Provider<Presenter> presenterProvider;

  public MatchEventsFragment_MembersInjector(
      MembersInjector<LifecycleFragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MatchEventsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is asked for a presenter on each call, so the object received depends on how
    // that provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MatchEventsFragment> create(
      MembersInjector<LifecycleFragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    return new MatchEventsFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
