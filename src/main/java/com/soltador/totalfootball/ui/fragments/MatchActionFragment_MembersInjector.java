/*
 * Fills the injectable fields of a MatchActionFragment. injectMembers rejects a null instance,
 * lets the LifecycleFragment injector fill the inherited members, then sets presenter from its
 * provider. create is a static shortcut for the constructor, whose null checks run only when Java
 * assertions are enabled.
 */
package com.soltador.totalfootball.ui.fragments;

import com.soltador.totalfootball.presenter.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchActionFragment_MembersInjector implements MembersInjector<MatchActionFragment> {
  private final MembersInjector<LifecycleFragment> baseInjector;

  private final Provider<Presenter> presenterProvider;

  public MatchActionFragment_MembersInjector(
      MembersInjector<LifecycleFragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MatchActionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // A presenter is requested from the provider on every injection; whether that is a new object
    // depends on how the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MatchActionFragment> create(
      MembersInjector<LifecycleFragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    return new MatchActionFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
