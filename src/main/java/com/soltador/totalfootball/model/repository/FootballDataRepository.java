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
import io.reactivex.f_2;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.g_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class FootballDataRepository {

    private NetworkService service;
    private AppDatabase database;

    // Selects which source each loader queries; argument and extra carry the ids it needs.
    private int kind;
    private Object argument;
    private Object extra;

    @Inject
    public FootballDataRepository(NetworkService service, AppDatabase database, int kind, Object argument, Object extra) {
        this.service = service;
        this.database = database;
        this.kind = kind;
        this.argument = argument;
        this.extra = extra;
    }

    public f_2<?> loadCompetitions() {
        f_2<?> competitions;
        try {
            f_2<List<Competition>> source;
            // Kind 4 limits the request to competitions that have standings; every other kind asks
            // for the full list.
            switch (kind) {
                case 4:
                    source = service.getStandingCompetitions();
                    break;
                default:
                    source = service.getCompetitions();
                    break;
            }
            competitions = source.a(new Consumer<List<Competition>>() {
                @Override
                public void accept(List<Competition> list) throws Exception {
                    database.competitionDao().insertAll(list);
                }
            }).e(new Function<Throwable, g_2<? extends List<Competition>>>() {
                @Override
                public g_2<? extends List<Competition>> apply(Throwable throwable) throws Exception {
                    return onCompetitionsError(throwable);
                }
            }).b(cachedCompetitions()).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            competitions = f_2.b();
        }
        return competitions;
    }

    /**
     * A failed request falls back to the stored competitions, and the original throwable is passed
     * on after them, so callers still see the failure even when cached rows were delivered.
     */
    private f_2<List<Competition>> onCompetitionsError(Throwable throwable) {
        return cachedCompetitions().c(f_2.<List<Competition>>a(throwable));
    }

    /**
     * Only kinds 2 and 4 read from the database; any other kind leaves the list null and takes the
     * same path as an empty table.
     */
    private f_2<List<Competition>> cachedCompetitions() {
        List<Competition> competitions = null;
        switch (kind) {
            case 2:
                competitions = database.competitionDao().getAll();
                break;
            case 4:
                // Flag value 1 selects the rows that match the standings-only request made for
                // kind 4.
                competitions = database.competitionDao().getByStandingsFlag(1);
                break;
        }
        // A null or empty result is treated as no cache, so an empty table never counts as data.
        if (competitions != null && !competitions.isEmpty()) {
            return f_2.a(competitions);
        }
        return f_2.b();
    }

    /**
     * The kind picks both the request and the transformer applied to its result; kinds outside 1,
     * 2, 3 and 6 produce no request at all.
     */
    public f_2<?> loadMatches() {
        f_2<?> matches;
        try {
            if (database.matchDao().getLastUpdated() != null) {
                database.matchDao().getLastUpdated();
            }
            switch (kind) {
                case 1:
                    matches = service.getAllMatches().a(new Consumer<List<Match>>() {
                        @Override
                        public void accept(List<Match> list) throws Exception {
                            // An empty or null response is not written, so a blank reply never
                            // replaces what is already stored.
                            if (list != null && !list.isEmpty()) {
                                database.matchDao().insertAll(list);
                            }
                        }
                    }).e(new Function<Throwable, g_2<? extends List<Match>>>() {
                        @Override
                        public g_2<? extends List<Match>> apply(Throwable throwable) throws Exception {
                            return onMatchesError(throwable);
                        }
                    }).a(new MatchesByDate(database, kind, null)).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
                    break;
                case 2:
                    // The argument must be an Integer for kinds 2 and 3; any other type throws
                    // here, and the surrounding catch returns the fallback result instead of a
                    // request.
                    matches = service.getMatchByCompetitionId((Integer) argument).a(new Consumer<List<Match>>() {
                        @Override
                        public void accept(List<Match> list) throws Exception {
                            if (list != null && !list.isEmpty()) {
                                database.matchDao().insertAll(list);
                            }
                        }
                    }).e(new Function<Throwable, g_2<? extends List<Match>>>() {
                        @Override
                        public g_2<? extends List<Match>> apply(Throwable throwable) throws Exception {
                            return onMatchesError(throwable);
                        }
                    }).a(new MatchesByDate(database, kind, argument)).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
                    break;
                case 3:
                    matches = service.getMatchesByTeamId((Integer) argument).a(new Consumer<List<Match>>() {
                        @Override
                        public void accept(List<Match> list) throws Exception {
                            if (list != null && !list.isEmpty()) {
                                database.matchDao().insertAll(list);
                            }
                        }
                    }).e(new Function<Throwable, g_2<? extends List<Match>>>() {
                        @Override
                        public g_2<? extends List<Match>> apply(Throwable throwable) throws Exception {
                            return onMatchesError(throwable);
                        }
                    }).b(cachedMatches()).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
                    break;
                case 6:
                    matches = service.getUpcomingMatches().a(new Consumer<List<Match>>() {
                        @Override
                        public void accept(List<Match> list) throws Exception {
                            if (list != null && !list.isEmpty()) {
                                database.matchDao().insertAll(list);
                            }
                        }
                    }).e(new Function<Throwable, g_2<? extends List<Match>>>() {
                        @Override
                        public g_2<? extends List<Match>> apply(Throwable throwable) throws Exception {
                            return onMatchesError(throwable);
                        }
                    }).a(new MatchesByCompetition(database)).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
                    break;
                default:
                    matches = f_2.b();
                    break;
            }
        } catch (Exception e) {
            matches = f_2.b();
        }
        return matches;
    }

    private f_2<List<Match>> onMatchesError(Throwable throwable) {
        return cachedMatches().c(f_2.<List<Match>>a(throwable));
    }

    /**
     * Each kind reads the same subset of matches that its request fetches, so the fallback matches
     * what a successful call would have shown.
     */
    private f_2<List<Match>> cachedMatches() {
        List<Match> matches = null;
        switch (kind) {
            case 1:
                matches = database.matchDao().getAll();
                break;
            case 2:
                Integer competitionId = (Integer) argument;
                matches = database.matchDao().getByCompetitionId(competitionId);
                break;
            case 3:
                matches = database.matchDao().getByTeamId((int) argument);
                break;
            case 6:
                // Upcoming is measured from the current date and time at the moment this method
                // runs.
                matches = database.matchDao().getUpcoming(DateUtils.getCurrentDateTime());
                break;
        }
        if (matches != null && !matches.isEmpty()) {
            return f_2.a(matches);
        }
        return f_2.b();
    }

    /**
     * Kinds 1 and 2 run identical competition requests with group-based transformation; kind 3
     * reads by team and returns a flat list.
     */
    public f_2<?> loadStandings() {
        f_2<?> standings;
        try {
            switch (kind) {
                case 1:
                    standings = service.getStandingsByCompetition((Integer) argument).a(new Consumer<List<Standing>>() {
                        @Override
                        public void accept(List<Standing> list) throws Exception {
                            database.playerDao().insertAll(list);
                        }
                    }).e(new Function<Throwable, g_2<? extends List<Standing>>>() {
                        @Override
                        public g_2<? extends List<Standing>> apply(Throwable throwable) throws Exception {
                            return onStandingsError(throwable);
                        }
                    }).a(new StandingsByGroup(database, kind, argument)).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
                    break;
                case 2:
                    standings = service.getStandingsByCompetition((Integer) argument).a(new Consumer<List<Standing>>() {
                        @Override
                        public void accept(List<Standing> list) throws Exception {
                            database.playerDao().insertAll(list);
                        }
                    }).e(new Function<Throwable, g_2<? extends List<Standing>>>() {
                        @Override
                        public g_2<? extends List<Standing>> apply(Throwable throwable) throws Exception {
                            return onStandingsError(throwable);
                        }
                    }).a(new StandingsByGroup(database, kind, argument)).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
                    break;
                case 3:
                    standings = service.getStandingsByTeamId((Integer) argument).a(new Consumer<List<Standing>>() {
                        @Override
                        public void accept(List<Standing> list) throws Exception {
                            database.playerDao().insertAll(list);
                        }
                    }).e(new Function<Throwable, g_2<? extends List<Standing>>>() {
                        @Override
                        public g_2<? extends List<Standing>> apply(Throwable throwable) throws Exception {
                            return onStandingsError(throwable);
                        }
                    }).b(cachedStandings()).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
                    break;
                default:
                    standings = f_2.b();
                    break;
            }
        } catch (Exception e) {
            standings = f_2.b();
        }
        return standings;
    }

    private f_2<List<Standing>> onStandingsError(Throwable throwable) {
        return cachedStandings().c(f_2.<List<Standing>>a(throwable));
    }

    /**
     * Kinds 1 and 2 read the same competition rows; unboxing the argument throws if it is null.
     */
    private f_2<List<Standing>> cachedStandings() {
        List<Standing> standings = null;
        switch (kind) {
            case 1:
                standings = database.playerDao().getByCompetitionId((int) argument);
                break;
            case 2:
                standings = database.playerDao().getByCompetitionId((int) argument);
                break;
            case 3:
                standings = database.playerDao().getByTeamId((Integer) argument);
                break;
        }
        if (standings != null && !standings.isEmpty()) {
            return f_2.a(standings);
        }
        return f_2.b();
    }

    public f_2<?> loadSquad() {
        f_2<?> squads;
        try {
            squads = service.getSquadByTeamId((Integer) argument).a(new Consumer<List<Squad>>() {
                @Override
                public void accept(List<Squad> list) throws Exception {
                    database.newsDao().insertAll(list);
                }
            }).e(new Function<Throwable, g_2<? extends List<Squad>>>() {
                @Override
                public g_2<? extends List<Squad>> apply(Throwable throwable) throws Exception {
                    return onSquadError(throwable);
                }
            }).a(new SquadByPosition(database, argument)).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            squads = f_2.b();
        }
        return squads;
    }

    /**
     * The cached squad is read up to twice; the first read only decides between passing on the
     * throwable and returning the stored list.
     */
    private f_2<List<Squad>> onSquadError(Throwable throwable) {
        if (cachedSquad().isEmpty()) {
            return f_2.a(throwable);
        }
        return f_2.a(cachedSquad());
    }

    /**
     * Never returns null: a missing or empty result becomes a new empty list.
     */
    private List<Squad> cachedSquad() {
        List<Squad> squads = database.newsDao().getByTeamId((int) argument);
        if (squads == null || squads.isEmpty()) {
            return new ArrayList<>();
        }
        return squads;
    }

    /**
     * Match statistics are served from the database when both the local and visitor rows exist;
     * the request only runs when either side is missing.
     */
    public f_2<?> loadMatchStats() {
        f_2<?> stats;
        try {
            // Both sides are stored under the same match id and told apart by the "localTeam" and
            // "visitorTeam" keys, which must match the ones used when the data is looked up again.
            final MatchStat stat1 = database.matchStatDao().getByMatchId((int) argument, "localTeam");
            final MatchStat stat2 = database.matchStatDao().getByMatchId((int) argument, "visitorTeam");
            if (stat1 != null && stat2 != null) {
                MatchStats matchStats = new MatchStats();
                matchStats.setLocalTeam(stat1);
                matchStats.setVisitorTeam(stat2);
                stats = f_2.a(matchStats);
            } else {
                stats = service.getMatchStats((Integer) argument).a(new Consumer<MatchStats>() {
                    @Override
                    public void accept(MatchStats matchStats) throws Exception {
                        // Each side is stored as its own row so that it can be found again under
                        // its own key.
                        database.matchStatDao().insert(matchStats.getLocalTeam());
                        database.matchStatDao().insert(matchStats.getVisitorTeam());
                    }
                }).e(new Function<Throwable, g_2<? extends MatchStats>>() {
                    @Override
                    public g_2<? extends MatchStats> apply(Throwable throwable) throws Exception {
                        return onMatchStatsError(throwable);
                    }
                }).b(cachedMatchStats()).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
            }
        } catch (Exception e) {
            stats = f_2.b();
        }
        return stats;
    }

    private f_2<MatchStats> onMatchStatsError(Throwable throwable) {
        return cachedMatchStats().c(f_2.<MatchStats>a(throwable));
    }

    /**
     * A stored result needs both sides; one side alone counts as no cache.
     */
    private f_2<MatchStats> cachedMatchStats() {
        final MatchStat stat1 = database.matchStatDao().getByMatchId((int) argument, "localTeam");
        final MatchStat stat2 = database.matchStatDao().getByMatchId((int) argument, "visitorTeam");
        if (stat1 != null && stat2 != null) {
            MatchStats matchStats = new MatchStats();
            matchStats.setLocalTeam(stat1);
            matchStats.setVisitorTeam(stat2);
            return f_2.a(matchStats);
        }
        return f_2.b();
    }

    /**
     * Stored events are returned directly without a request, so once any events exist for a match
     * they are not fetched again by this method.
     */
    public f_2<?> loadMatchEvents() {
        f_2<?> events;
        try {
            final List<MatchEvent> cached = database.matchEventDao().getByMatchId((int) argument);
            if (cached != null && !cached.isEmpty()) {
                return f_2.a(cached);
            }
            events = service.getMatchEvents((int) argument).a(new Consumer<List<MatchEvent>>() {
                @Override
                public void accept(List<MatchEvent> list) throws Exception {
                    database.matchEventDao().insertAll(list);
                }
            }).e(new Function<Throwable, g_2<? extends List<MatchEvent>>>() {
                @Override
                public g_2<? extends List<MatchEvent>> apply(Throwable throwable) throws Exception {
                    return onMatchEventsError(throwable);
                }
            }).b(cachedMatchEvents()).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            events = f_2.b();
        }
        return events;
    }

    private f_2<List<MatchEvent>> onMatchEventsError(Throwable throwable) {
        return cachedMatchEvents().c(f_2.<List<MatchEvent>>a(throwable));
    }

    private f_2<List<MatchEvent>> cachedMatchEvents() {
        final List<MatchEvent> cached = database.matchEventDao().getByMatchId((int) argument);
        if (cached != null && !cached.isEmpty()) {
            return f_2.a(cached);
        }
        return f_2.b();
    }

    /**
     * As with events, any stored live actions for the match end the method before the request is
     * made.
     */
    public f_2<?> loadLiveActions() {
        f_2<?> actions;
        try {
            final List<LiveAction> cached = database.liveActionDao().getByMatchId((int) argument);
            if (cached != null && !cached.isEmpty()) {
                return f_2.a(cached);
            }
            actions = service.getLiveActions((int) argument).a(new Consumer<List<LiveAction>>() {
                @Override
                public void accept(List<LiveAction> list) throws Exception {
                    database.liveActionDao().insertAll(list);
                }
            }).e(new Function<Throwable, g_2<? extends List<LiveAction>>>() {
                @Override
                public g_2<? extends List<LiveAction>> apply(Throwable throwable) throws Exception {
                    return onLiveActionsError(throwable);
                }
            }).b(cachedLiveActions()).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            actions = f_2.b();
        }
        return actions;
    }

    private f_2<List<LiveAction>> onLiveActionsError(Throwable throwable) {
        return cachedLiveActions().c(f_2.<List<LiveAction>>a(throwable));
    }

    private f_2<List<LiveAction>> cachedLiveActions() {
        final List<LiveAction> cached = database.liveActionDao().getByMatchId((int) argument);
        if (cached != null && !cached.isEmpty()) {
            return f_2.a(cached);
        }
        return f_2.b();
    }

    /**
     * Cached lineups count only when both teams have at least one stored row; if either list is
     * empty the request runs.
     */
    public f_2<?> loadLineups() {
        f_2<?> lineups;
        try {
            final List<Lineup> cached1 = database.lineupDao().getByMatchId((int) argument, "localTeam");
            final List<Lineup> cached2 = database.lineupDao().getByMatchId((int) argument, "visitorTeam");
            Lineups cached = new Lineups();
            if (cached1 != null && !cached1.isEmpty() && cached2 != null && !cached2.isEmpty()) {
                cached.setLocalTeam(cached1);
                cached.setVisitorTeam(cached2);
                lineups = f_2.a(cached);
            } else {
                lineups = service.getLineups((Integer) argument).a(new Consumer<Lineups>() {
                    @Override
                    public void accept(Lineups lineups) throws Exception {
                        // Both lists are stored in the same table, separated by the team key used
                        // for lookups.
                        database.lineupDao().insertAll(lineups.getLocalTeam());
                        database.lineupDao().insertAll(lineups.getVisitorTeam());
                    }
                }).e(new Function<Throwable, g_2<? extends Lineups>>() {
                    @Override
                    public g_2<? extends Lineups> apply(Throwable throwable) throws Exception {
                        return onLineupsError(throwable);
                    }
                }).b(cachedLineups()).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
            }
        } catch (Exception e) {
            lineups = f_2.b();
        }
        return lineups;
    }

    private f_2<Lineups> onLineupsError(Throwable throwable) {
        return cachedLineups().c(f_2.<Lineups>a(throwable));
    }

    private f_2<Lineups> cachedLineups() {
        final List<Lineup> cached1 = database.lineupDao().getByMatchId((int) argument, "localTeam");
        final List<Lineup> cached2 = database.lineupDao().getByMatchId((int) argument, "visitorTeam");
        Lineups cached = new Lineups();
        if (cached1 != null && !cached1.isEmpty() && cached2 != null && !cached2.isEmpty()) {
            cached.setLocalTeam(cached1);
            cached.setVisitorTeam(cached2);
            return f_2.a(cached);
        }
        return f_2.b();
    }

    /**
     * Kind 0 asks for one player's statistics in the match given by the extra value; kind 1 asks
     * with the player id alone; any other kind makes no request.
     */
    public f_2<?> loadPlayerMatchStats() {
        f_2<?> stats;
        try {
            if (kind == 0) {
                // For kind 0 both argument and extra must be non-null Integers, otherwise unboxing
                // throws and the catch returns the fallback result.
                stats = service.getPlayerMatchStatsByPlayerId((int) argument, (int) extra).a(new Consumer<PlayerMatchStat>() {
                    @Override
                    public void accept(PlayerMatchStat stat) throws Exception {
                        database.teamStatDao().insert(stat);
                    }
                }).e(new Function<Throwable, g_2<? extends PlayerMatchStat>>() {
                    @Override
                    public g_2<? extends PlayerMatchStat> apply(Throwable throwable) throws Exception {
                        return onPlayerMatchStatsError(throwable);
                    }
                }).b(cachedPlayerMatchStats()).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
            } else if (kind == 1) {
                stats = service.getPlayerMatchStatsByPlayerId((int) argument).a(new Consumer<PlayerMatchStat>() {
                    @Override
                    public void accept(PlayerMatchStat stat) throws Exception {
                        database.teamStatDao().insert(stat);
                    }
                }).e(new Function<Throwable, g_2<? extends PlayerMatchStat>>() {
                    @Override
                    public g_2<? extends PlayerMatchStat> apply(Throwable throwable) throws Exception {
                        return onPlayerMatchStatsError(throwable);
                    }
                }).b(cachedPlayerMatchStats()).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
            } else {
                stats = f_2.b();
            }
        } catch (Exception e) {
            stats = f_2.b();
        }
        return stats;
    }

    private f_2<PlayerMatchStat> onPlayerMatchStatsError(Throwable throwable) {
        return cachedPlayerMatchStats().c(f_2.<PlayerMatchStat>a(throwable));
    }

    /**
     * The lookup mirrors the request's kind: player plus extra for kind 0, player alone otherwise.
     */
    private f_2<PlayerMatchStat> cachedPlayerMatchStats() {
        List<PlayerMatchStat> stats;
        if (kind == 0) {
            stats = database.teamStatDao().getByPlayerId((int) argument, (int) extra);
        } else {
            stats = database.teamStatDao().getByPlayerId((int) argument);
        }
        if (stats != null && !stats.isEmpty()) {
            // Only the first stored row is returned even when several match, for example the first
            // of three rows for one player.
            return f_2.a(stats.get(0));
        }
        return f_2.b();
    }

    /**
     * The date string is the lower bound sent to the service; with no stored modification date,
     * every team changed since that fixed date is requested, otherwise only teams changed since
     * the last stored one.
     */
    public f_2<?> loadTeams() {
        f_2<?> teams;
        try {
            // Only teams modified since the last stored date are fetched.
            String date = "2017-08-01";
            if (database.teamDao().getLastModified() != null) {
                date = database.teamDao().getLastModified();
            }
            teams = service.getModifiedTeams(date).a(new Consumer<List<Team>>() {
                @Override
                public void accept(List<Team> list) throws Exception {
                    if (list != null && !list.isEmpty()) {
                        // Each incoming team is written one at a time so that an existing row can
                        // be read first and its favourite flag carried over before it is
                        // overwritten.
                        for (Team team : list) {
                            Team cached = database.teamDao().getById(team.getTeamId());
                            if (cached != null) {
                                // The favourite flag is local to this device and is not supplied
                                // by the service, so a cached true value is copied onto the
                                // incoming team; a cached false leaves the incoming value as it
                                // is.
                                if (cached.isFavourite()) {
                                    team.setFavourite(cached.isFavourite());
                                }
                                // Teams already stored are updated rather than inserted, which
                                // keeps one row per team id.
                                database.teamDao().update(team);
                            } else {
                                database.teamDao().insert(team);
                            }
                        }
                    }
                }
            }).e(new Function<Throwable, g_2<? extends List<Team>>>() {
                @Override
                public g_2<? extends List<Team>> apply(Throwable throwable) throws Exception {
                    return onTeamsError(throwable);
                }
            }).b(cachedTeams()).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            teams = f_2.b();
        }
        return teams;
    }

    private f_2<List<Team>> onTeamsError(Throwable throwable) {
        return cachedTeams().c(f_2.<List<Team>>a(throwable));
    }

    private f_2<List<Team>> cachedTeams() {
        List<Team> teams = database.teamDao().getAll();
        if (teams != null && !teams.isEmpty()) {
            return f_2.a(teams);
        }
        return f_2.b();
    }

    /**
     * The player id in the argument selects both the request and the cached rows, so the fallback
     * matches the same player.
     */
    public f_2<?> loadPlayerStats() {
        f_2<?> stats;
        try {
            stats = service.getByPlayerId((Integer) argument).a(new Consumer<List<PlayerStat>>() {
                @Override
                public void accept(List<PlayerStat> list) throws Exception {
                    database.standingDao().insertAll(list);
                }
            }).e(new Function<Throwable, g_2<? extends List<PlayerStat>>>() {
                @Override
                public g_2<? extends List<PlayerStat>> apply(Throwable throwable) throws Exception {
                    return onPlayerStatsError(throwable);
                }
            }).b(cachedPlayerStats()).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            stats = f_2.b();
        }
        return stats;
    }

    private f_2<List<PlayerStat>> onPlayerStatsError(Throwable throwable) {
        return cachedPlayerStats().c(f_2.<List<PlayerStat>>a(throwable));
    }

    private f_2<List<PlayerStat>> cachedPlayerStats() {
        final List<PlayerStat> cached = database.standingDao().getByPlayerId((int) argument);
        if (cached != null && !cached.isEmpty()) {
            return f_2.a(cached);
        }
        return f_2.b();
    }

    public f_2<?> loadSeasonOverview() {
        f_2<?> overview;
        try {
            overview = service.getSeasonOverview((Integer) argument).a(new Consumer<SeasonOverview>() {
                @Override
                public void accept(SeasonOverview seasonOverview) throws Exception {
                    // The next match, recent form and standing are stored separately so the cached
                    // overview can be rebuilt from the individual tables.
                    database.matchDao().insert(seasonOverview.getNextMatch());
                    database.matchDao().insertAll(seasonOverview.getRecentForm());
                    database.playerDao().insert(seasonOverview.getStanding());
                }
            }).e(new Function<Throwable, g_2<? extends SeasonOverview>>() {
                @Override
                public g_2<? extends SeasonOverview> apply(Throwable throwable) throws Exception {
                    return onSeasonOverviewError(throwable);
                }
            }).b(cachedSeasonOverview()).b(io.reactivex.h.a_2.a()).a(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            overview = f_2.b();
        }
        return overview;
    }

    private f_2<SeasonOverview> onSeasonOverviewError(Throwable throwable) {
        return cachedSeasonOverview().c(f_2.<SeasonOverview>a(throwable));
    }

    /**
     * The overview is built from whichever parts are stored; it is returned if at least one of
     * next match, recent form or standing exists, and the rest stay unset.
     */
    private f_2<SeasonOverview> cachedSeasonOverview() {
        SeasonOverview overview = null;
        // The current time is formatted as "yyyy-MM-dd HH:mm:ss" in the default locale, for
        // example 2024-03-05 18:30:00, and matches after it count as upcoming.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        List<Match> matches = database.matchDao().getNextMatches((int) argument, format.format(date));
        if (matches != null && !matches.isEmpty()) {
            if (overview == null) {
                overview = new SeasonOverview();
            }
            // Only the first of the upcoming matches is used as the next one.
            overview.setNextMatch(matches.get(0));
        }
        List<Match> pastMatches = database.matchDao().getRecentMatches((Integer) argument);
        if (pastMatches != null && !pastMatches.isEmpty()) {
            if (overview == null) {
                overview = new SeasonOverview();
            }
            overview.setRecentForm(pastMatches);
        }
        List<Standing> standings = database.playerDao().getByTeamId((Integer) argument);
        if (standings != null && !standings.isEmpty()) {
            if (overview == null) {
                overview = new SeasonOverview();
            }
            // Only the first stored standing for the team is shown.
            overview.setStanding(standings.get(0));
        }
        if (overview != null) {
            return f_2.a(overview);
        }
        return f_2.b();
    }
}
