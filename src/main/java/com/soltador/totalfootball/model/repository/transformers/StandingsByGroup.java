/*
 * Turns an upstream emission into a flat standings list grouped by competition group, with a
 * header naming each group. The emitted standings list is ignored. Each emission loads standings
 * from the database using filterValue as an id. The rows are sorted and grouped by group id, and
 * each group becomes an optional header followed by its rows. All groups are then collected into
 * one list.
 */
package com.soltador.totalfootball.model.repository.transformers;

import android.text.TextUtils;

import com.soltador.totalfootball.model.data.HeaderItem;
import com.soltador.totalfootball.model.data.ListItem;
import com.soltador.totalfootball.model.data.Standing;
import com.soltador.totalfootball.model.database.AppDatabase;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.observables.GroupedObservable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StandingsByGroup implements ObservableTransformer<List<Standing>, List<ListItem>> {

    private AppDatabase database;
    private int filterType;
    /**
     * Must hold an Integer, since every branch below casts it to int.
     */
    private Object filterValue;

    public StandingsByGroup(AppDatabase database, int filterType, Object filterValue) {

        this.database = database;
        this.filterType = filterType;
        this.filterValue = filterValue;
    }

    @Override
    public ObservableSource<List<ListItem>> apply(Observable<List<Standing>> upstream) {

        return upstream.flatMap(new Function<List<Standing>, ObservableSource<Standing>>() {
            @Override
            public ObservableSource<Standing> apply(List<Standing> standings) throws Exception {

                // All three branches run the same query, so filterType does not change the result;
                // only filterValue does.
                switch (filterType){

                    case 1:
                        return Observable.fromIterable(database.standingDao().getStandings((int)filterValue));

                    case 2:
                        return Observable.fromIterable(database.standingDao().getStandings((int)filterValue));

                    default:
                        return Observable.fromIterable(database.standingDao().getStandings((int)filterValue));
                }
            }
        }).sorted(new Comparator<Standing>() {
            @Override
            public int compare(Standing lhs, Standing rhs) {

                // Groups are ordered by ascending group id.
                return Integer.compare(lhs.getGroupId(), rhs.getGroupId());
            }
        }).groupBy(new Function<Standing, Integer>() {
            @Override
            public Integer apply(Standing standing) throws Exception {

                return standing.getGroupId();
            }
        }).flatMap(new Function<GroupedObservable<Integer, Standing>, ObservableSource<ListItem>>() {
            @Override
            public ObservableSource<ListItem> apply(GroupedObservable<Integer, Standing> group)
                    throws Exception {

                return group.toList().flatMapObservable(new Function<List<Standing>, ObservableSource<ListItem>>() {
                    @Override
                    public ObservableSource<ListItem> apply(List<Standing> standings) throws Exception {

                        List<ListItem> response = new ArrayList<>(standings);

                        // The header uses the group name of the first row, and it is skipped when
                        // that name is null or empty, so rows of an unnamed group are listed with
                        // no header before them.
                        if(!TextUtils.isEmpty(standings.get(0).getCompetitionGroup()))
                            response.add(0, new HeaderItem(standings.get(0).getCompetitionGroup()));

                        return Observable.fromIterable(response);
                    }
                });
            }
        }).toList().toObservable();
    }
}
