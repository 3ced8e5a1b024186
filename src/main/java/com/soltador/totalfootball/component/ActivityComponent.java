/*
 * Declares the Dagger component that injects the match, squad, standing, team-season and player
 * screens. It draws on RepositoryModule and ContextModule and depends on ApplicationComponent, so
 * building it needs an ApplicationComponent instance, and only that component's provision methods
 * are visible here.
 */
package com.soltador.totalfootball.component;

import com.soltador.totalfootball.di.ContextModule;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.ui.activities.FavouritesActivity;
import com.soltador.totalfootball.ui.activities.PlayerInfoActivity;
import com.soltador.totalfootball.ui.activities.PlayerMatchInfoActivity;
import com.soltador.totalfootball.ui.fragments.MatchActionFragment;
import com.soltador.totalfootball.ui.fragments.MatchEventsFragment;
import com.soltador.totalfootball.ui.fragments.MatchFragment;
import com.soltador.totalfootball.ui.fragments.MatchLineupFragment;
import com.soltador.totalfootball.ui.fragments.MatchStatsFragment;
import com.soltador.totalfootball.ui.fragments.SquadFragment;
import com.soltador.totalfootball.ui.fragments.StandingFragment;
import com.soltador.totalfootball.ui.fragments.TeamSeasonFragment;

import dagger.Component;

/**
 * Through the dependency, NetworkService and AppDatabase come from getNetworkService and
 * getDatabase of the ApplicationComponent passed in.
 */
@Component(
        modules = {
                RepositoryModule.class,
                ContextModule.class
        },
        dependencies = {
                ApplicationComponent.class
        })
public interface ActivityComponent {

    // Each inject method fills the Inject-annotated members of the argument as seen through its
    // declared parameter type.
    void injectFavouritesActivity(FavouritesActivity favouritesActivity);

    void injectPlayerInfoActivity(PlayerInfoActivity playerInfoActivity);

    void injectPlayerMatchInfoActivity(PlayerMatchInfoActivity playerMatchInfoActivity);

    void injectMatchActionFragment(MatchActionFragment matchActionFragment);

    void injectMatchEventsFragment(MatchEventsFragment matchEventsFragment);

    void injectMatchFragment(MatchFragment matchFragment);

    void injectMatchLineupFragment(MatchLineupFragment matchLineupFragment);

    void injectMatchStatsFragment(MatchStatsFragment matchStatsFragment);

    void injectSquadFragment(SquadFragment squadFragment);

    void injectStandingFragment(StandingFragment standingFragment);

    void injectTeamSeasonFragment(TeamSeasonFragment teamSeasonFragment);
}
