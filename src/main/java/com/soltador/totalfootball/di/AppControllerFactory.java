/*
 * Hands out the AppController held by an AppModule through Dagger's Factory interface. get
 * delegates to provideAppController, which asks the module and rejects a null result, and the
 * static create wraps one module in a new factory.
 */
package com.soltador.totalfootball.di;

import com.soltador.totalfootball.AppController;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppControllerFactory implements Factory<AppController> {
  private final AppModule module;

  public AppControllerFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AppController get() {  
    return provideAppController();
  }

  public AppController provideAppController() {  
    AppController provided = module.provideAppController();
    // A null from the module becomes an exception here, so get never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppController> create(AppModule module) {  
    return new AppControllerFactory(module);
  }
}
