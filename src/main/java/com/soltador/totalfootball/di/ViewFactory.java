/*
 * Adapts RepositoryModule.provideView() to a Factory. Each get() calls the module again without
 * caching, and a null view becomes a NullPointerException. DaggerActivityComponent wraps it in
 * DoubleCheck, so the module is asked at most once per component.
 */
package com.soltador.totalfootball.di;

import com.soltador.totalfootball.view.MvpView;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewFactory implements Factory<MvpView> {
  private final RepositoryModule module;

  public ViewFactory(RepositoryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MvpView get() {  
    return provideView();
  }

  public MvpView provideView() {  
    MvpView provided = module.provideView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MvpView> create(RepositoryModule module) {  
    return new ViewFactory(module);
  }
}
