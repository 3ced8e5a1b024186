/*
 * Shows a player's page. The squad member and team arrive as intent extras; the toolbar shows the
 * player's name in the team color, and the age, height and weight rows are filled or hidden. A
 * list shows the player's stats, which come from two paths: a list stored in the local database,
 * fed to an observer that shows it when the source completes, and a presenter injected through a
 * Dagger component built for this player and then asked to load data. The MvpView callbacks toggle
 * the progress bar, log errors and set the list adapter.
 */
package com.soltador.totalfootball.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.NativeExpressAdView;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.component.DaggerActivityComponent;
import com.soltador.totalfootball.di.ContextModule;
import com.soltador.totalfootball.di.RepositoryModule;
import com.soltador.totalfootball.model.data.PlayerStat;
import com.soltador.totalfootball.model.data.Squad;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.presenter.Presenter;
import com.soltador.totalfootball.ui.adapters.PlayerStatAdapter;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;
import com.soltador.totalfootball.util.AdsHelper;
import com.soltador.totalfootball.util.AppUtils;
import com.soltador.totalfootball.view.MvpView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class PlayerInfoActivity extends BaseActivity implements MvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.ad_view)
    NativeExpressAdView adView;

    @BindView(R.id.tv_age_header)
    TextView tvAgeHeader;
    @BindView(R.id.tv_height_header)
    TextView tvHeightHeader;
    @BindView(R.id.tv_weight_header)
    TextView tvWeightHeader;

    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;

    @Inject
    Presenter presenter;

    /**
     * Tag for the error log lines written by showError.
     */
    private static final String logTag = PlayerInfoActivity.class.getSimpleName();

    private Team team;
    private Squad squad = null;
    private PlayerStatAdapter statAdapter;

    /**
     * The last value the stats observer received; onComplete passes it to showStats, so if no
     * value arrived, showStats gets null and leaves the list as it is.
     */
    private Object loadedStats;

    /**
     * Title and icon tint color; it starts as white in onCreate and applyTeamColors replaces it
     * with white or dark grey depending on how dark the team color is.
     */
    private int titleColor;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_info);

        ButterKnife.bind(this);

        titleColor = ContextCompat.getColor(this, android.R.color.white);

        Intent intent = getIntent();
        team = intent.getParcelableExtra("key_team");
        squad = intent.getParcelableExtra("key_squad");

        // Team and squad are both required; without either of them, or without the toolbar, the
        // activity closes and nothing below runs.
        if (toolbar != null && team != null && squad != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            if (squad != null) {
                String firstName = squad.getFirstName();
                String lastName = squad.getLastName();

                // The title is "first last" only when both parts are non-empty; otherwise the
                // squad's single name field is used.
                if (firstName != null && !firstName.isEmpty() && lastName != null && !lastName.isEmpty()) {
                    getSupportActionBar().setTitle(firstName + " " + lastName);
                } else {
                    getSupportActionBar().setTitle(squad.getName());
                }
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setEmptyView(emptyView);

            tvAgeHeader.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
            tvHeightHeader.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
            tvWeightHeader.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));

            tvAge.setTextColor(ContextCompat.getColor(this, R.color.dark_grey));
            tvHeight.setTextColor(ContextCompat.getColor(this, R.color.dark_grey));
            tvWeight.setTextColor(ContextCompat.getColor(this, R.color.dark_grey));

            if (!TextUtils.isEmpty(squad.getAge())) {
                // The age string is parsed as an int that both picks the plural form and fills its
                // format argument; for example "23" selects the plural for 23 and inserts 23.
                int age = Integer.parseInt(squad.getAge());
                String formattedAge = getResources().getQuantityString(R.plurals.years, age, age);
                tvAge.setText(formattedAge);
            } else {
                tvAgeHeader.setVisibility(View.GONE);
                tvAge.setVisibility(View.GONE);
            }

            // A missing height or weight hides both the header and the value, so no label is left
            // without a number.
            if (squad.getHeight() == null || squad.getHeight().isEmpty()) {
                tvHeightHeader.setVisibility(View.GONE);
                tvHeight.setVisibility(View.GONE);
            } else {
                tvHeight.setText(String.valueOf(squad.getHeight()));
            }

            if (squad.getWeight() == null || squad.getWeight().isEmpty()) {
                tvWeightHeader.setVisibility(View.GONE);
                tvWeight.setVisibility(View.GONE);
            } else {
                tvWeight.setText(String.valueOf(squad.getWeight()));
            }

            applyTeamColors();

            // Loading starts only after the views are configured, because its callbacks set the
            // adapter and hide the progress bar.
            loadPlayerStats();

            //Ads
            AdsHelper.showNativeAd(adView);
            AdsHelper.showInterstitialAd();
        } else {
            finish();
        }
    }

    @Override
    public void showStats(Object data) {
        // A non-null value is taken to be a List of PlayerStat and becomes a new adapter on each
        // call; null leaves the current adapter in place.
        if (data != null) {
            List<PlayerStat> stats = (List<PlayerStat>) data;
            statAdapter = new PlayerStatAdapter(stats);
            recyclerView.setAdapter(statAdapter);
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMsg) {
        // Errors are only logged; nothing is shown to the user.
        Log.e(logTag, "Error: " + errorMsg);
    }

    /**
     * Uses the team's color string when present, parsed with Color.parseColor, and otherwise the
     * app primary color. AppUtils.isDarkColor then picks white or dark grey for the title and the
     * navigation icon, so they stay readable on that background.
     */
    private void applyTeamColors() {
        int teamColor = ContextCompat.getColor(this, R.color.colorPrimary);

        if (team != null) {
            String color = team.getTeamColor();
            if (color != null && !color.isEmpty()) {
                teamColor = Color.parseColor(color);
            } else {
                teamColor = ContextCompat.getColor(this, R.color.colorPrimary);
            }
        }

        boolean isDarkTeamColor = AppUtils.isDarkColor(teamColor);
        if (isDarkTeamColor) {
            titleColor = ContextCompat.getColor(this, android.R.color.white);
        } else {
            titleColor = ContextCompat.getColor(this, R.color.dark_grey);
        }

        if (toolbar != null) {
            toolbar.setBackgroundColor(teamColor);
            toolbar.setTitleTextColor(titleColor);

            // Only the navigation icon is tinted here; the mutated copy keeps the tint from
            // reaching other users of the same drawable.
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                Drawable tintedIcon = DrawableCompat.wrap(navigationIcon);
                DrawableCompat.setTint(tintedIcon.mutate(), titleColor);
                toolbar.setNavigationIcon(tintedIcon);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the screen; every item still goes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadPlayerStats() {
        // Keeps only the latest value in loadedStats and shows it on completion. Both completion
        // and error hide the progress bar, and an error shows no stats.
        DisposableObserver<Object> observer = new DisposableObserver<Object>() {
            @Override
            public void onNext(Object data) {
                loadedStats = data;
            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
                error.printStackTrace();
            }

            @Override
            public void onComplete() {
                hideLoading();
                showStats(loadedStats);
            }
        };

        // buildStatsSource is called directly here, so its database query runs on this thread
        // before the Dagger component below is built.
        disposables.add(buildStatsSource().subscribeWith(observer));

        AppController appcontroller = (AppController) getApplication();
        // Injection fills the presenter field, which has to happen before presenter.loadData
        // below, or presenter would still be null.
        DaggerActivityComponent.builder()
                .contextModule(new ContextModule(this))
                .applicationComponent(appcontroller.getApplicationComponent())
                .repositoryModule(new RepositoryModule(this, 10, -1, squad.getPlayerId())).build()
                .injectPlayerInfoActivity(this);

        //Load data
        presenter.loadData();
    }

    /**
     * Reads the player's stats from the local database at once on the calling thread; a non-empty
     * list is passed to the first factory call, while a null or empty result takes the other
     * factory call.
     */
    private Observable<List<PlayerStat>> buildStatsSource() {
        List<PlayerStat> stats = AppDatabase.getInstance(this).playerStatDao().getStatsByPlayerId(squad.getPlayerId());

        if (stats != null && !stats.isEmpty()) {
            return Observable.just(stats);
        } else {
            return Observable.empty();
        }
    }

}
