/*
 * Fetches football data from a network service, writes each delivered result to the local
 * database, and serves stored rows when a request fails or emits nothing. Each network request is
 * wrapped in an RxJava chain of the same shape: doOnNext stores the result, and onErrorResumeNext
 * falls back to a cache helper. The chain then ends with either switchIfEmpty to that helper or a
 * transformer given the database, and is subscribed on the IO scheduler and observed on the
 * Android main thread. The injected kind, argument and extra stay fixed for the instance and pick
 * both the request and its matching cache query, so the kinds a loader accepts must agree with
 * those its helper handles. Match events, live actions, match statistics and lineups are read from
 * the database first and requested only when nothing suitable is stored.
 */
package com.soltador.totalfootball.model.repository;

import com.soltador.totalfootball.model.data.Competition;
import com.soltador.totalfootball.model.data.Lineup;
import com.soltador.totalfootball.model.data.Lineups;
import com.soltador.totalfootball.model.data.LiveAction;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.data.MatchEvent;
import com.soltador.totalfootball.model.data.MatchStat;
import com.soltador.totalfootball.model.data.MatchStats;
import com.soltador.totalfootball.model.data.PlayerMatchStat;
import com.soltador.totalfootball.model.data.PlayerStat;
import com.soltador.totalfootball.model.data.SeasonOverview;
import com.soltador.totalfootball.model.data.Squad;
import com.soltador.totalfootball.model.data.Standing;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.model.repository.transformers.MatchesByCompetition;
import com.soltador.totalfootball.model.repository.transformers.MatchesByDate;
import com.soltador.totalfootball.model.repository.transformers.SquadByPosition;
import com.soltador.totalfootball.model.repository.transformers.StandingsByGroup;
import com.soltador.totalfootball.util.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One instance answers one query: kind, argument and extra are never reassigned here, so loading
 * data for another team, match or competition needs another repository.
 */
public class FootballDataRepository {

    /**
     * Source of fresh data; every loader chains its operators onto the Observable one of its
     * methods returns.
     */
    private NetworkService service;
    /**
     * Written in every doOnNext and read by every cached helper; its DAO calls run synchronously,
     * either while a chain is being built on the calling thread or later on the IO scheduler.
     */
    private AppDatabase database;

    // Selects which source each loader queries; argument and extra carry the ids it needs.
    private int kind;
    /**
     * Loaders that use it cast it with (int) or (Integer); a null or non-Integer value throws,
     * which the loaders catch only when it happens while the chain is being built.
     */
    private Object argument;
    /**
     * Read only for kind 0, by the player match statistics request and by its cache query.
     */
    private Object extra;

