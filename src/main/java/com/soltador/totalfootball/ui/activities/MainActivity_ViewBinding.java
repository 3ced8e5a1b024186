/*
 * Assigns MainActivity's four @BindView fields from the given root view by id, failing with an
 * error that names the field when a view is missing or has the wrong type. unbind later nulls the
 * fields so the activity stops holding the views.
 */
package com.soltador.totalfootball.ui.activities;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.soccer.manunited.calendar.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.navigationView = null;
    target.adView = null;
  }
}
