/*
 * Adapts RepositoryModule.provideLoaderId() to a Factory. Each get() asks the module again, with
 * no caching here, and a null result becomes a NullPointerException. DaggerActivityComponent wraps
 * it in DoubleCheck, so the module is asked at most once per component.
 */
package com.soltador.totalfootball.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoaderIdFactory implements Factory<Integer> {
  private final RepositoryModule module;

  public LoaderIdFactory(RepositoryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {  
    return provideLoaderId();
  }

  public Integer provideLoaderId() {  
    Integer provided = module.provideLoaderId();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Integer> create(RepositoryModule module) {  
    return new LoaderIdFactory(module);
  }
}
