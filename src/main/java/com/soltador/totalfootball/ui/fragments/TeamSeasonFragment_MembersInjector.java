/*
 * Dagger members injector for TeamSeasonFragment: the Fragment base injector runs on the instance
 * first, then the presenter field gets presenterProvider.get(); create pairs the two dependencies
 * into a new injector.
 */
package com.soltador.totalfootball.ui.fragments;

import android.support.v4.app.Fragment;
import com.soltador.totalfootball.presenter.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills TeamSeasonFragment's presenter after the Fragment members have been injected.
 */
public final class TeamSeasonFragment_MembersInjector implements MembersInjector<TeamSeasonFragment> {
  private final MembersInjector<Fragment> baseInjector;

  private final Provider<Presenter> presenterProvider;

  public TeamSeasonFragment_MembersInjector(
      MembersInjector<Fragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    this.baseInjector = baseInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TeamSeasonFragment instance) {
    // A null reference is rejected before any member is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are injected before the subclass field, so they are ready once
    // presenter is assigned.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<TeamSeasonFragment> create(
      MembersInjector<Fragment> baseInjector,
      Provider<Presenter> presenterProvider) {
    return new TeamSeasonFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
