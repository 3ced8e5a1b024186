/*
 * Connects SettingsActivity's view fields and click handlers to its layout and undoes the wiring
 * in unbind. Views that only take clicks are kept in private fields, because unbind needs them to
 * remove the listeners later. Every view is required, so a layout missing any of these ids fails
 * during binding.
 */
package com.soltador.totalfootball.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.soccer.manunited.calendar.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;
    /**
     * These six references exist only so unbind can detach the click listeners; the activity never
     * sees them.
     */
    private View supportView;
    private View shareAppView;
    private View rateAppView;
    private View getMoreAppsView;
    private View creditsView;
    private View adFreeView;

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // tv_ad_free is both a field and a click target, so it is found once as a plain View. It
        // is then cast for the field and kept for unbinding, which avoids a second lookup.
        view = Utils.findRequiredView(source, R.id.tv_ad_free, "field 'tvAdFree' and method 'onGoAdFreeClickClick'");
        target.tvAdFree = Utils.castView(view, R.id.tv_ad_free, "field 'tvAdFree'", TextView.class);
        adFreeView = view;
        // ButterKnife's debouncing listener drops a second click that arrives in quick succession,
        // so a double tap does not start two purchase flows or two intents.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoAdFreeClickClick(clickedView);
            }
        });
        target.tvAdFreeHolder = Utils.findRequiredViewAsType(source, R.id.tv_ad_free_holder, "field 'tvAdFreeHolder'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
        // The support, share, rate, more-apps and credits views have no activity field; each is
        // bound only to its click method.
        view = Utils.findRequiredView(source, R.id.tv_support, "method 'onFeedbackClick'");
        supportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFeedbackClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onShareAppClick'");
        shareAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShareAppClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rate_app, "method 'onRateAppClick'");
        rateAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRateAppClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_more_apps, "method 'onGetMoreAppsClick'");
        getMoreAppsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGetMoreAppsClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_credits, "method 'onCreditsClick'");
        creditsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCreditsClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of dereferencing views that
        // are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tvAdFree = null;
        target.tvAdFreeHolder = null;
        target.tvVersion = null;
        target.adView = null;

        // The listeners hold the activity through their reference to target, so removing them
        // keeps the views from keeping a destroyed activity alive.
        adFreeView.setOnClickListener(null);
        adFreeView = null;
        supportView.setOnClickListener(null);
        supportView = null;
        shareAppView.setOnClickListener(null);
        shareAppView = null;
        rateAppView.setOnClickListener(null);
        rateAppView = null;
        getMoreAppsView.setOnClickListener(null);
        getMoreAppsView = null;
        creditsView.setOnClickListener(null);
        creditsView = null;
    }
}
