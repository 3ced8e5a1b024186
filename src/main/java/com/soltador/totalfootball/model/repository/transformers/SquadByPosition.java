package com.soltador.totalfootball.model.repository.transformers;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.data.HeaderItem;
import com.soltador.totalfootball.model.data.ListItem;
import com.soltador.totalfootball.model.data.Squad;
import com.soltador.totalfootball.model.database.AppDatabase;

import io.reactivex.c.f;
import io.reactivex.f_2;
import io.reactivex.g_2;
import io.reactivex.h_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Lists a team's squad grouped by position id, with a heading row before each group.
 */
public class SquadByPosition implements h_2<List<Squad>, List<ListItem>> {

    private AppDatabase database;
    private Object teamId;

    public SquadByPosition(AppDatabase database, Object teamId) {

        this.database = database;
        // teamId must hold an Integer, because it is cast to int when the query runs.
        this.teamId = teamId;
    }

    @Override
    public g_2<List<ListItem>> a(f_2<List<Squad>> upstream) {

        return upstream.a(new f<List<Squad>, g_2<Squad>>() {
            @Override
            public g_2<Squad> a(List<Squad> squads) throws Exception {

                // The list coming from upstream is not read; the squad is queried again for
                // teamId.
                return f_2.a(database.newsDao()
                        .getSquad((int) teamId));
            }
        }).a(new Comparator<Squad>() {
            @Override
            public int compare(Squad lhs, Squad rhs) {

                // Sorting by position id keeps each position together and orders the groups from 1
                // to 4.
                return Integer.compare(lhs.getPositionId(), rhs.getPositionId());
            }
        }).c(new f<Squad, Integer>() {
            @Override
            public Integer a(Squad squad) throws Exception {

                return squad.getPositionId();
            }
        }).a(new f<io.reactivex.e.a_2<Integer, Squad>, g_2<ListItem>>() {
            @Override
            public g_2<ListItem> a(io.reactivex.e.a_2<Integer, Squad> group)
                    throws Exception {

                return group.g().b(new f<List<Squad>, g_2<ListItem>>() {
                    @Override
                    public g_2<ListItem> a(List<Squad> squads) throws Exception {

                        List<ListItem> resonse = new ArrayList<>(squads);

                        // Every group has at least one member, so reading index 0 to get its
                        // position is always valid.
                        resonse.add(0, new HeaderItem( getPositionTitle(squads.get(0).getPositionId()) ));

                        return f_2.a(resonse);
                    }
                });
            }

        }).g().a();
    }

    /**
     * Maps position ids 1 to 4 to localized headings. Any other id gets an empty heading, but the
     * header row is still added.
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
