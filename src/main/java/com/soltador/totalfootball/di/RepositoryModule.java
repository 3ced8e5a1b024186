package com.soltador.totalfootball.di;

import com.soltador.totalfootball.view.MvpView;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.model.repository.FootballDataRepository;
import com.soltador.totalfootball.model.repository.NetworkService;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule {

    private Object argumentOne, argumentTwo;
    private int retryCount = 1, limit;
    private MvpView config;

    public RepositoryModule(MvpView config, int limit, int retryCount) {
        this.config = config;
        this.limit = limit;
        this.retryCount = retryCount;
    }

    public RepositoryModule(MvpView config, int limit, int retryCount, Object argumentOne) {
        this.config = config;
        this.limit = limit;
        this.retryCount = retryCount;
        this.argumentOne = argumentOne;
    }

    public RepositoryModule(MvpView config, int limit, int retryCount, Object argumentOne, Object argumentTwo) {
        this.config = config;
        this.limit = limit;
        this.retryCount = retryCount;
        this.argumentOne = argumentOne;
        this.argumentTwo = argumentTwo;
    }

    @Provides
    FootballDataRepository provideRepository(NetworkService networkService, AppDatabase appDatabase) {
        return new FootballDataRepository(networkService, appDatabase, retryCount, argumentOne, argumentTwo);
    }

    @Provides
    public MvpView provideConfig() {
        return config;
    }

    @Provides
    public int provideLimit() {
        return limit;
    }
}
