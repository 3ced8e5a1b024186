/*
 * Hands out the Context held by a ContextModule through Dagger's Factory interface. get delegates
 * to provideContext, which rejects a null result, and create wraps one module.
 */
package com.soltador.totalfootball.di;

import android.content.Context;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    return provideContext();
  }

  public Context provideContext() {  
    // A module built with a null context makes every call here throw.
    Context provided = module.provideContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ContextModule module) {  
    return new ContextFactory(module);
  }
}
