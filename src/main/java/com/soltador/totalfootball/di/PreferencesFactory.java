/*
 * Hands out the AppPreferences instance from an AppModule through Dagger's Factory interface. get
 * delegates to providePreferences, which rejects a null result, and create wraps one module.
 */
package com.soltador.totalfootball.di;

import com.soltador.totalfootball.model.AppPreferences;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesFactory implements Factory<AppPreferences> {
  private final AppModule module;

  public PreferencesFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AppPreferences get() {  
    return providePreferences();
  }

  public AppPreferences providePreferences() {  
    // The module returns AppPreferences.getInstance(), so repeated calls give whatever that method
    // returns.
    AppPreferences provided = module.providePreferences();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppPreferences> create(AppModule module) {  
    return new PreferencesFactory(module);
  }
}
