/*
 * Implements ApplicationComponent by hand in Dagger's style. A Builder that must be given an
 * AppModule constructs the component, initialize wraps each AppModule factory in a DoubleCheck
 * provider, and the getters hand out the single instance each provider keeps. Call order matters:
 * appModule must be set on the Builder before build, or build fails.
 */
package com.soltador.totalfootball.component;

import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.di.AppDatabaseFactory;
import com.soltador.totalfootball.di.AppControllerFactory;
import com.soltador.totalfootball.di.AppModule;
import com.soltador.totalfootball.di.NetworkServiceFactory;
import com.soltador.totalfootball.di.PreferencesFactory;
import com.soltador.totalfootball.model.AppPreferences;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.model.repository.NetworkService;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<AppController> appControllerProvider;
    private Provider<AppPreferences> preferencesProvider;
    private Provider<AppDatabase> databaseProvider;
    private Provider<NetworkService> networkServiceProvider;

    private DaggerApplicationComponent(Builder builder) {
        // A Java assert runs only when assertions are enabled; build already rejects a missing
        // module before reaching here.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every factory is wrapped in DoubleCheck.provider here, once per component, and getters always go
     * through these wrappers.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck creates the value on the first get and returns that same instance
        // afterwards, with locking so concurrent first calls still create one.
        this.appControllerProvider = dagger.internal.DoubleCheck.provider(AppControllerFactory.create(builder.appModule));
        this.preferencesProvider = dagger.internal.DoubleCheck.provider(PreferencesFactory.create(builder.appModule));
        this.databaseProvider = dagger.internal.DoubleCheck.provider(AppDatabaseFactory.create(builder.appModule));
        this.networkServiceProvider = dagger.internal.DoubleCheck.provider(NetworkServiceFactory.create(builder.appModule));
    }

    @Override
    public AppDatabase getDatabase() {
        // The first call creates the database through AppDatabaseFactory, and later calls return
        // that same instance.
        return databaseProvider.get();
    }

    @Override
    public NetworkService getNetworkService() {
        return networkServiceProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when appModule was never called, so a component never
         * holds a null module.
         */
        public ApplicationComponent build() {
            if (appModule == null) {
                throw new IllegalStateException("appModule must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // Rejects null at the call site instead of leaving it for build to report.
            if (appModule == null) {
                throw new NullPointerException("appModule");
            }
            this.appModule = appModule;
            return this;
        }
    }
}
