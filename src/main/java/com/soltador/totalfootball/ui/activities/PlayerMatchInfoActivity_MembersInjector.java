/*
 * Fills the injected fields of a PlayerMatchInfoActivity: first those BaseActivity declares,
 * through the injector given for it, then the presenter field from a provider. The static create
 * method builds the injector from those two dependencies.
 */
package com.soltador.totalfootball.ui.activities;

import com.soltador.totalfootball.presenter.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerMatchInfoActivity_MembersInjector implements MembersInjector<PlayerMatchInfoActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<Presenter> presenterProvider;

  public PlayerMatchInfoActivity_MembersInjector(
      MembersInjector<BaseActivity> baseActivityMembersInjector, Provider<Presenter> presenterProvider) {  
    // The asserts check the dependencies only when the JVM runs with assertions enabled; otherwise
    // a null is stored and fails only once injectMembers uses it.
    assert baseActivityMembersInjector != null;
    this.baseInjector = baseActivityMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PlayerMatchInfoActivity instance) {
    // A null activity is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first and presenter last; get() runs on every injection, so whether
    // activities share one Presenter depends on the provider.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PlayerMatchInfoActivity> create(
      MembersInjector<BaseActivity> baseActivityMembersInjector, Provider<Presenter> presenterProvider) {  
      return new PlayerMatchInfoActivity_MembersInjector(baseActivityMembersInjector, presenterProvider);
  }
}
