/*
 * Builds the providers that turn a RepositoryModule, a ContextModule and an ApplicationComponent
 * into presenters, and uses them to inject three activities and eight fragments. Builder collects
 * the three inputs, build() checks them and hands itself to the constructor, and initialize wires
 * the providers in dependency order: network service and database first, then repository, view and
 * loader id, then the presenter, then one members injector per screen. Building the component
 * creates only these wrappers. The objects behind them appear when a provider's get() is first
 * called, and the cached ones are then reused for the life of this component.
 */
package com.soltador.totalfootball.component;

import android.content.Context;

import com.soltador.totalfootball.di.ViewFactory;
import com.soltador.totalfootball.di.ContextFactory;
import com.soltador.totalfootball.di.ContextModule;
import com.soltador.totalfootball.di.LoaderIdFactory;
import com.soltador.totalfootball.di.RepositoryFactory;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.model.repository.FootballDataRepository;
import com.soltador.totalfootball.model.repository.NetworkService;
import com.soltador.totalfootball.presenter.Presenter;
import com.soltador.totalfootball.presenter.PresenterFactory;
import com.soltador.totalfootball.ui.activities.FavouritesActivity;
import com.soltador.totalfootball.ui.activities.FavouritesActivity_MembersInjector;
import com.soltador.totalfootball.ui.activities.PlayerInfoActivity;
import com.soltador.totalfootball.ui.activities.PlayerInfoActivity_MembersInjector;
import com.soltador.totalfootball.ui.activities.PlayerMatchInfoActivity;
import com.soltador.totalfootball.ui.activities.PlayerMatchInfoActivity_MembersInjector;
import com.soltador.totalfootball.ui.fragments.MatchActionFragment;
import com.soltador.totalfootball.ui.fragments.MatchActionFragment_MembersInjector;
import com.soltador.totalfootball.ui.fragments.MatchEventsFragment;
import com.soltador.totalfootball.ui.fragments.MatchEventsFragment_MembersInjector;
import com.soltador.totalfootball.ui.fragments.MatchFragment;
import com.soltador.totalfootball.ui.fragments.MatchFragment_MembersInjector;
import com.soltador.totalfootball.ui.fragments.MatchLineupFragment;
import com.soltador.totalfootball.ui.fragments.MatchLineupFragment_MembersInjector;
import com.soltador.totalfootball.ui.fragments.MatchStatsFragment;
import com.soltador.totalfootball.ui.fragments.MatchStatsFragment_MembersInjector;
import com.soltador.totalfootball.ui.fragments.SquadFragment;
import com.soltador.totalfootball.ui.fragments.SquadFragment_MembersInjector;
import com.soltador.totalfootball.ui.fragments.StandingFragment;
import com.soltador.totalfootball.ui.fragments.StandingFragment_MembersInjector;
import com.soltador.totalfootball.ui.fragments.TeamSeasonFragment;
import com.soltador.totalfootball.ui.fragments.TeamSeasonFragment_MembersInjector;
import com.soltador.totalfootball.view.MvpView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Activity-level component; it takes the network service and database from an ApplicationComponent
 * and builds presenters from them.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Every provider and injector field below is assigned exactly once, in initialize, and is
     * never reassigned afterwards.
     */
    private Provider<NetworkService> networkServiceProvider;
    private Provider<AppDatabase> databaseProvider;
    private Provider<FootballDataRepository> repositoryProvider;
    private Provider<MvpView> viewProvider;
    private Provider<Integer> loaderIdProvider;
    /**
     * All eleven injectors below receive this same presenter provider instance.
     */
    private Provider<Presenter> presenterProvider;
    private MembersInjector<FavouritesActivity> favouritesActivityInjector;
    private MembersInjector<PlayerMatchInfoActivity> playerMatchInfoActivityInjector;
    private MembersInjector<PlayerInfoActivity> playerInfoActivityInjector;
    private MembersInjector<MatchLineupFragment> matchLineupFragmentInjector;
    private MembersInjector<MatchActionFragment> matchActionFragmentInjector;
    private MembersInjector<MatchEventsFragment> matchEventsFragmentInjector;
    private MembersInjector<MatchFragment> matchFragmentInjector;
    private MembersInjector<MatchStatsFragment> matchStatsFragmentInjector;
    private MembersInjector<SquadFragment> squadFragmentInjector;
    private MembersInjector<StandingFragment> standingFragmentInjector;
    private MembersInjector<TeamSeasonFragment> teamSeasonFragmentInjector;
    private Provider<Context> contextProvider;

    /**
     * Only Builder.build() calls this, and it passes a builder it has already checked, so the
     * assert never sees null; Java asserts run only when assertions are enabled anyway.
     */
    private DaggerActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * The Builder constructor is private, so this is the only way code outside the class can start
     * a Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each field is read at the moment it is passed to the next create call, so a provider used
     * before its own assignment would be passed on as null. DoubleCheck.provider only wraps: the
     * wrapped factory runs on the first get() and its result is kept, so a second get() on
     * repositoryProvider returns the same repository object.
     */
    private void initialize(final Builder builder) {
        // Calls the application component on every get(); the wrapper adds no storage of its own.
        this.networkServiceProvider =
                new Factory<NetworkService>() {
                    @Override
                    public NetworkService get() {
                        // The factory holds the final builder parameter rather than a copy of its
                        // applicationComponent, so builder.applicationComponent is read afresh on
                        // each get(), and the Builder stays reachable for as long as this
                        // component is.
                        NetworkService service = builder.applicationComponent.getNetworkService();
                        // A component method must not return null; failing here stops a null from
                        // reaching the repository.
                        if (service == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return service;
                    }
                };
        // Has the same shape as the network provider and reads getDatabase() on every call.
        this.databaseProvider =
                new Factory<AppDatabase>() {
                    @Override
                    public AppDatabase get() {
                        AppDatabase database = builder.applicationComponent.getDatabase();
                        // The same non-null rule applies to the database.
                        if (database == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return database;
                    }
                };
        // The repository depends on both delegating providers, so they must be assigned before
        // this line.
        this.repositoryProvider =
                dagger.internal.DoubleCheck.provider(
                        RepositoryFactory.create(
                                builder.repositoryModule,
                                networkServiceProvider,
                                databaseProvider));
        // Built from the same data module as the repository and wrapped the same way.
        this.viewProvider = dagger.internal.DoubleCheck.provider(ViewFactory.create(builder.repositoryModule));
        // This is cached like the view, so every presenter built through this component is handed
        // the same Integer; another component instance keeps its own cached value.
        this.loaderIdProvider = dagger.internal.DoubleCheck.provider(LoaderIdFactory.create(builder.repositoryModule));
        // Not wrapped in DoubleCheck.provider, unlike the repository, view and loader id providers it
        // combines.
        this.presenterProvider =
                PresenterFactory.create(
                        repositoryProvider,
                        viewProvider,
                        loaderIdProvider);
        // Each injector gets a no-op supertype injector plus the shared presenter provider, so
        // every screen is injected from presenterProvider, which must be set before these lines.
        this.favouritesActivityInjector =
                FavouritesActivity_MembersInjector.create(
                        MembersInjectors.noOp(), this.presenterProvider);
        this.playerMatchInfoActivityInjector =
                PlayerMatchInfoActivity_MembersInjector.create(
                        MembersInjectors.noOp(), this.presenterProvider);
        this.playerInfoActivityInjector =
                PlayerInfoActivity_MembersInjector.create(
                        MembersInjectors.noOp(), this.presenterProvider);
        this.matchLineupFragmentInjector =
                MatchLineupFragment_MembersInjector.create(
                        MembersInjectors.noOp(), this.presenterProvider);
        this.matchActionFragmentInjector =
                MatchActionFragment_MembersInjector.create(
                        MembersInjectors.noOp(), this.presenterProvider);
        this.matchEventsFragmentInjector =
                MatchEventsFragment_MembersInjector.create(
                        MembersInjectors.noOp(), this.presenterProvider);
        this.matchFragmentInjector =
                MatchFragment_MembersInjector.create(
                        MembersInjectors.noOp(), this.presenterProvider);
        this.matchStatsFragmentInjector =
                MatchStatsFragment_MembersInjector.create(
                        MembersInjectors.noOp(), this.presenterProvider);
        this.squadFragmentInjector =
                SquadFragment_MembersInjector.create(
                        MembersInjectors.noOp(), this.presenterProvider);
        this.standingFragmentInjector =
                StandingFragment_MembersInjector.create(
                        MembersInjectors.noOp(), this.presenterProvider);
        this.teamSeasonFragmentInjector =
                TeamSeasonFragment_MembersInjector.create(
                        MembersInjectors.noOp(), this.presenterProvider);
        // The only provider drawn from the activity module.
        this.contextProvider =
                dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.contextModule));
    }

    /**
     * Each inject method forwards to the matching injector built in initialize.
     */
    @Override
    public void injectFavouritesActivity(FavouritesActivity favourites) {
        // A null argument is passed straight to the injector, because this class adds no check of
        // its own.
        favouritesActivityInjector.injectMembers(favourites);
    }

    @Override
    public void injectPlayerMatchInfoActivity(PlayerMatchInfoActivity playerMatchInfo) {
        playerMatchInfoActivityInjector.injectMembers(playerMatchInfo);
    }

    @Override
    public void injectPlayerInfoActivity(PlayerInfoActivity playerInfoActivity) {
        playerInfoActivityInjector.injectMembers(playerInfoActivity);
    }

    @Override
    public void injectMatchLineupFragment(MatchLineupFragment matchLineup) {
        matchLineupFragmentInjector.injectMembers(matchLineup);
    }

    @Override
    public void injectMatchActionFragment(MatchActionFragment matchAction) {
        matchActionFragmentInjector.injectMembers(matchAction);
    }

    @Override
    public void injectMatchEventsFragment(MatchEventsFragment matchEvents) {
        matchEventsFragmentInjector.injectMembers(matchEvents);
    }

    @Override
    public void injectMatchFragment(MatchFragment matchFragment) {
        matchFragmentInjector.injectMembers(matchFragment);
    }

    @Override
    public void injectMatchStatsFragment(MatchStatsFragment matchStatsFragment) {
        matchStatsFragmentInjector.injectMembers(matchStatsFragment);
    }

    @Override
    public void injectSquadFragment(SquadFragment squadFragment) {
        squadFragmentInjector.injectMembers(squadFragment);
    }

    @Override
    public void injectStandingFragment(StandingFragment standingFragment) {
        standingFragmentInjector.injectMembers(standingFragment);
    }

    @Override
    public void injectTeamSeasonFragment(TeamSeasonFragment teamSeasonFragment) {
        teamSeasonFragmentInjector.injectMembers(teamSeasonFragment);
    }

    /**
     * Every setter returns the Builder so calls can chain, and calling the same setter twice keeps
     * only the later value.
     */
    public static final class Builder {
        private RepositoryModule repositoryModule;
        private ContextModule contextModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * All three inputs are required; a missing one fails at build time instead of when a
         * provider is first used.
         */
        public ActivityComponent build() {
            // The checks run in this order, so when several inputs are missing only
            // repositoryModule is named in the exception.
            if (repositoryModule == null) {
                throw new IllegalStateException("repositoryModule must be set");
            }
            if (contextModule == null) {
                throw new IllegalStateException("contextModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            // The component keeps this Builder. Calling applicationComponent(...) on the same
            // Builder after build therefore changes what the network and database providers
            // return. The two modules were already handed to their factories in initialize, so
            // setting them again has no effect on this component.
            return new DaggerActivityComponent(this);
        }

        /**
         * Null is rejected immediately so the failure points at the caller.
         */
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            if (repositoryModule == null) {
                throw new NullPointerException("repositoryModule");
            }
            this.repositoryModule = repositoryModule;
            return this;
        }

        /**
         * This follows the same null rule as repositoryModule; within this class the context
         * module feeds only contextProvider.
         */
        public Builder contextModule(ContextModule contextModule) {
            if (contextModule == null) {
                throw new NullPointerException("contextModule");
            }
            this.contextModule = contextModule;
            return this;
        }

        /**
         * Supplies the network service and database this component does not build itself.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
