/*
 * The emitted match list is ignored; each emission loads matches from the database according to
 * the filter. Matches are grouped by their local calendar day, and the groups are sorted by day.
 * Each day group is then expanded in order into a header, its matches and, for large days when ads
 * are on, an ad item. The day lists are concatenated into one feed. The itemCount and scrollSaved
 * fields carry over between emissions.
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
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Builds a flat list with one header per calendar day, either for all matches or for one competition. It
 * also saves the position of the first day that is not in the past.
 */
public class MatchesByDate implements ObservableTransformer<List<Match>, List<ListItem>> {

    /**
     * dateTimeFormat reads the local date-time string and dateFormat cuts it down to the day, both
     * in the device's default locale.
     */
    private final SimpleDateFormat dateFormat;
    private final SimpleDateFormat dateTimeFormat;
    private boolean scrollSaved = false;
    private int itemCount = 0;

    private AppDatabase database;
    private int filterType;
    /**
     * Used only by filter type 2, where it must be an Integer competition id.
     */
    private Object filterValue;

    public MatchesByDate(AppDatabase database, int filterType, Object filterValue) {

        this.database = database;
        this.filterType = filterType;
        this.filterValue = filterValue;
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override
    public ObservableSource<List<ListItem>> apply(Observable<List<Match>> upstream) {

        return upstream.flatMap(new Function<List<Match>, ObservableSource<Match>>() {
            @Override
            public ObservableSource<Match> apply(List<Match> matches) throws Exception {

                // Filter type 2 needs filterValue to hold an Integer competition id, or the cast throws.
                // Every other type loads all matches.
                switch (filterType){

                    case 1:
                        return Observable.fromIterable(database.matchDao().getAllMatches());

                    case 2:
                        return Observable.fromIterable(database.matchDao().getByCompetition((int) filterValue));

                    default:
                        return Observable.fromIterable(database.matchDao().getAllMatches());
                }
            }
        }).groupBy(new Function<Match, Long>() {
            @Override
            public Long apply(Match match) throws Exception {

                // The key is the epoch millis of local midnight of the match day, so a match at
                // 13:00 and one at 20:45 on the same day share a key and earlier days get smaller
                // keys.
                String localDateTime = DateUtils.convertGmtToLocal(match.getDateTime());

                // day of the match without its time
                return dateFormat.parse(dateFormat.format(dateTimeFormat.parse(localDateTime))).getTime();
            }
        }).toSortedList(new Comparator<GroupedObservable<Long, Match>>() {
            // toSortedList waits for every day group, then orders them by key, which puts days in
            // chronological order.
            @Override
            public int compare(GroupedObservable<Long, Match> lhs, GroupedObservable<Long, Match> rhs) {

                return Long.compare(lhs.getKey(), rhs.getKey());
            }
        }).flatMap(new Function<List<GroupedObservable<Long, Match>>, SingleSource<List<ListItem>>>() {
            @Override
            public SingleSource<List<ListItem>> apply(List<GroupedObservable<Long, Match>> dayGroups) throws Exception {

                List<ListItem> feedList = new ArrayList<>();

                for(GroupedObservable<Long, Match> group: dayGroups){

                    // blockingFirst waits for each day group in turn, so days are appended to
                    // feedList in sorted order and the scroll counting below sees all past days
                    // before the first non-past one.
                    feedList.addAll(group.toList().flatMapObservable(new Function<List<Match>, ObservableSource<List<ListItem>>>() {
                        @Override
                        public ObservableSource<List<ListItem>> apply(List<Match> matches) throws Exception {

                            List<ListItem> response = new ArrayList<>(matches);

                            // count items of past days, then store the position of the first other day once
                            if(DateUtils.isBeforeToday(DateUtils.formatDate(
                                    DateUtils.convertGmtToLocal(matches.get(0).getDateTime())
                            ))){

                                // Example with ads on: past days of 5 and 9 matches add 5+1 and
                                // 9+1+1, leaving 17, so the first non-past day saves 17, the index
                                // of its header.
                                itemCount += matches.size();
                            }
                            else {

                                if(!scrollSaved) {
                                    AppPreferences.getInstance().putInt("key_scroll_position", itemCount);
                                    scrollSaved = true;
                                }
                            }

                            // The header is the formatted local date of the day's first match and
                            // counts as one list item.
                            response.add(0, new HeaderItem(
                                    DateUtils.formatDate( DateUtils.convertGmtToLocal(matches.get(0).getDateTime()) )
                            ));
                            itemCount++;

                            // Days with eight or more matches get an ad item after them when ads
                            // are enabled, and it is counted so the saved position includes it.
                            if(matches.size() >= 8 && AppController.getInstance().isAdsEnabled()) {
                                response.add(new AdsItem());
                                itemCount++;
                            }

                            // The whole day list is emitted as a single element so blockingFirst
                            // receives it in one piece.
                            return Observable.<List<ListItem>>just(response);
                        }
                    }).blockingFirst());
                }

                // The finished feed is emitted as one list, which toObservable turns back into an
                // Observable.
                return Single.just(feedList);
            }
        }).toObservable();
    }
}
