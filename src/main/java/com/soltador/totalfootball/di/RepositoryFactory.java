/*
 * Builds a FootballDataRepository by taking a NetworkService and an AppDatabase from their
 * providers and passing both to RepositoryModule.provideRepository. That call also applies the
 * module's stored kind and arguments. The providers are read only inside provideRepository, not at
 * construction, so dependencies are resolved each time get is called.
 */
package com.soltador.totalfootball.di;

import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.model.repository.FootballDataRepository;
import com.soltador.totalfootball.model.repository.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryFactory implements Factory<FootballDataRepository> {
  private final RepositoryModule module;

  // Read on every provideRepository call, never cached here.
  private final Provider<NetworkService> networkServiceProvider;

  // Read on every provideRepository call, after the network service.
  private final Provider<AppDatabase> databaseProvider;

  public RepositoryFactory(RepositoryModule module,
      Provider<NetworkService> networkServiceProvider,
      Provider<AppDatabase> databaseProvider) {  
    assert module != null;
    this.module = module;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FootballDataRepository get() {  
    return provideRepository();
  }

  public FootballDataRepository provideRepository() {  
    // Each call takes fresh values from both providers. If they are unscoped, every repository
    // gets its own service and database objects; if they are scoped, all repositories share them.
    FootballDataRepository provided = module.provideRepository(networkServiceProvider.get(), databaseProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FootballDataRepository> create(RepositoryModule module,
      Provider<NetworkService> networkServiceProvider,
      Provider<AppDatabase> databaseProvider) {  
    return new RepositoryFactory(module, networkServiceProvider, databaseProvider);
  }
}
