/*
 * Turns an upstream emission into a flat squad list grouped by playing position, with a header
 * before each position. The emitted squad list is ignored. Each emission instead loads the squad
 * for the stored team id from the database. Members are sorted and grouped by position id, and
 * each group becomes a header followed by its members. Everything is then collected into one list.
 */
package com.soltador.totalfootball.model.repository.transformers;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.data.HeaderItem;
import com.soltador.totalfootball.model.data.ListItem;
import com.soltador.totalfootball.model.data.Squad;
import com.soltador.totalfootball.model.database.AppDatabase;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.observables.GroupedObservable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SquadByPosition implements ObservableTransformer<List<Squad>, List<ListItem>> {

    private AppDatabase database;
    /**
     * Must hold an Integer team id, or the cast in the query throws.
     */
    private Object teamId;

    public SquadByPosition(AppDatabase database, Object teamId) {

        this.database = database;
        this.teamId = teamId;
    }

    @Override
    public ObservableSource<List<ListItem>> apply(Observable<List<Squad>> upstream) {

        return upstream.flatMap(new Function<List<Squad>, ObservableSource<Squad>>() {
            @Override
            public ObservableSource<Squad> apply(List<Squad> squads) throws Exception {

                // Only this query supplies the items; the squad list passed in is discarded.
                return Observable.fromIterable(database.squadDao()
                        .getSquad((int) teamId));
            }
        }).sorted(new Comparator<Squad>() {
            @Override
            public int compare(Squad lhs, Squad rhs) {

                // Sorting before grouping puts the positions in ascending id order, so the groups
                // start with id 1 (goalkeepers).
                return Integer.compare(lhs.getPositionId(), rhs.getPositionId());
            }
        }).groupBy(new Function<Squad, Integer>() {
            @Override
            public Integer apply(Squad squad) throws Exception {

                return squad.getPositionId();
            }
        }).flatMap(new Function<GroupedObservable<Integer, Squad>, ObservableSource<ListItem>>() {
            @Override
            public ObservableSource<ListItem> apply(GroupedObservable<Integer, Squad> group)
                    throws Exception {

                return group.toList().flatMapObservable(new Function<List<Squad>, ObservableSource<ListItem>>() {
                    @Override
                    public ObservableSource<ListItem> apply(List<Squad> squads) throws Exception {

                        List<ListItem> response = new ArrayList<>(squads);

                        // Every group gets a header, including those whose position id has no
                        // title, which get an empty header.
                        response.add(0, new HeaderItem( getPositionTitle(squads.get(0).getPositionId()) ));

                        return Observable.fromIterable(response);
                    }
                });
            }

        }).toList().toObservable();
    }

    /**
     * Maps position ids 1 to 4 to localized string resources through the application context; any
     * other id yields an empty string.
     */
    private String getPositionTitle(int positionId) {

        switch (positionId){

            case 1:

                return AppController.getInstance().getString(R.string.goal_keepers);
            case 2:

                return AppController.getInstance().getString(R.string.defenders);
            case 3:

                return AppController.getInstance().getString(R.string.midfielders);
            case 4:

                return AppController.getInstance().getString(R.string.forwards);
            default:
                return "";
        }
    }
}
