/*
 * Maps Team objects to rows of the Team table and back through Room's SQLite layer, with writes
 * going through two statement adapters and reads through pooled queries. insert and update each
 * wrap one adapter call in a transaction on the shared database, so a failed write is rolled back.
 * getAllTeams, getTeams and getTeam resolve every column index by name once, then copy each row
 * into a new Team through its setters, turning the 1/0 integer columns back into booleans.
 * getLastModified reads a single column instead of whole rows. Each reader closes its cursor and
 * releases its pooled query on success and on failure.
 */
package com.soltador.totalfootball.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.soltador.totalfootball.model.data.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamDaoImpl implements TeamDao {
    /**
     * The database every method queries and every transaction is begun on; both adapters are built
     * around this same instance.
     */
    private final RoomDatabase __db;
    /**
     * Writes one Team as an insert-or-replace row; only insert uses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTeam;
    /**
     * Writes one Team as an update keyed on its id column; only update uses it.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTeam;

    /**
     * Builds both adapters up front; each pairs an SQL string from createQuery with a bind method,
     * and the adapter fills the placeholders from a Team when insert or handle is called.
     */
    public TeamDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfTeam = new EntityInsertionAdapter<Team>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing one on the primary key or a
                // unique constraint deletes and replaces that row instead of throwing, so
                // inserting the same team twice leaves one row holding the newer values. The 21
                // column names here fix the order of the placeholders that bind fills.
                return "INSERT OR REPLACE INTO `Team`(`id`,`teamId`,`teamName`,`teamColor`,`jerseyColor`,`isNational`,`country`,`founded`,`leagues`,`venueId`,`venueName`,`venueSurface`,`venueAddress`,`venueCity`,`venueCapacity`,`coachId`,`coachName`,`popular`,`isFavourite`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Team entity) {
                // Positions 1 to 21 follow the column list in createQuery exactly; adding or
                // moving a column means changing both in step, or values land in the wrong
                // columns. Int fields are bound directly, while each String field is checked first
                // so an absent value reaches the column as SQL NULL through bindNull.
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getTeamId());
                if (entity.getTeamName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getTeamName());
                }
                if (entity.getTeamColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getTeamColor());
                }
                if (entity.getJerseyColor() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getJerseyColor());
                }
                if (entity.getIsNational() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getIsNational());
                }
                if (entity.getCountry() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getCountry());
                }
                if (entity.getFounded() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getFounded());
                }
                if (entity.getLeagues() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getLeagues());
                }
                stmt.bindLong(10, entity.getVenueId());
                if (entity.getVenueName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getVenueName());
                }
                if (entity.getVenueSurface() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getVenueSurface());
                }
                if (entity.getVenueAddress() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getVenueAddress());
                }
                if (entity.getVenueCity() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getVenueCity());
                }
                if (entity.getVenueCapacity() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getVenueCapacity());
                }
                stmt.bindLong(16, entity.getCoachId());
                if (entity.getCoachName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getCoachName());
                }
                // Booleans are stored as integers: true becomes 1 and false 0, which the readers
                // turn back into booleans with != 0.
                stmt.bindLong(18, entity.isPopular() ? 1 : 0);
                stmt.bindLong(19, entity.isFavourite() ? 1 : 0);
                if (entity.getCreatedOn() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity.getCreatedOn());
                }
                if (entity.getModifiedOn() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getModifiedOn());
                }
            }
        };
        // The update adapter binds the same 21 values as the insert adapter plus one more for the
        // WHERE clause.
        this.__updateAdapterOfTeam = new EntityDeletionOrUpdateAdapter<Team>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an exception,
                // which update lets escape so its transaction is rolled back. The WHERE clause
                // finds the row by its id while the SET list also writes id, so the same value
                // goes into both.
                return "UPDATE OR ABORT `Team` SET `id` = ?,`teamId` = ?,`teamName` = ?,`teamColor` = ?,`jerseyColor` = ?,`isNational` = ?,`country` = ?,`founded` = ?,`leagues` = ?,`venueId` = ?,`venueName` = ?,`venueSurface` = ?,`venueAddress` = ?,`venueCity` = ?,`venueCapacity` = ?,`coachId` = ?,`coachName` = ?,`popular` = ?,`isFavourite` = ?,`createdOn` = ?,`modifiedOn` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Team entity) {
                // Positions 1 to 21 mirror the insert binding, so both statements store a Team the
                // same way; only position 22 is added.
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getTeamId());
                if (entity.getTeamName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getTeamName());
                }
                if (entity.getTeamColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getTeamColor());
                }
                if (entity.getJerseyColor() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getJerseyColor());
                }
                if (entity.getIsNational() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getIsNational());
                }
                if (entity.getCountry() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getCountry());
                }
                if (entity.getFounded() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getFounded());
                }
                if (entity.getLeagues() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getLeagues());
                }
                stmt.bindLong(10, entity.getVenueId());
                if (entity.getVenueName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getVenueName());
                }
                if (entity.getVenueSurface() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getVenueSurface());
                }
                if (entity.getVenueAddress() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getVenueAddress());
                }
                if (entity.getVenueCity() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getVenueCity());
                }
                if (entity.getVenueCapacity() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getVenueCapacity());
                }
                stmt.bindLong(16, entity.getCoachId());
                if (entity.getCoachName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getCoachName());
                }
                stmt.bindLong(18, entity.isPopular() ? 1 : 0);
                stmt.bindLong(19, entity.isFavourite() ? 1 : 0);
                if (entity.getCreatedOn() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity.getCreatedOn());
                }
                if (entity.getModifiedOn() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getModifiedOn());
                }
                // Fills the WHERE placeholder with the same id as position 1, so the update
                // touches the row whose id matches the Team and leaves that id unchanged. If no
                // row has that id, nothing is written and no error is raised.
                stmt.bindLong(22, entity.getId());
            }
        };
    }

    @Override
    public void insert(Team team) {
        // setTransactionSuccessful is reached only when the adapter call returns normally, and
        // endTransaction in finally then commits. If the adapter throws, endTransaction rolls the
        // insert back and the exception propagates to the caller.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTeam.insert(team);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(Team team) {
        this.__db.beginTransaction();
        try {
            // handle runs the UPDATE for this one Team; the count of changed rows it returns is
            // discarded, so a missing row goes unnoticed by the caller.
            this.__updateAdapterOfTeam.handle(team);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Team> getAllTeams() {
        // Favourites come first, then popular teams, then name order; because the flags are stored
        // as 1 and 0, DESC puts 1 ahead. Example: a favourite, unpopular Ajax sorts before a
        // non-favourite, popular Barcelona, and two teams with equal flags fall back to teamName.
        // The second argument, 0, is the number of bound parameters.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM team ORDER BY isFavourite DESC, popular DESC, teamName", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Each column index is looked up by name once before the loop. getColumnIndexOrThrow
            // throws if a column is absent, and the catch below then closes the cursor before
            // rethrowing.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfTeamId = _cursor.getColumnIndexOrThrow("teamId");
            int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
            int _cursorIndexOfTeamColor = _cursor.getColumnIndexOrThrow("teamColor");
            int _cursorIndexOfJerseyColor = _cursor.getColumnIndexOrThrow("jerseyColor");
            int _cursorIndexOfIsNational = _cursor.getColumnIndexOrThrow("isNational");
            int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
            int _cursorIndexOfFounded = _cursor.getColumnIndexOrThrow("founded");
            int _cursorIndexOfLeagues = _cursor.getColumnIndexOrThrow("leagues");
            int _cursorIndexOfVenueId = _cursor.getColumnIndexOrThrow("venueId");
            int _cursorIndexOfVenueName = _cursor.getColumnIndexOrThrow("venueName");
            int _cursorIndexOfVenueSurface = _cursor.getColumnIndexOrThrow("venueSurface");
            int _cursorIndexOfVenueAddress = _cursor.getColumnIndexOrThrow("venueAddress");
            int _cursorIndexOfVenueCity = _cursor.getColumnIndexOrThrow("venueCity");
            int _cursorIndexOfVenueCapacity = _cursor.getColumnIndexOrThrow("venueCapacity");
            int _cursorIndexOfCoachId = _cursor.getColumnIndexOrThrow("coachId");
            int _cursorIndexOfCoachName = _cursor.getColumnIndexOrThrow("coachName");
            int _cursorIndexOfPopular = _cursor.getColumnIndexOrThrow("popular");
            int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
            int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
            int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
            // Sized by getCount so the list need not grow while rows are copied; an empty table
            // yields an empty list rather than null.
            List<Team> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Team _item = new Team();
                // Integer columns are read with getInt and text columns with getString, mirroring
                // the bindLong and bindString choices in the adapters.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
                _item.setTeamName(_cursor.getString(_cursorIndexOfTeamName));
                _item.setTeamColor(_cursor.getString(_cursorIndexOfTeamColor));
                _item.setJerseyColor(_cursor.getString(_cursorIndexOfJerseyColor));
                _item.setIsNational(_cursor.getString(_cursorIndexOfIsNational));
                _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
                _item.setFounded(_cursor.getString(_cursorIndexOfFounded));
                _item.setLeagues(_cursor.getString(_cursorIndexOfLeagues));
                _item.setVenueId(_cursor.getInt(_cursorIndexOfVenueId));
                _item.setVenueName(_cursor.getString(_cursorIndexOfVenueName));
                _item.setVenueSurface(_cursor.getString(_cursorIndexOfVenueSurface));
                _item.setVenueAddress(_cursor.getString(_cursorIndexOfVenueAddress));
                _item.setVenueCity(_cursor.getString(_cursorIndexOfVenueCity));
                _item.setVenueCapacity(_cursor.getString(_cursorIndexOfVenueCapacity));
                _item.setCoachId(_cursor.getInt(_cursorIndexOfCoachId));
                _item.setCoachName(_cursor.getString(_cursorIndexOfCoachName));
                // Any non-zero stored value reads as true, matching the 1/0 written by the
                // adapters.
                _item.setPopular(_cursor.getInt(_cursorIndexOfPopular) != 0);
                _item.setFavourite(_cursor.getInt(_cursorIndexOfIsFavourite) != 0);
                _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
                _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
                _result.add(_item);
            }
            // The cursor and the pooled query are released here on success and in the catch on
            // failure. The query must not be touched after release, because acquire hands pooled
            // instances back out to later callers.
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th) {
            // The same cleanup runs before the original Throwable is rethrown unchanged.
            _cursor.close();
            _statement.release();
            throw th;
        }
    }

    @Override
    public List<Team> getTeams(boolean favourite) {
        // The single placeholder takes the isFavourite value; the argument count of 1 given to
        // acquire must match the placeholders bound below. The table is written as team here and
        // as `Team` in the writes, which SQLite treats as the same name.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM team WHERE isFavourite = ? ORDER BY teamName", 1);
        // The flag is bound as 1 or 0 to match how the adapters store it, so getTeams(true)
        // returns only favourites, sorted by teamName alone.
        _statement.bindLong(1, favourite ? 1 : 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfTeamId = _cursor.getColumnIndexOrThrow("teamId");
            int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
            int _cursorIndexOfTeamColor = _cursor.getColumnIndexOrThrow("teamColor");
            int _cursorIndexOfJerseyColor = _cursor.getColumnIndexOrThrow("jerseyColor");
            int _cursorIndexOfIsNational = _cursor.getColumnIndexOrThrow("isNational");
            int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
            int _cursorIndexOfFounded = _cursor.getColumnIndexOrThrow("founded");
            int _cursorIndexOfLeagues = _cursor.getColumnIndexOrThrow("leagues");
            int _cursorIndexOfVenueId = _cursor.getColumnIndexOrThrow("venueId");
            int _cursorIndexOfVenueName = _cursor.getColumnIndexOrThrow("venueName");
            int _cursorIndexOfVenueSurface = _cursor.getColumnIndexOrThrow("venueSurface");
            int _cursorIndexOfVenueAddress = _cursor.getColumnIndexOrThrow("venueAddress");
            int _cursorIndexOfVenueCity = _cursor.getColumnIndexOrThrow("venueCity");
            int _cursorIndexOfVenueCapacity = _cursor.getColumnIndexOrThrow("venueCapacity");
            int _cursorIndexOfCoachId = _cursor.getColumnIndexOrThrow("coachId");
            int _cursorIndexOfCoachName = _cursor.getColumnIndexOrThrow("coachName");
            int _cursorIndexOfPopular = _cursor.getColumnIndexOrThrow("popular");
            int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
            int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
            int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
            List<Team> _result = new ArrayList<>(_cursor.getCount());
            // The same row-to-Team copy as getAllTeams; only the filter and the ordering differ.
            while (_cursor.moveToNext()) {
                Team _item = new Team();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
                _item.setTeamName(_cursor.getString(_cursorIndexOfTeamName));
                _item.setTeamColor(_cursor.getString(_cursorIndexOfTeamColor));
                _item.setJerseyColor(_cursor.getString(_cursorIndexOfJerseyColor));
                _item.setIsNational(_cursor.getString(_cursorIndexOfIsNational));
                _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
                _item.setFounded(_cursor.getString(_cursorIndexOfFounded));
                _item.setLeagues(_cursor.getString(_cursorIndexOfLeagues));
                _item.setVenueId(_cursor.getInt(_cursorIndexOfVenueId));
                _item.setVenueName(_cursor.getString(_cursorIndexOfVenueName));
                _item.setVenueSurface(_cursor.getString(_cursorIndexOfVenueSurface));
                _item.setVenueAddress(_cursor.getString(_cursorIndexOfVenueAddress));
                _item.setVenueCity(_cursor.getString(_cursorIndexOfVenueCity));
                _item.setVenueCapacity(_cursor.getString(_cursorIndexOfVenueCapacity));
                _item.setCoachId(_cursor.getInt(_cursorIndexOfCoachId));
                _item.setCoachName(_cursor.getString(_cursorIndexOfCoachName));
                _item.setPopular(_cursor.getInt(_cursorIndexOfPopular) != 0);
                _item.setFavourite(_cursor.getInt(_cursorIndexOfIsFavourite) != 0);
                _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
                _item.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
                _result.add(_item);
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th) {
            _cursor.close();
            _statement.release();
            throw th;
        }
    }

    @Override
    public Team getTeam(int teamId) {
        Team _result;
        // Looks rows up by teamId, not by the id column that update keys on.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM team WHERE teamId = ?", 1);
        _statement.bindLong(1, teamId);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfTeamId = _cursor.getColumnIndexOrThrow("teamId");
            int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
            int _cursorIndexOfTeamColor = _cursor.getColumnIndexOrThrow("teamColor");
            int _cursorIndexOfJerseyColor = _cursor.getColumnIndexOrThrow("jerseyColor");
            int _cursorIndexOfIsNational = _cursor.getColumnIndexOrThrow("isNational");
            int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
            int _cursorIndexOfFounded = _cursor.getColumnIndexOrThrow("founded");
            int _cursorIndexOfLeagues = _cursor.getColumnIndexOrThrow("leagues");
            int _cursorIndexOfVenueId = _cursor.getColumnIndexOrThrow("venueId");
            int _cursorIndexOfVenueName = _cursor.getColumnIndexOrThrow("venueName");
            int _cursorIndexOfVenueSurface = _cursor.getColumnIndexOrThrow("venueSurface");
            int _cursorIndexOfVenueAddress = _cursor.getColumnIndexOrThrow("venueAddress");
            int _cursorIndexOfVenueCity = _cursor.getColumnIndexOrThrow("venueCity");
            int _cursorIndexOfVenueCapacity = _cursor.getColumnIndexOrThrow("venueCapacity");
            int _cursorIndexOfCoachId = _cursor.getColumnIndexOrThrow("coachId");
            int _cursorIndexOfCoachName = _cursor.getColumnIndexOrThrow("coachName");
            int _cursorIndexOfPopular = _cursor.getColumnIndexOrThrow("popular");
            int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
            int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdOn");
            int _cursorIndexOfModifiedOn = _cursor.getColumnIndexOrThrow("modifiedOn");
            // Only the first matching row is read. With no ORDER BY, if several rows share a
            // teamId, SQLite decides which comes first. When no row matches, the method returns
            // null, so callers must check for it.
            if (_cursor.moveToFirst()) {
                _result = new Team();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
                _result.setTeamName(_cursor.getString(_cursorIndexOfTeamName));
                _result.setTeamColor(_cursor.getString(_cursorIndexOfTeamColor));
                _result.setJerseyColor(_cursor.getString(_cursorIndexOfJerseyColor));
                _result.setIsNational(_cursor.getString(_cursorIndexOfIsNational));
                _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
                _result.setFounded(_cursor.getString(_cursorIndexOfFounded));
                _result.setLeagues(_cursor.getString(_cursorIndexOfLeagues));
                _result.setVenueId(_cursor.getInt(_cursorIndexOfVenueId));
                _result.setVenueName(_cursor.getString(_cursorIndexOfVenueName));
                _result.setVenueSurface(_cursor.getString(_cursorIndexOfVenueSurface));
                _result.setVenueAddress(_cursor.getString(_cursorIndexOfVenueAddress));
                _result.setVenueCity(_cursor.getString(_cursorIndexOfVenueCity));
                _result.setVenueCapacity(_cursor.getString(_cursorIndexOfVenueCapacity));
                _result.setCoachId(_cursor.getInt(_cursorIndexOfCoachId));
                _result.setCoachName(_cursor.getString(_cursorIndexOfCoachName));
                _result.setPopular(_cursor.getInt(_cursorIndexOfPopular) != 0);
                _result.setFavourite(_cursor.getInt(_cursorIndexOfIsFavourite) != 0);
                _result.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
                _result.setModifiedOn(_cursor.getString(_cursorIndexOfModifiedOn));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup sits in finally here, covering both the return and any exception in one
            // place.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the most recent modifiedOn value across all teams, or null when the table is empty.
    @Override
    public String getLastModified() {
        // Only modifiedOn is selected, so the value is read from column 0. DESC compares the
        // stored text, so the row chosen holds the greatest string, and LIMIT 1 keeps just that
        // row.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select modifiedOn from team ORDER BY modifiedOn DESC LIMIT 1", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            return _cursor.moveToFirst() ? _cursor.getString(0) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
