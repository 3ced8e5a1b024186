/*
 * Exposes the Singleton-scoped NetworkService and AppDatabase built from AppModule to dependent
 * components such as ActivityComponent.
 */
package com.soltador.totalfootball.component;

import com.soltador.totalfootball.di.AppModule;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.model.repository.NetworkService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ApplicationComponent {
    NetworkService getNetworkService();

    AppDatabase getDatabase();
}
