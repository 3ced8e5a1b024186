package com.soltador.totalfootball.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LimitFactory implements Factory<Integer> {
  private final RepositoryModule module;

  public LimitFactory(RepositoryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {  
    return provideLimit();
  }

  public Integer provideLimit() {  
    Integer provided = module.provideLimit();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Integer> create(RepositoryModule module) {  
    return new LimitFactory(module);
  }
}
