/*
 * Connects StandingInfoActivity's three view fields to views found under a given root, and later
 * clears them. The constructor looks each view up by id and expected type; unbind nulls the fields
 * and may run only once.
 */
package com.soltador.totalfootball.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.soccer.manunited.calendar.R;

public class StandingInfoActivity_ViewBinding implements Unbinder {
  private StandingInfoActivity target;

  public StandingInfoActivity_ViewBinding(StandingInfoActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    StandingInfoActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.adView = null;
  }
}
