package com.soltador.totalfootball.model.repository.transformers;

import android.text.TextUtils;

import com.soltador.totalfootball.model.data.HeaderItem;
import com.soltador.totalfootball.model.data.ListItem;
import com.soltador.totalfootball.model.data.Standing;
import com.soltador.totalfootball.model.database.AppDatabase;

import io.reactivex.c.f;
import io.reactivex.f_2;
import io.reactivex.g_2;
import io.reactivex.h_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Builds a standings list grouped by group id, adding a header only when a group has a name.
 */
public class StandingsByGroup implements h_2<List<Standing>, List<ListItem>> {

    private AppDatabase database;
    private int filterType;
    private Object filterValue;

    public StandingsByGroup(AppDatabase database, int filterType, Object filterValue) {

        this.database = database;
        this.filterType = filterType;
        this.filterValue = filterValue;
    }

    @Override
    public g_2<List<ListItem>> a(f_2<List<Standing>> upstream) {

        return upstream.a(new f<List<Standing>, g_2<Standing>>() {
            @Override
            public g_2<Standing> a(List<Standing> comps) throws Exception {

                // Every filter type runs the same query, and each needs filterValue to hold an
                // Integer.
                switch (filterType){

                    case 1:
                        return f_2.a(database.playerDao().getStandings((int)filterValue));

                    case 2:
                        return f_2.a(database.playerDao().getStandings((int)filterValue));

                    default:
                        return f_2.a(database.playerDao().getStandings((int)filterValue));
                }
            }
        }).a(new Comparator<Standing>() {
            @Override
            public int compare(Standing lhs, Standing rhs) {

                // The arguments are swapped, so groups are ordered by descending group id.
                return Integer.compare(rhs.getGroupId(), lhs.getGroupId());
            }
        }).c(new f<Standing, Integer>() {
            @Override
            public Integer a(Standing standing) throws Exception {

                return standing.getGroupId();
            }
        }).a(new f<io.reactivex.e.a_2<Integer, Standing>, g_2<ListItem>>() {
            @Override
            public g_2<ListItem> a(io.reactivex.e.a_2<Integer, Standing> group)
                    throws Exception {

                return group.g().b(new f<List<Standing>, g_2<ListItem>>() {
                    @Override
                    public g_2<ListItem> a(List<Standing> standings) throws Exception {

                        List<ListItem> response = new ArrayList<>(standings);

                        // Groups with an empty or null name get no header row, so a standings
                        // table without groups shows just the rows.
                        if(!TextUtils.isEmpty(standings.get(0).getCompetitionGroup()))
                            response.add(0, new HeaderItem(standings.get(0).getCompetitionGroup()));

                        return f_2.a(response);
                    }
                });
            }
        }).g().a();
    }
}
