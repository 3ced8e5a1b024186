package com.soltador.totalfootball.model.repository.transformers;

import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.AppPreferences;
import com.soltador.totalfootball.model.data.AdsItem;
import com.soltador.totalfootball.model.data.HeaderItem;
import com.soltador.totalfootball.model.data.ListItem;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.util.DateUtils;

import io.reactivex.c.f;
import io.reactivex.f_2;
import io.reactivex.g_2;
import io.reactivex.h_2;
import io.reactivex.k;
import io.reactivex.m;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Builds a flat list with one header per calendar day, either for all matches or for one team. It
 * also saves the position of the first day that is not in the past.
 */
public class MatchesByDate implements h_2<List<Match>, List<ListItem>> {

    /**
     * SimpleDateFormat is not thread-safe, so one instance must not format or parse on two threads
     * at once.
     */
    private final SimpleDateFormat dateFormat;
    private final SimpleDateFormat dateTimeFormat;
    /**
     * These fields persist across emissions, so each list build needs a new transformer.
     */
    private boolean scrollSaved = false;
    private int itemCount = 0;

    private AppDatabase database;
    private int filterType;
    private Object filterValue;

    public MatchesByDate(AppDatabase database, int filterType, Object filterValue) {

        this.database = database;
        this.filterType = filterType;
        this.filterValue = filterValue;
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override
    public g_2<List<ListItem>> a(f_2<List<Match>> upstream) {

        return upstream.a(new f<List<Match>, g_2<Match>>() {
            @Override
            public g_2<Match> a(List<Match> teams) throws Exception {

                // Filter type 2 needs filterValue to hold an Integer team id, or the cast throws.
                // Every other type loads all matches.
                switch (filterType){

                    case 1:
                        return f_2.a(database.matchDao().getAllMatches());

                    case 2:
                        return f_2.a(database.matchDao().getTeamMatches((int) filterValue));

                    default:
                        return f_2.a(database.matchDao().getAllMatches());
                }
            }
        }).c(new f<Match, Long>() {
            @Override
            public Long a(Match match) throws Exception {

                String gmtDateTime = DateUtils.convertGmtToLocal(match.getDateTime());

                // day of the match without its time
                return dateFormat.parse(dateFormat.format(dateTimeFormat.parse(gmtDateTime))).getTime();
            }
        }).b(new Comparator<io.reactivex.e.a_2<Long, Match>>() {
            @Override
            public int compare(io.reactivex.e.a_2<Long, Match> lhs, io.reactivex.e.a_2<Long, Match> rhs) {

                // Day keys are compared as epoch milliseconds, which puts the days in order from
                // earliest to latest.
                return Long.compare(lhs.i(), rhs.i());
            }
        }).a(new f<List<io.reactivex.e.a_2<Long, Match>>, m<List<ListItem>>>() {
            @Override
            public m<List<ListItem>> a(List<io.reactivex.e.a_2<Long, Match>> upstream) throws Exception {

                List<ListItem> feedList = new ArrayList<>();

                for(io.reactivex.e.a_2<Long, Match> group: upstream){

                    feedList.addAll(group.g().b(new f<List<Match>, g_2<List<ListItem>>>() {
                        @Override
                        public g_2<List<ListItem>> a(List<Match> matches) throws Exception {

                            List<ListItem> response = new ArrayList<>(matches);

                            // count items of past days, then store the position of the first other day once
                            if(DateUtils.isBeforeToday(DateUtils.formatDate(
                                    DateUtils.convertGmtToLocal(matches.get(0).getDateTime())
                            ))){

                                itemCount += matches.size();
                            }
                            else {

                                if(!scrollSaved) {
                                    // The stored value is the number of rows before this day's
                                    // header, so it can be used directly as a scroll index.
                                    AppPreferences.getInstance().putInt("key_scroll_position", itemCount);
                                    scrollSaved = true;
                                }
                            }

                            response.add(0, new HeaderItem(
                                    DateUtils.formatDate( DateUtils.convertGmtToLocal(matches.get(0).getDateTime()) )
                            ));
                            itemCount++;

                            // Groups of 8 or more matches get an ad row at the end when ads are
                            // enabled. It is counted so that later positions stay correct.
                            if(matches.size() >= 8 && AppController.getInstance().isAdsEnabled()) {
                                response.add(new AdsItem());
                                itemCount++;
                            }

                            return f_2.<List<ListItem>>a(response);
                        }
                    }).c());
                }

                return k.a(feedList);
            }
        }).a();
    }
}
