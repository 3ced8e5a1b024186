/*
 * Connects TeamsActivity's four view fields to views found under a given root, and later clears
 * them. The constructor looks up toolbar, pager, tab strip and ad view by id and expected type;
 * unbind nulls the fields and may run only once.
 */
package com.soltador.totalfootball.ui.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.soccer.manunited.calendar.R;

public class TeamsActivity_ViewBinding implements Unbinder {
  private TeamsActivity target;

  public TeamsActivity_ViewBinding(TeamsActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a view is missing or has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    TeamsActivity target = this.target;
    // A second unbind throws, because the first call clears target and the fields are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.adView = null;
  }
}
