/*
 * Declares the football backend's REST endpoints as a Retrofit interface. Retrofit generates the
 * implementation: it resolves each relative path against the base URL it was built with and fills
 * each brace placeholder from the matching @Path argument. Most methods return RxJava Observables,
 * which need an RxJava call adapter registered on the Retrofit builder; the request goes out when
 * the Observable is subscribed. The registered converter turns each response body into the model
 * types.
 */
package com.soltador.totalfootball.model.repository;

import com.soltador.totalfootball.model.data.Competition;
import com.soltador.totalfootball.model.data.DeviceData;
import com.soltador.totalfootball.model.data.DeviceStatus;
import com.soltador.totalfootball.model.data.Lineups;
import com.soltador.totalfootball.model.data.LiveAction;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.data.MatchEvent;
import com.soltador.totalfootball.model.data.MatchStats;
import com.soltador.totalfootball.model.data.PlayerMatchStat;
import com.soltador.totalfootball.model.data.PlayerStat;
import com.soltador.totalfootball.model.data.SeasonOverview;
import com.soltador.totalfootball.model.data.Squad;
import com.soltador.totalfootball.model.data.Standing;
import com.soltador.totalfootball.model.data.Team;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NetworkService {

    @GET("competitions/getAll")
    Observable<List<Competition>> getCompetitions();

    @GET("matches/getAll")
    Observable<List<Match>> getAllMatches();

    /**
     * The Java method name differs from the endpoint path; this calls matches/getRecentMatches.
     */
    @GET("matches/getRecentMatches")
    Observable<List<Match>> getUpcomingMatches();

    @GET("matches/getNotCompleted")
    Observable<List<Match>> getNotCompleted();

    @GET("matches/getMatchByCompetitionId/{id}")
    Observable<List<Match>> getMatchByCompetitionId(@Path("id") int id);

    @GET("matches/getMatchByTeamId/{id}")
    Observable<List<Match>> getMatchesByTeamId(@Path("id") int id);

    @GET("standings/getAll")
    Observable<List<Standing>> getAllStandings();

    @GET("standings/getStandingsByTeamId/{id}")
    Observable<List<Standing>> getStandingsByTeamId(@Path("id") int id);

    /**
     * The date strings are inserted as path segments without any format check. Retrofit
     * URL-encodes path values by default, so a date containing a slash stays within one segment
     * instead of adding a new one.
     */
    @GET("matches/getMatchByDate/{startDate}/{endDate}")
    Observable<List<Match>> getMatchesByDate(@Path("startDate") String startDate, @Path("endDate") String endDate);

    /**
     * start and end are sent exactly as given, with no check here that start is less than or equal
     * to end.
     */
    @GET("matches/getAll/{start}/{end}")
    Observable<List<Match>> getMatchesByPage(@Path("start") int start, @Path("end") int end);

    @GET("matchStats/getStatsByMatchId/{matchId}")
    Observable<MatchStats> getMatchStats(@Path("matchId") int matchId);

    @GET("standings/getStandingsByCompetition/{competitionId}")
    Observable<List<Standing>> getStandingsByCompetition(@Path("competitionId") int competitionId);

    @GET("competitions/getStandingCompetitions")
    Observable<List<Competition>> getStandingCompetitions();

    @GET("matchEvents/getByMatchId/{matchId}")
    Observable<List<MatchEvent>> getMatchEvents(@Path("matchId") int matchId);

    /**
     * This overloads the single-argument method below. Both use the playerMatchStats/getByPlayerId
     * prefix. The two-argument form adds a matchId segment before playerId, so the server can tell
     * the two apart by how many segments the path has.
     */
    @GET("playerMatchStats/getByPlayerId/{matchId}/{playerId}")
    Observable<PlayerMatchStat> getPlayerMatchStatsByPlayerId(@Path("matchId") int matchId, @Path("playerId") int playerId);

    @GET("season/getSeasonOverview/{teamId}")
    Observable<SeasonOverview> getSeasonOverview(@Path("teamId") int teamId);

    @GET("playerMatchStats/getByPlayerId/{playerId}")
    Observable<PlayerMatchStat> getPlayerMatchStatsByPlayerId(@Path("playerId") int playerId);

    @GET("standings/getStandingsByCountry/{country}")
    Observable<List<Standing>> getStandingsByCountry(@Path("country") String country);

    /**
     * The request goes to playerStats/getBySeason with the season as a second segment. For stats
     * not limited to a season, getPlayerStats calls playerStats/getByPlayerId.
     */
    @GET("playerStats/getBySeason/{playerId}/{season}")
    Observable<List<PlayerStat>> getPlayerStatsByPlayerId(@Path("playerId") int playerId, @Path("season") int season);

    @GET("playerStats/getByPlayerId/{playerId}")
    Observable<List<PlayerStat>> getPlayerStats(@Path("playerId") int playerId);

    @GET("squads/getByTeamId/{teamId}")
    Observable<List<Squad>> getSquadByTeamId(@Path("teamId") int teamId);

    @GET("lineup/getByMatchId/{matchId}")
    Observable<Lineups> getLineups(@Path("matchId") int matchId );

    @GET("comments/getCommentsByMatchId/{matchId}")
    Observable<List<LiveAction>> getLiveActions(@Path("matchId") int matchId);

    /**
     * This returns a plain Call rather than an Observable, so nothing is sent until the caller
     * runs execute() or enqueue(). The registered converter serializes deviceData as the request
     * body.
     */
    @POST("device/addDevice")
    Call<DeviceStatus> addDevice(@Body DeviceData deviceData);

    /**
     * modifiedOn is passed as raw text, so its format must match what the server parses. The
     * competition and team variants below take the same parameter and narrow the results further.
     */
    @GET("matches/getModifiedMatches/{modifiedOn}")
    Observable<List<Match>> getModifiedMatches(@Path("modifiedOn") String modifiedOn);

    @GET("matches/getModifiedMatchesByCompetition/{compId}/{modifiedOn}")
    Observable<List<Match>> getModifiedMatchesByCompetition(@Path("compId") int compId, @Path("modifiedOn") String modifiedOn);

    @GET("matches/getModifiedMatchesByTeam/{teamId}/{modifiedOn}")
    Observable<List<Match>> getModifiedMatchesByTeam(@Path("teamId") int teamId, @Path("modifiedOn") String modifiedOn);

    @GET("teams/getModifiedTeams/{modifiedOn}")
    Observable<List<Team>> getModifiedTeams(@Path("modifiedOn") String modifiedOn);

    @GET("teams/getAll")
    Observable<List<Team>> getAllTeams();

    @GET("teams/getTeamByCountry/{country}")
    Observable<List<Team>> getTeamsByCountry(@Path("country") String country);
}
