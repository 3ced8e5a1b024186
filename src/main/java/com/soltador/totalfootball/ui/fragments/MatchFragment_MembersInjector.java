/*
 * Fills the injectable fields of a MatchFragment. injectMembers throws on a null instance, runs
 * the LifecycleFragment injector for inherited members, then sets presenter from its provider.
 * create wraps the constructor, whose null checks apply only when Java assertions are enabled.
 */
package com.soltador.totalfootball.ui.fragments;

import com.soltador.totalfootball.presenter.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchFragment_MembersInjector implements MembersInjector<MatchFragment> {
  private final MembersInjector<LifecycleFragment> baseInjector;

  private final Provider<Presenter> presenterProvider;

  public MatchFragment_MembersInjector(
      MembersInjector<LifecycleFragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MatchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each injection calls the provider again; whether the presenter is shared or new depends on
    // the provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MatchFragment> create(
      MembersInjector<LifecycleFragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    return new MatchFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
