/*
 * Hands out the AppDatabase built by an AppModule through Dagger's Factory interface. get
 * delegates to provideDatabase, which asks the module and turns a null result into an exception;
 * create wraps one module.
 */
package com.soltador.totalfootball.di;

import com.soltador.totalfootball.model.database.AppDatabase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  public AppDatabaseFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AppDatabase get() {  
    return provideDatabase();
  }

  public AppDatabase provideDatabase() {  
    // The module builds the database from its AppController's application context, so that
    // controller must be set before this runs.
    AppDatabase provided = module.provideDatabase();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppDatabase> create(AppModule module) {  
    return new AppDatabaseFactory(module);
  }
}
