/*
 * Holds the app's single Room database and gives access to the queries for each stored kind of
 * football data: matches, competitions, events, stats, live actions, lineups, standings, teams,
 * squads and player stats. Callers first get the shared database through getInstance, then call an
 * accessor on it to reach the queries for one table.
 */
package com.soltador.totalfootball.model.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.database.dao.CompetitionDao;
import com.soltador.totalfootball.model.database.dao.LineupDao;
import com.soltador.totalfootball.model.database.dao.LiveActionDao;
import com.soltador.totalfootball.model.database.dao.MatchDao;
import com.soltador.totalfootball.model.database.dao.MatchEventDao;
import com.soltador.totalfootball.model.database.dao.MatchStatDao;
import com.soltador.totalfootball.model.database.dao.PlayerMatchStatDao;
import com.soltador.totalfootball.model.database.dao.PlayerStatDao;
import com.soltador.totalfootball.model.database.dao.SquadDao;
import com.soltador.totalfootball.model.database.dao.StandingDao;
import com.soltador.totalfootball.model.database.dao.TeamDao;

public abstract class AppDatabase extends RoomDatabase {

    private static final String TAG = AppDatabase.class.getSimpleName();

    /**
     * Room implements these abstract accessors when build() creates the database, so callers get
     * each DAO from the database instance rather than building one themselves.
     */
    public abstract MatchDao matchDao();
    public abstract CompetitionDao competitionDao();
    public abstract MatchEventDao matchEventDao();
    public abstract MatchStatDao matchStatDao();
    public abstract LiveActionDao liveActionDao();
    public abstract LineupDao lineupDao();
    public abstract StandingDao standingDao();
    public abstract TeamDao teamDao();
    public abstract SquadDao squadDao();
    public abstract PlayerMatchStatDao playerMatchStatDao();
    public abstract PlayerStatDao playerStatDao();

    private static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        // allowMainThreadQueries lets queries run on the UI thread without Room throwing.
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes and no migration exists, so stored data is lost then. The file name comes from
        // the database_name string resource.
        if (instance == null) {
            // Built once and cached in a static field, so every caller shares one Room database;
            // the first caller's context is the one the builder keeps. The method is synchronized,
            // so two threads racing here still share one instance.
            instance = Room.databaseBuilder(context, AppDatabase.class,
                    context.getString(R.string.database_name))
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

}
