/*
 * Carries per-screen settings into the repository graph: a view, a loader id, a kind number and up
 * to two optional objects. The three constructors differ only in how many optional objects they
 * take. provideRepository passes kind, argument and extra to a new FootballDataRepository, and the
 * view and loader id are offered as separate bindings.
 */
package com.soltador.totalfootball.di;

import com.soltador.totalfootball.view.MvpView;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.model.repository.FootballDataRepository;
import com.soltador.totalfootball.model.repository.NetworkService;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule {

    /**
     * These stay null when a shorter constructor is used, and the repository then receives null
     * for them.
     */
    private Object argument, extra;
    /**
     * Every constructor assigns kind, so its default of 1 is always overwritten.
     */
    private int kind = 1, loaderId;
    private MvpView view;

    public RepositoryModule(MvpView view, int loaderId, int kind) {
        this.view = view;
        this.loaderId = loaderId;
        this.kind = kind;
    }

    public RepositoryModule(MvpView view, int loaderId, int kind, Object argument) {
        this.view = view;
        this.loaderId = loaderId;
        this.kind = kind;
        this.argument = argument;
    }

    public RepositoryModule(MvpView view, int loaderId, int kind, Object argument, Object extra) {
        this.view = view;
        this.loaderId = loaderId;
        this.kind = kind;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * The method is unscoped, so each request builds a new repository from the same stored
     * settings.
     */
    @Provides
    FootballDataRepository provideRepository(NetworkService networkService, AppDatabase appDatabase) {
        return new FootballDataRepository(networkService, appDatabase, kind, argument, extra);
    }

    @Provides
    public MvpView provideView() {
        return view;
    }

    @Provides
    public int provideLoaderId() {
        return loaderId;
    }
}
