/*
 * Hands out the Retrofit NetworkService built by an AppModule through Dagger's Factory interface.
 * get delegates to provideNetworkService, which asks the module and rejects null, and create wraps
 * one module.
 */
package com.soltador.totalfootball.di;

import com.soltador.totalfootball.model.repository.NetworkService;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkServiceFactory implements Factory<NetworkService> {
  private final AppModule module;

  public NetworkServiceFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkService get() {  
    return provideNetworkService();
  }

  public NetworkService provideNetworkService() {  
    // The factory keeps nothing between calls. The module method builds a new OkHttp client and
    // Retrofit service each time it runs, so any reuse has to come from a scoped provider.
    NetworkService provided = module.provideNetworkService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NetworkService> create(AppModule module) {  
    return new NetworkServiceFactory(module);
  }
}