    /**
     * Stores the values unchecked; each loader gives the kind numbers its own meaning, for example
     * 4 selects competitions with standings in loadCompetitions but yields an empty result in
     * loadMatches.
     */
    @Inject
    public FootballDataRepository(NetworkService service, AppDatabase database, int kind, Object argument, Object extra) {
        this.service = service;
        this.database = database;
        this.kind = kind;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 4 requests competitions that have standings and every other kind requests all
     * competitions, but the cache helper only has rows for kinds 2 and 4. With any other kind, a
     * failed request yields the bare error and a request that emits nothing yields nothing.
     */
    public Observable<?> loadCompetitions() {
        Observable<?> competitions;
        try {
            Observable<List<Competition>> source;
            switch (kind) {
                case 4:
                    source = service.getStandingCompetitions();
                    break;
                default:
                    source = service.getCompetitions();
                    break;
            }
            // The cachedCompetitions() call passed to switchIfEmpty at the end of this chain runs
            // right here on the calling thread, so that fallback holds the rows stored before this
            // request. onErrorResumeNext, by contrast, queries the database again when the error
            // arrives on the IO thread.
            competitions = source.doOnNext(new Consumer<List<Competition>>() {
                @Override
                public void accept(List<Competition> list) throws Exception {
                    database.competitionDao().insertAll(list);
                }
            }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Competition>>>() {
                @Override
                public ObservableSource<? extends List<Competition>> apply(Throwable throwable) throws Exception {
                    return onCompetitionsError(throwable);
                }
            }).switchIfEmpty(cachedCompetitions()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
        } catch (Exception e) {
            // Catches exceptions thrown while the chain is built, including that eager cache
            // query; the caller then receives an Observable that completes with no item and no
            // error.
            competitions = Observable.empty();
        }
        return competitions;
    }

    /**
     * A failed request falls back to the stored competitions, and the original throwable is passed
     * on after them, so callers still see the failure even when cached rows were delivered. The
     * loaders observe on the main thread with the error delayed, so it cannot overtake those rows.
     */
    private Observable<List<Competition>> onCompetitionsError(Throwable throwable) {
        return cachedCompetitions().concatWith(Observable.<List<Competition>>error(throwable));
    }

    /**
     * Kind 2 reads every stored competition and kind 4 only those stored with standings flag 1;
     * other kinds leave the list null. Null and empty both become an empty Observable, so the
     * error handler passes straight to the error and switchIfEmpty completes without items.
     * switchIfEmpty fires only when the request emits nothing; an emitted empty list is passed on
     * as it is.
     */
    private Observable<List<Competition>> cachedCompetitions() {
        List<Competition> competitions = null;
        switch (kind) {
            case 2:
                competitions = database.competitionDao().getAll();
                break;
            case 4:
                competitions = database.competitionDao().getByStandingsFlag(1);
                break;
        }
        if (competitions != null && !competitions.isEmpty()) {
            return Observable.just(competitions);
        }
        return Observable.empty();
    }

    /**
     * Kinds 1, 2, 3 and 6 request all matches, a competition's matches, a team's matches and
     * upcoming matches; any other kind returns an empty Observable. Kinds 1, 2 and 6 hand their
     * result to a transformer, while kind 3 only swaps in the stored team matches when the request
     * emits nothing.
     */
    public Observable<?> loadMatches() {
        Observable<?> matches;
        try {
            if (database.matchDao().getLastUpdated() != null) {
                database.matchDao().getLastUpdated();
            }
            switch (kind) {
                case 1:
                    // The transformer receives the database, kind and argument; for kind 1 it gets
                    // null because no id applies.
                    matches = service.getAllMatches().doOnNext(new Consumer<List<Match>>() {
                        @Override
                        public void accept(List<Match> list) throws Exception {
                            // The guard skips the write for a null or empty list, but the list
                            // itself is still emitted downstream.
                            if (list != null && !list.isEmpty()) {
                                database.matchDao().insertAll(list);
                            }
                        }
                    }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Match>>>() {
                        @Override
                        public ObservableSource<? extends List<Match>> apply(Throwable throwable) throws Exception {
                            return onMatchesError(throwable);
                        }
                    }).compose(new MatchesByDate(database, kind, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
                    break;
                case 2:
                    matches = service.getMatchByCompetitionId((Integer) argument).doOnNext(new Consumer<List<Match>>() {
                        @Override
                        public void accept(List<Match> list) throws Exception {
                            if (list != null && !list.isEmpty()) {
                                database.matchDao().insertAll(list);
                            }
                        }
                    }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Match>>>() {
                        @Override
                        public ObservableSource<? extends List<Match>> apply(Throwable throwable) throws Exception {
                            return onMatchesError(throwable);
                        }
                    }).compose(new MatchesByDate(database, kind, argument)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
                    break;
                case 3:
                    // No transformer for team matches; the stored matches used by switchIfEmpty
                    // are read while this line runs, before the request starts.
                    matches = service.getMatchesByTeamId((Integer) argument).doOnNext(new Consumer<List<Match>>() {
                        @Override
                        public void accept(List<Match> list) throws Exception {
                            if (list != null && !list.isEmpty()) {
                                database.matchDao().insertAll(list);
                            }
                        }
                    }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Match>>>() {
                        @Override
                        public ObservableSource<? extends List<Match>> apply(Throwable throwable) throws Exception {
                            return onMatchesError(throwable);
                        }
                    }).switchIfEmpty(cachedMatches()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
                    break;
                case 6:
                    // Upcoming matches go through a transformer that is given only the database,
                    // not the kind or an id.
                    matches = service.getUpcomingMatches().doOnNext(new Consumer<List<Match>>() {
                        @Override
                        public void accept(List<Match> list) throws Exception {
                            if (list != null && !list.isEmpty()) {
                                database.matchDao().insertAll(list);
                            }
                        }
                    }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Match>>>() {
                        @Override
                        public ObservableSource<? extends List<Match>> apply(Throwable throwable) throws Exception {
                            return onMatchesError(throwable);
                        }
                    }).compose(new MatchesByCompetition(database)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
                    break;
                default:
                    matches = Observable.empty();
                    break;
            }
        } catch (Exception e) {
            matches = Observable.empty();
        }
        return matches;
    }

    /**
     * Emits the stored matches for the current kind, if any, and then re-raises the error; with
     * nothing stored the subscriber receives only the error.
     */
    private Observable<List<Match>> onMatchesError(Throwable throwable) {
        return cachedMatches().concatWith(Observable.<List<Match>>error(throwable));
    }

    /**
     * Kind 6 compares against the current date and time from DateUtils, so which stored matches
     * count as upcoming moves with the clock; unlisted kinds leave the list null and give an empty
     * Observable.
     */
    private Observable<List<Match>> cachedMatches() {
        List<Match> matches = null;
        switch (kind) {
            case 1:
                matches = database.matchDao().getAll();
                break;
            case 2:
                // (int) on an Object casts to Integer and then unboxes, so a null argument throws
                // NullPointerException here.
                matches = database.matchDao().getByCompetitionId((int) argument);
                break;
            case 3:
                matches = database.matchDao().getByTeamId((int) argument);
                break;
            case 6:
                matches = database.matchDao().getUpcoming(DateUtils.getCurrentDateTime());
                break;
        }
        if (matches != null && !matches.isEmpty()) {
            return Observable.just(matches);
        }
        return Observable.empty();
    }

    /**
     * Kinds 1 and 2 build the same chain: the competition's standings, then StandingsByGroup given
     * the kind and id. Kind 3 requests a team's standings and uses the stored ones when the
     * request emits nothing; any other kind returns an empty Observable.
     */
    public Observable<?> loadStandings() {
        Observable<?> standings;
        try {
            switch (kind) {
                case 1:
                    standings = service.getStandingsByCompetition((Integer) argument).doOnNext(new Consumer<List<Standing>>() {
                        @Override
                        public void accept(List<Standing> list) throws Exception {
                            database.standingDao().insertAll(list);
                        }
                    }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Standing>>>() {
                        @Override
                        public ObservableSource<? extends List<Standing>> apply(Throwable throwable) throws Exception {
                            return onStandingsError(throwable);
                        }
                    }).compose(new StandingsByGroup(database, kind, argument)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
                    break;
                case 2:
                    standings = service.getStandingsByCompetition((Integer) argument).doOnNext(new Consumer<List<Standing>>() {
                        @Override
                        public void accept(List<Standing> list) throws Exception {
                            database.standingDao().insertAll(list);
                        }
                    }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Standing>>>() {
                        @Override
                        public ObservableSource<? extends List<Standing>> apply(Throwable throwable) throws Exception {
                            return onStandingsError(throwable);
                        }
                    }).compose(new StandingsByGroup(database, kind, argument)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
                    break;
                case 3:
                    standings = service.getStandingsByTeamId((Integer) argument).doOnNext(new Consumer<List<Standing>>() {
                        @Override
                        public void accept(List<Standing> list) throws Exception {
                            database.standingDao().insertAll(list);
                        }
                    }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Standing>>>() {
                        @Override
                        public ObservableSource<? extends List<Standing>> apply(Throwable throwable) throws Exception {
                            return onStandingsError(throwable);
                        }
                    }).switchIfEmpty(cachedStandings()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
                    break;
                default:
                    standings = Observable.empty();
                    break;
            }
        } catch (Exception e) {
            standings = Observable.empty();
        }
        return standings;
    }

    private Observable<List<Standing>> onStandingsError(Throwable throwable) {
        return cachedStandings().concatWith(Observable.<List<Standing>>error(throwable));
    }

    /**
     * Kinds 1 and 2 read by competition id and kind 3 by team id; the result serves the error
     * fallback for all three and, for kind 3, the empty-request fallback too.
     */
    private Observable<List<Standing>> cachedStandings() {
        List<Standing> standings = null;
        switch (kind) {
            case 1:
                standings = database.standingDao().getByCompetitionId((int) argument);
                break;
            case 2:
                standings = database.standingDao().getByCompetitionId((int) argument);
                break;
            case 3:
                standings = database.standingDao().getByTeamId((Integer) argument);
                break;
        }
        if (standings != null && !standings.isEmpty()) {
            return Observable.just(standings);
        }
        return Observable.empty();
    }

    /**
     * Requests a team's squad and always hands it to SquadByPosition with the database and team
     * id. There is no switchIfEmpty, so a request that emits nothing gives the transformer
     * nothing.
     */
    public Observable<?> loadSquad() {
        Observable<?> squads;
        try {
            squads = service.getSquadByTeamId((Integer) argument).doOnNext(new Consumer<List<Squad>>() {
                @Override
                public void accept(List<Squad> list) throws Exception {
                    database.squadDao().insertAll(list);
                }
            }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Squad>>>() {
                @Override
                public ObservableSource<? extends List<Squad>> apply(Throwable throwable) throws Exception {
                    return onSquadError(throwable);
                }
            }).compose(new SquadByPosition(database, argument)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
        } catch (Exception e) {
            squads = Observable.empty();
        }
        return squads;
    }

    /**
     * Unlike the other error handlers, this one drops the error when stored players exist: the
     * subscriber gets the cached list and then a normal completion. The cache is queried twice,
     * once for the check and once for the emitted list.
     */
    private Observable<List<Squad>> onSquadError(Throwable throwable) {
        if (cachedSquad().isEmpty()) {
            return Observable.error(throwable);
        }
        return Observable.just(cachedSquad());
    }

    /**
     * Returns a new empty list in place of null, so onSquadError can call isEmpty directly.
     */
    private List<Squad> cachedSquad() {
        List<Squad> squads = database.squadDao().getByTeamId((int) argument);
        if (squads == null || squads.isEmpty()) {
            return new ArrayList<>();
        }
        return squads;
    }

    /**
     * Stored statistics take precedence: when both the local and visitor rows exist, they are
     * emitted without a request. That Observable has no scheduler operators, so it emits on the
     * subscribing thread. The network is asked only when either row is missing.
     */
    public Observable<?> loadMatchStats() {
        Observable<?> stats;
        try {
            // The two rows are read under the keys "localTeam" and "visitorTeam"; cachedMatchStats
            // reads them with the same strings.
            final MatchStat localStat = database.matchStatDao().getByMatchId((int) argument, "localTeam");
            final MatchStat visitorStat = database.matchStatDao().getByMatchId((int) argument, "visitorTeam");
            if (localStat != null && visitorStat != null) {
                MatchStats matchStats = new MatchStats();
                matchStats.setLocalTeam(localStat);
                matchStats.setVisitorTeam(visitorStat);
                stats = Observable.just(matchStats);
            } else {
                stats = service.getMatchStats((Integer) argument).doOnNext(new Consumer<MatchStats>() {
                    @Override
                    public void accept(MatchStats matchStats) throws Exception {
                        // Each side is inserted as its own row, matching the two keyed reads
                        // above.
                        database.matchStatDao().insert(matchStats.getLocalTeam());
                        database.matchStatDao().insert(matchStats.getVisitorTeam());
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends MatchStats>>() {
                    @Override
                    public ObservableSource<? extends MatchStats> apply(Throwable throwable) throws Exception {
                        return onMatchStatsError(throwable);
                    }
                }).switchIfEmpty(cachedMatchStats()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
            }
        } catch (Exception e) {
            stats = Observable.empty();
        }
        return stats;
    }

    private Observable<MatchStats> onMatchStatsError(Throwable throwable) {
        return cachedMatchStats().concatWith(Observable.<MatchStats>error(throwable));
    }

    /**
     * Needs both rows; a single stored side gives an empty Observable rather than a half-filled
     * MatchStats.
     */
    private Observable<MatchStats> cachedMatchStats() {
        final MatchStat localStat = database.matchStatDao().getByMatchId((int) argument, "localTeam");
        final MatchStat visitorStat = database.matchStatDao().getByMatchId((int) argument, "visitorTeam");
        if (localStat != null && visitorStat != null) {
            MatchStats matchStats = new MatchStats();
            matchStats.setLocalTeam(localStat);
            matchStats.setVisitorTeam(visitorStat);
            return Observable.just(matchStats);
        }
        return Observable.empty();
    }

    /**
     * Stored events for the match are returned at once, with no request and no scheduler
     * operators; otherwise they are requested, stored, and backed by the cache as elsewhere. Once
     * any events are stored, later calls serve them and make no request.
     */
    public Observable<?> loadMatchEvents() {
        Observable<?> events;
        try {
            final List<MatchEvent> cached = database.matchEventDao().getByMatchId((int) argument);
            if (cached != null && !cached.isEmpty()) {
                return Observable.just(cached);
            }
            events = service.getMatchEvents((int) argument).doOnNext(new Consumer<List<MatchEvent>>() {
                @Override
                public void accept(List<MatchEvent> list) throws Exception {
                    database.matchEventDao().insertAll(list);
                }
            }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<MatchEvent>>>() {
                @Override
                public ObservableSource<? extends List<MatchEvent>> apply(Throwable throwable) throws Exception {
                    return onMatchEventsError(throwable);
                }
            }).switchIfEmpty(cachedMatchEvents()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
        } catch (Exception e) {
            events = Observable.empty();
        }
        return events;
    }

    /**
     * With no stored events the subscriber receives only the error.
     */
    private Observable<List<MatchEvent>> onMatchEventsError(Throwable throwable) {
        return cachedMatchEvents().concatWith(Observable.<List<MatchEvent>>error(throwable));
    }

    private Observable<List<MatchEvent>> cachedMatchEvents() {
        final List<MatchEvent> cached = database.matchEventDao().getByMatchId((int) argument);
        if (cached != null && !cached.isEmpty()) {
            return Observable.just(cached);
        }
        return Observable.empty();
    }

    /**
     * Same cache-first flow as loadMatchEvents, keyed by the match id: any stored live action
     * skips the request.
     */
    public Observable<?> loadLiveActions() {
        Observable<?> actions;
        try {
            final List<LiveAction> cached = database.liveActionDao().getByMatchId((int) argument);
            if (cached != null && !cached.isEmpty()) {
                return Observable.just(cached);
            }
            actions = service.getLiveActions((int) argument).doOnNext(new Consumer<List<LiveAction>>() {
                @Override
                public void accept(List<LiveAction> list) throws Exception {
                    database.liveActionDao().insertAll(list);
                }
            }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<LiveAction>>>() {
                @Override
                public ObservableSource<? extends List<LiveAction>> apply(Throwable throwable) throws Exception {
                    return onLiveActionsError(throwable);
                }
            }).switchIfEmpty(cachedLiveActions()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
        } catch (Exception e) {
            actions = Observable.empty();
        }
        return actions;
    }

    private Observable<List<LiveAction>> onLiveActionsError(Throwable throwable) {
        return cachedLiveActions().concatWith(Observable.<List<LiveAction>>error(throwable));
    }

    private Observable<List<LiveAction>> cachedLiveActions() {
        final List<LiveAction> cached = database.liveActionDao().getByMatchId((int) argument);
        if (cached != null && !cached.isEmpty()) {
            return Observable.just(cached);
        }
        return Observable.empty();
    }

    /**
     * Cache first like loadMatchStats, but both stored lists must be non-empty; if either side is
     * null or empty, the lineups are requested.
     */
    public Observable<?> loadLineups() {
        Observable<?> lineups;
        try {
            final List<Lineup> localLineup = database.lineupDao().getByMatchId((int) argument, "localTeam");
            final List<Lineup> visitorLineup = database.lineupDao().getByMatchId((int) argument, "visitorTeam");
            Lineups cached = new Lineups();
            if (localLineup != null && !localLineup.isEmpty() && visitorLineup != null && !visitorLineup.isEmpty()) {
                cached.setLocalTeam(localLineup);
                cached.setVisitorTeam(visitorLineup);
                lineups = Observable.just(cached);
            } else {
                lineups = service.getLineups((Integer) argument).doOnNext(new Consumer<Lineups>() {
                    @Override
                    public void accept(Lineups lineups) throws Exception {
                        // Both lists are written on the IO thread before the Lineups object
                        // reaches the subscriber.
                        database.lineupDao().insertAll(lineups.getLocalTeam());
                        database.lineupDao().insertAll(lineups.getVisitorTeam());
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Lineups>>() {
                    @Override
                    public ObservableSource<? extends Lineups> apply(Throwable throwable) throws Exception {
                        return onLineupsError(throwable);
                    }
                }).switchIfEmpty(cachedLineups()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
            }
        } catch (Exception e) {
            lineups = Observable.empty();
        }
        return lineups;
    }

    private Observable<Lineups> onLineupsError(Throwable throwable) {
        return cachedLineups().concatWith(Observable.<Lineups>error(throwable));
    }

    /**
     * Requires both sides, like the check in loadLineups, so one stored side alone counts as no
     * cache.
     */
    private Observable<Lineups> cachedLineups() {
        final List<Lineup> localLineup = database.lineupDao().getByMatchId((int) argument, "localTeam");
        final List<Lineup> visitorLineup = database.lineupDao().getByMatchId((int) argument, "visitorTeam");
        Lineups cached = new Lineups();
        if (localLineup != null && !localLineup.isEmpty() && visitorLineup != null && !visitorLineup.isEmpty()) {
            cached.setLocalTeam(localLineup);
            cached.setVisitorTeam(visitorLineup);
            return Observable.just(cached);
        }
        return Observable.empty();
    }

    /**
     * Kind 0 asks for the statistics of the player given by the extra value in the match given by
     * the argument; kind 1 asks
     * with the player id alone; any other kind makes no request.
     */
    public Observable<?> loadPlayerMatchStats() {
        Observable<?> stats;
        try {
            // Kind 0 passes argument and extra, kind 1 only argument; after that, both branches
            // share the same storing, error and cache handling.
            if (kind == 0) {
                stats = service.getPlayerMatchStatsByPlayerId((int) argument, (int) extra).doOnNext(new Consumer<PlayerMatchStat>() {
                    @Override
                    public void accept(PlayerMatchStat stat) throws Exception {
                        // Each fetched statistic is inserted as a single row, whereas the cache
                        // query returns a list.
                        database.playerMatchStatDao().insert(stat);
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends PlayerMatchStat>>() {
                    @Override
                    public ObservableSource<? extends PlayerMatchStat> apply(Throwable throwable) throws Exception {
                        return onPlayerMatchStatsError(throwable);
                    }
                }).switchIfEmpty(cachedPlayerMatchStats()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
            } else if (kind == 1) {
                stats = service.getPlayerMatchStatsByPlayerId((int) argument).doOnNext(new Consumer<PlayerMatchStat>() {
                    @Override
                    public void accept(PlayerMatchStat stat) throws Exception {
                        database.playerMatchStatDao().insert(stat);
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends PlayerMatchStat>>() {
                    @Override
                    public ObservableSource<? extends PlayerMatchStat> apply(Throwable throwable) throws Exception {
                        return onPlayerMatchStatsError(throwable);
                    }
                }).switchIfEmpty(cachedPlayerMatchStats()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
            } else {
                stats = Observable.empty();
            }
        } catch (Exception e) {
            stats = Observable.empty();
        }
        return stats;
    }

    private Observable<PlayerMatchStat> onPlayerMatchStatsError(Throwable throwable) {
        return cachedPlayerMatchStats().concatWith(Observable.<PlayerMatchStat>error(throwable));
    }

    /**
     * Mirrors the request's kind test, but every kind other than 0 uses the single-id query; since
     * only kinds 0 and 1 build chains, that branch serves kind 1. When several rows match, the
     * first one the DAO returns is emitted.
     */
    private Observable<PlayerMatchStat> cachedPlayerMatchStats() {
        List<PlayerMatchStat> stats;
        if (kind == 0) {
            stats = database.playerMatchStatDao().getByPlayerId((int) argument, (int) extra);
        } else {
            stats = database.playerMatchStatDao().getByPlayerId((int) argument);
        }
        if (stats != null && !stats.isEmpty()) {
            return Observable.just(stats.get(0));
        }
        return Observable.empty();
    }

    /**
     * Requests teams changed since a date and merges them into the team table row by row, keeping
     * each stored favourite mark.
     */
    public Observable<?> loadTeams() {
        Observable<?> teams;
        try {
            // Only teams modified since the last stored date are fetched.
            String date = "2017-08-01";
            // The fixed date is used only when getLastModified returns null; otherwise a second
            // call to the same query supplies the date.
            if (database.teamDao().getLastModified() != null) {
                date = database.teamDao().getLastModified();
            }
            teams = service.getModifiedTeams(date).doOnNext(new Consumer<List<Team>>() {
                @Override
                public void accept(List<Team> list) throws Exception {
                    if (list != null && !list.isEmpty()) {
                        // Each fetched team is looked up by id: stored rows are updated and new
                        // ones inserted. For example, a stored team marked favourite that arrives
                        // with favourite false has the flag set back to true before update. A
                        // stored team not marked favourite takes whatever flag the response
                        // carries.
                        for (Team team : list) {
                            Team cached = database.teamDao().getById(team.getTeamId());
                            if (cached != null) {
                                if (cached.isFavourite()) {
                                    team.setFavourite(cached.isFavourite());
                                }
                                database.teamDao().update(team);
                            } else {
                                database.teamDao().insert(team);
                            }
                        }
                    }
                }
            }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Team>>>() {
                @Override
                public ObservableSource<? extends List<Team>> apply(Throwable throwable) throws Exception {
                    return onTeamsError(throwable);
                }
            }).switchIfEmpty(cachedTeams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
        } catch (Exception e) {
            teams = Observable.empty();
        }
        return teams;
    }

    private Observable<List<Team>> onTeamsError(Throwable throwable) {
        return cachedTeams().concatWith(Observable.<List<Team>>error(throwable));
    }

    /**
     * Falls back to every stored team, not just changed ones, so a request that emits nothing
     * still delivers the full list.
     */
    private Observable<List<Team>> cachedTeams() {
        List<Team> teams = database.teamDao().getAll();
        if (teams != null && !teams.isEmpty()) {
            return Observable.just(teams);
        }
        return Observable.empty();
    }

    /**
     * Requests statistics for the player id in argument and uses the stored ones on failure or
     * when the request emits nothing.
     */
    public Observable<?> loadPlayerStats() {
        Observable<?> stats;
        try {
            stats = service.getPlayerStats((Integer) argument).doOnNext(new Consumer<List<PlayerStat>>() {
                @Override
                public void accept(List<PlayerStat> list) throws Exception {
                    database.playerStatDao().insertAll(list);
                }
            }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<PlayerStat>>>() {
                @Override
                public ObservableSource<? extends List<PlayerStat>> apply(Throwable throwable) throws Exception {
                    return onPlayerStatsError(throwable);
                }
            }).switchIfEmpty(cachedPlayerStats()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
        } catch (Exception e) {
            stats = Observable.empty();
        }
        return stats;
    }

    private Observable<List<PlayerStat>> onPlayerStatsError(Throwable throwable) {
        return cachedPlayerStats().concatWith(Observable.<List<PlayerStat>>error(throwable));
    }

    private Observable<List<PlayerStat>> cachedPlayerStats() {
        final List<PlayerStat> cached = database.playerStatDao().getByPlayerId((int) argument);
        if (cached != null && !cached.isEmpty()) {
            return Observable.just(cached);
        }
        return Observable.empty();
    }

    /**
     * Splits the fetched overview across two tables: the next match and recent form go to the
     * match table, the standing to the standing table. cachedSeasonOverview rebuilds an overview
     * from those same tables.
     */
    public Observable<?> loadSeasonOverview() {
        Observable<?> overview;
        try {
            overview = service.getSeasonOverview((Integer) argument).doOnNext(new Consumer<SeasonOverview>() {
                @Override
                public void accept(SeasonOverview seasonOverview) throws Exception {
                    database.matchDao().insert(seasonOverview.getNextMatch());
                    database.matchDao().insertAll(seasonOverview.getRecentForm());
                    database.standingDao().insert(seasonOverview.getStanding());
                }
            }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends SeasonOverview>>() {
                @Override
                public ObservableSource<? extends SeasonOverview> apply(Throwable throwable) throws Exception {
                    return onSeasonOverviewError(throwable);
                }
            }).switchIfEmpty(cachedSeasonOverview()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
        } catch (Exception e) {
            overview = Observable.empty();
        }
        return overview;
    }

    private Observable<SeasonOverview> onSeasonOverviewError(Throwable throwable) {
        return cachedSeasonOverview().concatWith(Observable.<SeasonOverview>error(throwable));
    }

    /**
     * Each of the three parts is optional; the overview object is created by whichever part is
     * found first, and parts with no rows stay unset. For example, no upcoming match, some recent
     * matches and no standing give an overview with only its recent form set. Nothing found at all
     * gives an empty Observable.
     */
    private Observable<SeasonOverview> cachedSeasonOverview() {
        SeasonOverview overview = null;
        // The current time in GMT, as the stored kick-off times are, for example
        // 2024-03-05 18:30:00; matches after it count as upcoming.
        List<Match> matches = database.matchDao().getNextMatches((int) argument, DateUtils.getCurrentDateTime());
        if (matches != null && !matches.isEmpty()) {
            if (overview == null) {
                overview = new SeasonOverview();
            }
            // Only the first upcoming match is kept, in the order getNextMatches returns them.
            overview.setNextMatch(matches.get(0));
        }
        List<Match> pastMatches = database.matchDao().getRecentMatches((Integer) argument);
        if (pastMatches != null && !pastMatches.isEmpty()) {
            if (overview == null) {
                overview = new SeasonOverview();
            }
            overview.setRecentForm(pastMatches);
        }
        List<Standing> standings = database.standingDao().getByTeamId((Integer) argument);
        if (standings != null && !standings.isEmpty()) {
            if (overview == null) {
                overview = new SeasonOverview();
            }
            // Only the first stored standing row for the team is used.
            overview.setStanding(standings.get(0));
        }
        if (overview != null) {
            return Observable.just(overview);
        }
        return Observable.empty();
    }
}
