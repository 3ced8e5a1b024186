/*
 * Turns an upstream emission into a flat list of matches grouped by competition, with a header
 * before each competition and, when ads are on, an ad item after large groups. The emitted match
 * list itself is ignored; each emission triggers a database query for matches by the current
 * date-time. Matches are sorted and grouped by competition id, and each group is expanded into
 * header, matches and optional ad. All items are then collected into one list. While building, the
 * code counts items of groups whose first match is before today and saves that count once as the
 * scroll position.
 */
package com.soltador.totalfootball.model.repository.transformers;

import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.AppPreferences;
import com.soltador.totalfootball.model.data.AdsItem;
import com.soltador.totalfootball.model.data.HeaderItem;
import com.soltador.totalfootball.model.data.ListItem;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.util.DateUtils;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.observables.GroupedObservable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MatchesByCompetition implements ObservableTransformer<List<Match>, List<ListItem>> {

    private AppDatabase database;
    /**
     * Both fields live as long as the transformer instance and carry over between upstream
     * emissions, so the scroll position is saved at most once per instance.
     */
    private boolean scrollSaved = false;
    private int itemCount = 0;

    public MatchesByCompetition(AppDatabase database) {
        this.database = database;
    }

    @Override
    public ObservableSource<List<ListItem>> apply(Observable<List<Match>> upstream) {

        return upstream.flatMap(new Function<List<Match>, ObservableSource<Match>>() {
            @Override
            public ObservableSource<Match> apply(List<Match> matches)
                    throws Exception {

                // The passed list is discarded; the items come only from this query.
                return Observable.fromIterable(database.matchDao()
                        .getMatchesByDateTime(DateUtils.getCurrentDateTime()));
            }
        }).sorted(new Comparator<Match>() {
            @Override
            public int compare(Match lhs, Match rhs) {

                return Integer.compare(lhs.getCompId(), rhs.getCompId());
            }
        }).groupBy(new Function<Match, Integer>() {
            @Override
            public Integer apply(Match match)
                    throws Exception {
                return match.getCompId();
            }
        }).flatMap(new Function<GroupedObservable<Integer, Match>, ObservableSource<ListItem>>() {
            @Override
            public ObservableSource<ListItem> apply(GroupedObservable<Integer, Match> group)
                    throws Exception {

                return group.toList().flatMapObservable(new Function<List<Match>, ObservableSource<ListItem>>() {
                    @Override
                    public ObservableSource<ListItem> apply(List<Match> matches) throws Exception {

                        List<ListItem> response = new ArrayList<>(matches);

                        // count items of past groups, then store the position of the first other group once
                        if(DateUtils.isBeforeToday(DateUtils.formatDate(
                                DateUtils.convertGmtToLocal(matches.get(0).getDateTime())
                        ))){

                            // Example: past groups of 3 and 4 matches with ads off add 3+1 and
                            // 4+1, leaving 9, so the first non-past group saves 9, the index of
                            // its own header.
                            itemCount += matches.size();
                        }
                        else {

                            if(!scrollSaved) {
                                AppPreferences.getInstance().putInt("key_scroll_position", itemCount);
                                scrollSaved = true;
                            }
                        }

                        // The header takes the competition name of the group's first match and
                        // counts as one list item.
                        response.add(0, new HeaderItem(matches.get(0).getCompetitionName()));
                        itemCount++;

                        // Groups of eight or more matches get an ad item after them when ads are
                        // enabled, and it is counted so later saved positions include it.
                        if(matches.size() >= 8 && AppController.getInstance().isAdsEnabled()) {
                            response.add(new AdsItem());
                            itemCount++;
                        }

                        return Observable.fromIterable(response);
                    }
                });
            }
        }).toList().toObservable();
    }
}
