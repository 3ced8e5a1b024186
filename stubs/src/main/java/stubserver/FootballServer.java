/*
 * Stands in for the football data REST server that the app's NetworkService (Retrofit, base URL
 * ending in /app/rest/) calls. It serves a small made-up league from stubs/data/league.json: the
 * paths NetworkService names that FootballDataRepository uses, plus POST device/addDevice. Every
 * reply is filtered or computed from that data by the path's ids; match dates are set relative to
 * the day the server starts, so there are always played and unplayed matches.
 * Run: java -cp <classes>:<gson> stubserver.FootballServer [port]   (default 8080, 127.0.0.1)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Everything is built once in the constructor and then only read by requests. The constructor
 * turns the data file's tables into JSON rows, dates each match, and runs play on every finished
 * one to fill in its score and its lineups, events, commentary and stats. It then gives each squad
 * player season totals and each team its leagues, builds every group's standings from the played
 * scores, and starts the HTTP server. Each request goes through handle, which delegates to route
 * and writes the reply as JSON. The devices list is the only state a request changes.
 */
public class FootballServer {

    private static final String BASE = "/app/rest/";
    /**
     * Milliseconds in a day; a match's "day" field is multiplied by it to give an offset from
     * today.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Index 0 is the home side and 1 the away side in every per-side array; the names also prefix
     * keys, so SIDES[1] + "Id" reads "visitorTeamId".
     */
    private static final String[] SIDES = {"localTeam", "visitorTeam"};
    /**
     * Indexed by a player's positionId from 1 to 4; the first letter (G, D, M, A) is the short
     * position code used in lineups and stats.
     */
    private static final String[] POSITIONS = {"", "Goalkeeper", "Defender", "Midfielder", "Attacker"};
    /**
     * The per-player counters each match stat row starts at zero and that
     * playerMatchStats/getByPlayerId/{id} totals.
     */
    private static final String[] STAT_KEYS = {"shotsTotal", "shotsOnGoal", "goals", "assists", "offsides",
            "foulsDrawn", "foulsCommitted", "saves", "yellowCards", "redCards", "penScore", "penMiss"};
    /**
     * Because this pattern is fixed-width with the largest unit first, comparing the strings
     * orders matches by time, which the sort in the constructor relies on.
     */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US).withZone(ZoneOffset.UTC);

    private final Gson gson = new Gson();
    private final HttpServer server;
    /**
     * Fixed at construction, so match dates, ages and the season don't move while the server runs;
     * only the per-request "now" in route does.
     */
    private final LocalDate today = LocalDate.now(ZoneOffset.UTC);
    private final String season;
    /**
     * Only matches is filled here; the other three are assigned from the data file in the
     * constructor.
     */
    private final List<JsonObject> competitions, teams, squads, matches = new ArrayList<>();
    private final List<JsonObject> standings = new ArrayList<>(), playerMatchStats = new ArrayList<>();
    private final Map<Integer, JsonObject> matchStats = new LinkedHashMap<>(), lineups = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> events = new LinkedHashMap<>(), comments = new LinkedHashMap<>();
    /**
     * Copy-on-write, so a caller of devices() on another thread can read the list while the server
     * thread appends to it.
     */
    private final List<JsonObject> devices = new CopyOnWriteArrayList<>();

    private FootballServer(int port, JsonObject data) throws IOException {
        // The season starts in July: from July on it is this year and the next, and before July it
        // is last year and this one.
        int year = today.getMonthValue() >= 7 ? today.getYear() : today.getYear() - 1;
        season = year + "/" + (year + 1);
        competitions = table(data, "competitions");
        teams = table(data, "teams");
        squads = table(data, "squads");
        long day0 = today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        for (JsonObject m : table(data, "matches")) {
            JsonObject c = find(competitions, "competitionId", intOf(m, "compId"));
            JsonObject home = find(teams, "teamId", intOf(m, "localTeamId")), away = find(teams, "teamId", intOf(m, "visitorTeamId"));
            // Start of today in UTC, plus the match's day offset, plus its kick-off time. A day of
            // -2 and a time of "15:00" give 15:00 UTC two days before today, so negative offsets
            // are past matches and positive ones future ones.
            Instant time = Instant.ofEpochMilli(day0 + intOf(m, "day") * DAY + LocalTime.parse(stringOf(m, "time")).toSecondOfDay() * 1000L);
            // Scores start at 0 and the detail flags at false; play overwrites them for finished
            // matches. A match is important when either team is marked popular.
            put(m, "competitionName", stringOf(c, "competitionName"), "region", stringOf(c, "region"), "matchTime", time.toEpochMilli(),
                    "dateTime", DATE_TIME.format(time), "formattedDate", DATE.format(time), "season", season,
                    "venue", stringOf(home, "venueName"), "venueId", intOf(home, "venueId"), "venueCity", stringOf(home, "venueCity"),
                    "localTeamName", stringOf(home, "teamName"), "visitorTeamName", stringOf(away, "teamName"), "localTeamScore", 0, "visitorTeamScore", 0,
                    "important", home.get("popular").getAsBoolean() || away.get("popular").getAsBoolean(),
                    "events", false, "stats", false, "lineup", false, "commentary", false);
            // A match is played only when its status is FT, AET or Pen.; its date doesn't decide
            // this.
            if (finished(m)) {
                play(m);
            }
            // The raw "day", "pen", "st" and "ev" inputs are removed only after play has read
            // them, so replies never carry them.
            for (String key : new String[]{"day", "pen", "st", "ev"}) {
                m.remove(key);
            }
            matches.add(m);
        }
        // Matches stay in kick-off order from here on. Standings build their form strings in this
        // order, and overview takes the last entries as the most recent.
        matches.sort(Comparator.comparing(m -> stringOf(m, "dateTime")));
        // This must come after the match loop, because the career totals below read the player
        // stat rows that play creates.
        for (JsonObject p : squads) {
            JsonObject team = find(teams, "teamId", intOf(p, "teamId"));
            String name = stringOf(p, "name");
            // The name is split at its first space, so "first" is everything before it and "last"
            // everything after. A name with no space makes substring throw, and the server does
            // not start.
            put(p, "commonName", name, "firstName", name.substring(0, name.indexOf(' ')), "lastName", name.substring(name.indexOf(' ') + 1),
                    "number", stringOf(p, "number"), "team", stringOf(team, "teamName"), "nationality", stringOf(team, "country"), "birthCountry", stringOf(team, "country"),
                    "age", String.valueOf(Period.between(LocalDate.parse(stringOf(p, "birthDate")), today).getYears()),
                    "position", POSITIONS[intOf(p, "positionId")]);
            // Adds the player's season assists, goals, cards, appearances, lineups and minutes to
            // his squad row; overview later picks the top scorer by this "goals" value.
            career(totals(p, playerStats(intOf(p, "playerId"), null), "assists"), playerStats(intOf(p, "playerId"), null));
        }
        for (JsonObject t : teams) {
            // Leagues lists, in competition order and joined with ", ", the names of the
            // competitions in which the team has at least one match, played or not.
            put(t, "isNational", "false", "isFavourite", false, "leagues", competitions.stream()
                    .filter(c -> matches.stream().anyMatch(m -> intOf(m, "compId") == intOf(c, "competitionId") && plays(m, intOf(t, "teamId"))))
                    .map(c -> stringOf(c, "competitionName")).collect(Collectors.joining(", ")));
        }
        // Standings come after all matches, because they read the final scores set by play.
        for (JsonObject g : table(data, "groups")) {
            addStandings(g);
        }
        // The server binds only the loopback address; a backlog of 0 leaves the system default. No
        // executor is set, so requests are handled one at a time on the server's own thread.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The root context receives every path; handle answers anything outside BASE with 404.
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1 at the port (0 = any free port), with the data file in stubs/data. */
    public static FootballServer start(int port) throws IOException {
        // The stubserver.data system property can point at another data file; the default path is
        // relative to the working directory.
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stubserver.data", "stubs/data/league.json")))) {
            return new FootballServer(port, new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        // A port argument that isn't a number makes parseInt throw before anything starts.
        FootballServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving http://127.0.0.1:" + server.port() + BASE);
    }

    public int port() {
        // Returns the port actually bound, which is how a caller learns the port after passing 0.
        return server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** The device bodies that POST device/addDevice has stored, oldest first. */
    public List<JsonObject> devices() {
        // This is the live list, not a copy, so later POSTs show up in it.
        return devices;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Stays 404 unless a JSON error turns it into 400; any non-null reply is sent with 200
        // instead.
        int code = 404;
        Object reply = null;
        try {
            if (path.startsWith(BASE)) {
                // For example, "/app/rest/matches/getAll" gives ["matches", "getAll"]. split drops
                // trailing empty segments, so a trailing slash changes nothing.
                reply = route(exchange, path.substring(BASE.length()).split("/"));
            }
        } catch (JsonParseException | IllegalStateException e) {
            code = 400;
        } catch (NumberFormatException e) {
            // an id that is not a number finds nothing
        }
        // A route that returns null, such as stats for an unplayed match, is answered as not
        // found. An empty list is a real reply, so it goes out as 200 with [].
        byte[] body = (reply == null ? "{\"error\":\"" + (code == 400 ? "bad request" : "not found") + "\"}" : gson.toJson(reply))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The body is never empty, so its length is always passed as a fixed length rather than
        // the 0 that would mean chunked.
        exchange.sendResponseHeaders(reply == null ? code : 200, body.length);
        // Closing the response stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(HttpExchange exchange, String[] segments) throws IOException {
        // Only the first two segments name the route; a single segment such as "device" gives
        // "device/" and matches nothing.
        String name = segments[0] + "/" + (segments.length > 1 ? segments[1] : "");
        // Device registration is the only POST route. The returned id is the stored count
        // including this device, so the first registration gets 1.
        if (segments.length == 2 && exchange.getRequestMethod().equals("POST") && name.equals("device/addDevice")) {
            JsonObject device = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            devices.add(device);
            return put(new JsonObject(), "id", devices.size(), "status", "success");
        }
        // Any other method, including POST to another path, gets 404.
        if (!exchange.getRequestMethod().equals("GET")) {
            return null;
        }
        long now = System.currentTimeMillis();
        if (segments.length == 2) {
            switch (name) {
                case "competitions/getAll":
                    return competitions;
                case "competitions/getStandingCompetitions":
                    return filter(competitions, c -> intOf(c, "standing") == 1);
                case "matches/getAll":
                    return matches;
                case "matches/getRecentMatches":
                    // Upcoming means not yet played and kicking off now or later; an unplayed
                    // match whose time has passed is left out.
                    return filter(matches, m -> !finished(m) && m.get("matchTime").getAsLong() >= now);
            }
        } else if (segments.length == 3 && name.equals("teams/getModifiedTeams")) {
            // This route is checked before the id routes, so its third segment is never parsed as
            // a number. It keeps teams whose modifiedOn string sorts strictly after that segment.
            return filter(teams, t -> stringOf(t, "modifiedOn").compareTo(segments[2]) > 0);
        } else if (segments.length == 3) {
            // A segment that isn't a number throws NumberFormatException, which handle turns into
            // 404.
            int id = Integer.parseInt(segments[2]);
            switch (name) {
                case "matches/getMatchByCompetitionId":
                    return filter(matches, m -> intOf(m, "compId") == id);
                case "matches/getMatchByTeamId":
                    return filter(matches, m -> plays(m, id));
                case "standings/getStandingsByCompetition":
                    return filter(standings, s -> intOf(s, "competitionId") == id);
                case "standings/getStandingsByTeamId":
                    return filter(standings, s -> intOf(s, "teamId") == id);
                case "squads/getByTeamId":
                    return filter(squads, s -> intOf(s, "teamId") == id);
                case "matchStats/getStatsByMatchId":
                    // Only played matches have stats and lineups, so others give null and 404.
                    // Events and comments below give an empty list and 200 instead.
                    return matchStats.get(id);
                case "matchEvents/getByMatchId":
                    return events.getOrDefault(id, new ArrayList<>());
                case "comments/getCommentsByMatchId":
                    return comments.getOrDefault(id, new ArrayList<>());
                case "lineup/getByMatchId":
                    return lineups.get(id);
                case "playerMatchStats/getByPlayerId":
                    // With no match id, this returns the player's totals of every STAT_KEYS
                    // counter over all his played matches, in a row shaped like a per-match one
                    // but without matchId or teamType.
                    JsonObject player = find(squads, "playerId", id);
                    return player == null ? null : totals(put(new JsonObject(), "id", intOf(player, "id"), "playerId", id,
                            "num", intOf(player, "number"), "name", stringOf(player, "name"), "pos", POSITIONS[intOf(player, "positionId")].substring(0, 1)),
                            playerStats(id, null), STAT_KEYS);
                case "playerStats/getByPlayerId":
                    return seasonStats(id);
                case "season/getSeasonOverview":
                    return overview(id, now);
            }
        } else if (segments.length == 4 && name.equals("playerMatchStats/getByPlayerId")) {
            // The match id comes before the player id. A player who has no row in that match gives
            // null and 404.
            int matchId = Integer.parseInt(segments[2]), playerId = Integer.parseInt(segments[3]);
            return find(playerStats(playerId, matchId), "playerId", playerId);
        }
        return null;
    }

    /** Fills in a played match's score and builds its lineups, player stats, events, commentary and team stats. */
    private void play(JsonObject m) {
        // Each side's whole squad is listed in the lineup, so every squad player of both teams
        // gets a stat row and counts as having played.
        int id = intOf(m, "matchId");
        // Each array holds home then away. score counts every goal, while ft counts only goals up
        // to minute 90.
        int[] score = new int[2], ft = new int[2], yellow = new int[2], red = new int[2];
        Map<Integer, JsonObject> players = new LinkedHashMap<>();
        JsonObject lineup = new JsonObject();
        for (int side = 0; side < 2; side++) {
            JsonArray list = new JsonArray();
            int teamId = intOf(m, SIDES[side] + "Id");
            for (JsonObject p : filter(squads, p -> intOf(p, "teamId") == teamId)) {
                // Match id times 100 plus a count that runs across both sides. In match 7 the
                // twelfth player gets 711. The lineup row and the stat row share this id.
                int rowId = id * 100 + players.size();
                String pos = POSITIONS[intOf(p, "positionId")].substring(0, 1);
                list.add(put(new JsonObject(), "id", rowId, "matchId", id, "teamType", SIDES[side], "playerId", intOf(p, "playerId"),
                        "number", intOf(p, "number"), "name", stringOf(p, "name"), "pos", pos));
                JsonObject stat = put(new JsonObject(), "id", rowId, "matchId", id, "teamType", SIDES[side], "playerId", intOf(p, "playerId"),
                        "num", intOf(p, "number"), "name", stringOf(p, "name"), "pos", pos);
                for (String key : STAT_KEYS) {
                    stat.addProperty(key, 0);
                }
                // Stats are keyed by playerId so the event loop can find the scorer and the
                // assister.
                players.put(intOf(p, "playerId"), stat);
            }
            lineup.add(SIDES[side], list);
        }
        String home = stringOf(m, "localTeamName"), away = stringOf(m, "visitorTeamName");
        List<JsonObject> eventRows = new ArrayList<>(), commentRows = new ArrayList<>();
        comment(commentRows, id, 0, false, false, "Kick-off at " + stringOf(m, "venue") + ": " + home + " v " + away + ".");
        // Each event string is "minute type playerId [assistId]". For example, "67 goal 12 15" is
        // a goal by player 12 in minute 67, set up by player 15. Both players must be in one of
        // the two squads, since a missing one gives null stats and this loop fails.
        for (JsonElement e : m.getAsJsonArray("ev")) {
            String[] fields = e.getAsString().split(" ");
            int minute = Integer.parseInt(fields[0]), playerId = Integer.parseInt(fields[2]);
            JsonObject stat = players.get(playerId), assist = fields.length > 3 ? players.get(Integer.parseInt(fields[3])) : null;
            // The side comes from the acting player's team, not from the event string.
            int side = stringOf(stat, "teamType").equals(SIDES[0]) ? 0 : 1;
            String type = fields[1], team = side == 0 ? home : away, result = null, text;
            // "goal" and "penalty" both count as goals. Any type other than these and "yellowcard"
            // is handled as a red card in the else branch.
            boolean goal = type.equals("goal") || type.equals("penalty");
            if (goal) {
                score[side]++;
                // Goals at minutes 30 and 105 give a score of 2 but an ft count of 1.
                ft[side] += minute <= 90 ? 1 : 0;
                // The running score right after this goal, such as "[2-1]".
                result = "[" + score[0] + "-" + score[1] + "]";
                increment(stat, "goals", 1);
                increment(stat, "penScore", type.equals("penalty") ? 1 : 0);
                if (assist != null) {
                    increment(assist, "assists", 1);
                }
                text = "Goal! " + stringOf(stat, "name") + (type.equals("penalty") ? " scores a penalty" : " scores") + " for " + team
                        + (assist == null ? "" : ", set up by " + stringOf(assist, "name")) + ". " + home + " " + score[0] + "-" + score[1] + " " + away + ".";
            } else if (type.equals("yellowcard")) {
                yellow[side]++;
                increment(stat, "yellowCards", 1);
                text = stringOf(stat, "name") + " (" + team + ") is shown a yellow card.";
            } else {
                red[side]++;
                increment(stat, "redCards", 1);
                text = stringOf(stat, "name") + " (" + team + ") is sent off.";
            }
            eventRows.add(put(new JsonObject(), "id", id * 100 + eventRows.size(), "eventId", id * 100 + eventRows.size(), "matchId", id,
                    "type", type, "minute", minute, "extraMin", "", "team", side == 0 ? "localteam" : "visitorteam", "player", stringOf(stat, "name"),
                    "playerId", playerId, "assist", assist == null ? null : stringOf(assist, "name"), "assistId", assist == null ? 0 : intOf(assist, "playerId"),
                    "result", result));
            // Goals and red cards mark the commentary line as important; yellow cards do not.
            comment(commentRows, id, minute, goal || !type.equals("yellowcard"), goal, text);
        }
        // "pen" is the shoot-out score such as "4-3" and is read only when the status is "Pen.".
        String status = stringOf(m, "status"), pen = stringOf(m, "pen"), end = home + " " + score[0] + "-" + score[1] + " " + away + ".";
        if (status.equals("Pen.")) {
            String[] shots = pen.split("-");
            put(m, "penaltyLocal", shots[0], "penaltyVisitor", shots[1]);
            end += " " + (Integer.parseInt(shots[0]) > Integer.parseInt(shots[1]) ? home : away) + " win " + pen + " on penalties.";
        }
        // The closing comment is placed at minute 90 after FT, and at 120 after AET or penalties.
        comment(commentRows, id, status.equals("FT") ? 90 : 120, true, false, (status.equals("FT") ? "Full time: " : "After extra time: ") + end);
        // "st" holds the home side's array, the away side's array, and the home possession
        // percentage. Each side's array is shots, shots on goal, fouls, corners, offsides.
        JsonArray teamStats = m.getAsJsonArray("st");
        JsonObject stats = new JsonObject();
        for (int side = 0; side < 2; side++) {
            JsonArray own = teamStats.get(side).getAsJsonArray();
            // A side's saves are the other side's shots on goal minus its goals. If the away side
            // had 5 on target and scored 2, the home side saved 3.
            int saves = teamStats.get(1 - side).getAsJsonArray().get(1).getAsInt() - score[1 - side];
            // The third "st" entry is home possession; away gets the rest, so 58 gives 58% and
            // 42%.
            int possession = side == 0 ? teamStats.get(2).getAsInt() : 100 - teamStats.get(2).getAsInt();
            stats.add(SIDES[side], put(new JsonObject(), "id", id * 10 + side, "matchId", id, "teamType", SIDES[side],
                    "shotsTotal", own.get(0).getAsInt(), "shotsOngoal", own.get(1).getAsInt(), "fouls", own.get(2).getAsInt(),
                    "corners", own.get(3).getAsInt(), "offsides", own.get(4).getAsInt(), "possesionTime", possession + "%",
                    "yellowCards", yellow[side], "redCards", red[side], "saves", saves));
            // Every goalkeeper of the side gets the team's full save count, since all squad
            // members are listed as playing.
            for (JsonObject stat : players.values()) {
                if (stringOf(stat, "teamType").equals(SIDES[side]) && stringOf(stat, "pos").equals("G")) {
                    increment(stat, "saves", saves);
                }
            }
        }
        // "events" is true only when the match had events, while stats, lineup and commentary are
        // always true for a played match. etScore is set only after extra time.
        put(m, "localTeamScore", score[0], "visitorTeamScore", score[1], "ftScore", "[" + ft[0] + "-" + ft[1] + "]",
                "etScore", status.equals("FT") ? null : "[" + score[0] + "-" + score[1] + "]",
                "events", !eventRows.isEmpty(), "stats", true, "lineup", true, "commentary", true);
        matchStats.put(id, stats);
        lineups.put(id, lineup);
        events.put(id, eventRows);
        comments.put(id, commentRows);
        // These rows are what playerStats, totals, career and seasonStats read later.
        playerMatchStats.addAll(players.values());
    }

    private static void comment(List<JsonObject> rows, int matchId, int minute, boolean important, boolean goal, String text) {
        // The id is match id times 100 plus the row's index, and the minute is shown as text such
        // as "67'".
        rows.add(put(new JsonObject(), "id", matchId * 100 + rows.size(), "commentId", matchId * 100 + rows.size(), "matchId", matchId,
                "important", important, "isGoal", goal, "minute", minute + "'", "comment", text));
    }

    /** One group's table from its finished matches between teams of the group: 3 points a win, 1 a draw. */
    private void addStandings(JsonObject group) {
        // Scores come from play, so a group's table covers only finished matches of its
        // competition between two teams of the group.
        int competitionId = intOf(group, "competitionId");
        JsonObject c = find(competitions, "competitionId", competitionId);
        Map<Integer, int[]> records = new LinkedHashMap<>();
        Map<Integer, StringBuilder> form = new LinkedHashMap<>();
        for (JsonElement team : group.getAsJsonArray("teams")) {
            // Indexes 0 to 5 are home games, wins, draws, losses, goals scored and goals conceded;
            // indexes 6 to 11 are the same for away games.
            records.put(team.getAsInt(), new int[12]);
            form.put(team.getAsInt(), new StringBuilder());
        }
        for (JsonObject m : matches) {
            int home = intOf(m, "localTeamId"), away = intOf(m, "visitorTeamId"), hs = intOf(m, "localTeamScore"), as = intOf(m, "visitorTeamScore");
            if (finished(m) && intOf(m, "compId") == competitionId && records.containsKey(home) && records.containsKey(away)) {
                tally(records.get(home), 0, hs, as, form.get(home));
                // The away team's record uses offset 6 and the scores swapped, so from its view
                // "scored" is the visitors' score.
                tally(records.get(away), 6, as, hs, form.get(away));
            }
        }
        String[] names = {"Gp", "Win", "Draw", "Loss", "GoalScored", "GoalAgainst"};
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : records.entrySet()) {
            int[] r = e.getValue();
            String recent = form.get(e.getKey()).toString();
            // Recent form keeps the last five results, since matches are in time order; "WWDLWL"
            // becomes "WDLWL". Goal difference and points add home and away, at 3 points a win and
            // 1 a draw.
            JsonObject row = put(new JsonObject(), "id", competitionId * 1000 + e.getKey(), "competitionId", competitionId,
                    "competitionName", stringOf(c, "competitionName"), "region", stringOf(c, "region"), "season", season, "groupId", intOf(group, "groupId"),
                    "competitionGroup", stringOf(group, "competitionGroup"), "country", stringOf(c, "region"), "teamId", e.getKey(),
                    "teamName", stringOf(find(teams, "teamId", e.getKey()), "teamName"), "recentForm", recent.substring(Math.max(0, recent.length() - 5)),
                    "goalDifference", r[4] + r[10] - r[5] - r[11], "points", 3 * (r[1] + r[7]) + r[2] + r[8]);
            for (int j = 0; j < 6; j++) {
                // The overall figures are home plus away for each of the six counts.
                put(row, "overall" + names[j], r[j] + r[j + 6], "home" + names[j], r[j], "away" + names[j], r[j + 6]);
            }
            rows.add(row);
        }
        // The table sorts by points, then goal difference, then goals scored, each highest first
        // by negating. The sort is stable, so teams level on all three keep the group's listed
        // order.
        rows.sort(Comparator.comparing((JsonObject r) -> -intOf(r, "points")).thenComparing(r -> -intOf(r, "goalDifference"))
                .thenComparing(r -> -intOf(r, "overallGoalScored")));
        for (JsonObject row : rows) {
            // Each row has its own id, so indexOf finds its own place, and positions run from 1.
            row.addProperty("position", rows.indexOf(row) + 1);
        }
        // Standings from all groups share one list, so a team in several groups has several rows.
        standings.addAll(rows);
    }

    private static void tally(int[] r, int at, int scored, int conceded, StringBuilder form) {
        r[at]++;
        // The offset picks the result slot: +1 for a win, +2 for a draw, +3 for a loss. An away
        // 1-1 adds one to r[6] and one to r[8].
        r[at + (scored > conceded ? 1 : scored == conceded ? 2 : 3)]++;
        r[at + 4] += scored;
        r[at + 5] += conceded;
        form.append(scored > conceded ? 'W' : scored == conceded ? 'D' : 'L');
    }

    /** The player's per-match stats, in one match or (matchId null) in all his played matches. */
    private List<JsonObject> playerStats(int playerId, Integer matchId) {
        return filter(playerMatchStats, s -> intOf(s, "playerId") == playerId && (matchId == null || intOf(s, "matchId") == matchId));
    }

    /** Adds up the keys of the match stats into the row. */
    private static JsonObject totals(JsonObject row, List<JsonObject> stats, String... keys) {
        for (String key : keys) {
            // A key is summed over the given rows and overwrites any value already in the row;
            // with no rows it becomes 0.
            row.addProperty(key, stats.stream().mapToInt(s -> intOf(s, key)).sum());
        }
        return row;
    }

    /** Season figures from the match stats: every match played is a start, 90 minutes or 120 after extra time. */
    private JsonObject career(JsonObject row, List<JsonObject> stats) {
        // Appearances and lineups are both the number of match rows. Minutes count 90 for an FT
        // match and 120 otherwise, so two FT matches and one AET give 300.
        return put(totals(row, stats, "goals", "yellowCards", "redCards"), "appearances", stats.size(), "lineups", stats.size(),
                "minutes", stats.stream().mapToInt(s -> stringOf(find(matches, "matchId", intOf(s, "matchId")), "status").equals("FT") ? 90 : 120).sum());
    }

    /** The player's season stats, one row per competition he has played in. */
    private List<JsonObject> seasonStats(int playerId) {
        JsonObject player = find(squads, "playerId", playerId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : competitions) {
            int competitionId = intOf(c, "competitionId");
            // Only competitions the player has played in give a row. An unknown player gives an
            // empty list, which is sent as 200 with [].
            List<JsonObject> stats = filter(playerStats(playerId, null), s -> intOf(find(matches, "matchId", intOf(s, "matchId")), "compId") == competitionId);
            if (player != null && !stats.isEmpty()) {
                // The id is player id times 10,000 plus competition id. "teamName" is the squad
                // row's "team", set in the constructor.
                rows.add(career(put(new JsonObject(), "id", playerId * 10_000 + competitionId, "playerId", playerId,
                        "teamId", intOf(player, "teamId"), "teamName", stringOf(player, "team"), "competitionId", competitionId,
                        "competitionName", stringOf(c, "competitionName"), "season", season, "type", stringOf(c, "region")), stats));
            }
        }
        return rows;
    }

    /** Next unplayed match, the last five finished (newest first), the standing row of the team's most popular competition, the squad's top scorer. */
    private JsonObject overview(int teamId, long now) {
        // An unknown team gives null and so 404.
        if (find(teams, "teamId", teamId) == null) {
            return null;
        }
        List<JsonObject> own = filter(matches, m -> plays(m, teamId)), played = filter(own, FootballServer::finished);
        JsonObject overview = new JsonObject();
        // Matches are in time order, so the first unplayed match that hasn't kicked off yet is the
        // next one.
        own.stream().filter(m -> !finished(m) && m.get("matchTime").getAsLong() >= now).findFirst().ifPresent(m -> overview.add("nextMatch", m));
        JsonArray recent = new JsonArray();
        // This walks backwards from the latest played match and stops after five or at the first.
        for (int k = played.size() - 1; k >= Math.max(0, played.size() - 5); k--) {
            recent.add(played.get(k));
        }
        overview.add("recentForm", recent);
        // Picks the team's standing row whose competition has the lowest "popularity" value; on a
        // tie the first row found is kept.
        standings.stream().filter(s -> intOf(s, "teamId") == teamId)
                .min(Comparator.comparing(s -> intOf(find(competitions, "competitionId", intOf(s, "competitionId")), "popularity")))
                .ifPresent(s -> overview.add("standing", s));
        // Goals here is the season total set on the squad row in the constructor; on a tie the
        // first squad member found is kept.
        filter(squads, p -> intOf(p, "teamId") == teamId).stream().max(Comparator.comparing(p -> intOf(p, "goals")))
                .ifPresent(p -> overview.add("topScorer", p));
        return overview;
    }

    private static boolean finished(JsonObject m) {
        // The whole status must match, and the dot in "Pen." is literal.
        return stringOf(m, "status").matches("FT|AET|Pen\\.");
    }

    private static boolean plays(JsonObject m, int teamId) {
        return intOf(m, "localTeamId") == teamId || intOf(m, "visitorTeamId") == teamId;
    }

    /** A table of the data file as objects: its keys zipped with each row, plus id = the row's number. */
    private static List<JsonObject> table(JsonObject data, String name) {
        // The file stores each table as "keys" plus "rows" of values in key order. Keys
        // ["teamId","teamName"] and row [3,"X"] give {id:1, teamId:3, teamName:"X"}, and a shorter
        // row simply lacks the later keys.
        JsonArray keys = data.getAsJsonObject(name).getAsJsonArray("keys");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : data.getAsJsonObject(name).getAsJsonArray("rows")) {
            JsonObject o = put(new JsonObject(), "id", rows.size() + 1);
            for (int k = 0; k < row.getAsJsonArray().size(); k++) {
                o.add(keys.get(k).getAsString(), row.getAsJsonArray().get(k));
            }
            rows.add(o);
        }
        return rows;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, java.util.function.Predicate<JsonObject> test) {
        // Returns a new list, so callers may sort or change it without touching the source.
        return rows.stream().filter(test).collect(Collectors.toList());
    }

    private static JsonObject find(List<JsonObject> rows, String key, int value) {
        // Returns the first row whose key holds that int, or null when none does.
        return rows.stream().filter(o -> intOf(o, key) == value).findFirst().orElse(null);
    }

    /**
     * Takes key, value pairs, so ("id", 1, "status", "success") sets two properties and overwrites
     * any existing ones. A value that is neither a Number nor a Boolean is cast to String, so a
     * null becomes JSON null.
     */
    private static JsonObject put(JsonObject o, Object... keysAndValues) {
        for (int k = 0; k < keysAndValues.length; k += 2) {
            Object v = keysAndValues[k + 1];
            String key = (String) keysAndValues[k];
            if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else {
                o.addProperty(key, (String) v);
            }
        }
        return o;
    }

    private static void increment(JsonObject o, String key, int n) {
        // The key must already hold a number; play sets every counter to 0 first.
        o.addProperty(key, intOf(o, key) + n);
    }

    private static int intOf(JsonObject o, String key) {
        // A missing key makes this throw. Gson's getAsInt also reads a numeric string, so "7"
        // gives 7.
        return o.get(key).getAsInt();
    }

    private static String stringOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key or JSON null gives null, and a number comes back as its text.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
