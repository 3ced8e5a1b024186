/*
 * Connects PlayerMatchInfoActivity's view fields to its layout and later clears them again. The
 * constructor looks up every field by id in the source view and assigns it. unbind sets them all
 * back to null and can run only once.
 */
package com.soltador.totalfootball.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.NativeExpressAdView;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;

public class PlayerMatchInfoActivity_ViewBinding implements Unbinder {
    private PlayerMatchInfoActivity target;

    public PlayerMatchInfoActivity_ViewBinding(PlayerMatchInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field in quotes when the id is missing
        // from the layout or has the wrong type, so the layout must contain all nine ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", NativeExpressAdView.class);
        target.tvLocalTeam = Utils.findRequiredViewAsType(source, R.id.tv_local_team, "field 'tvLocalTeam'", TextView.class);
        target.tvVisitorTeam = Utils.findRequiredViewAsType(source, R.id.tv_visitor_team, "field 'tvVisitorTeam'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    }

    /**
     * The stored target doubles as a guard: it is set to null before the fields are cleared, so a
     * second unbind throws instead of quietly running twice.
     */
    @Override
    public void unbind() {
        PlayerMatchInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.progressBar = null;
        target.adView = null;
        target.tvLocalTeam = null;
        target.tvVisitorTeam = null;
        target.tvScore = null;
        target.tvTimer = null;
    }
}
