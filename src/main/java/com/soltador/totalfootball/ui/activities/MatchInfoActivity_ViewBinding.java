/*
 * Assigns MatchInfoActivity's eight @BindView fields from the given root view by id: the toolbar,
 * pager, tabs, the four header text views and the ad view. A missing view, or one of the wrong
 * type, fails at once with an error naming the field. unbind nulls every field again and detaches
 * the binding from the activity, so the views can be released with the layout. The binding is
 * created when ButterKnife.bind runs in onCreate, before any of these fields are read.
 */
package com.soltador.totalfootball.ui.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.soccer.manunited.calendar.R;

public class MatchInfoActivity_ViewBinding implements Unbinder {
  private MatchInfoActivity target;

  public MatchInfoActivity_ViewBinding(MatchInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.tvLocalTeam = Utils.findRequiredViewAsType(source, R.id.tv_local_team, "field 'tvLocalTeam'", TextView.class);
    target.tvVisitorTeam = Utils.findRequiredViewAsType(source, R.id.tv_visitor_team, "field 'tvVisitorTeam'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    MatchInfoActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the binding no longer holds the activity, whatever
    // happens below.
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tvLocalTeam = null;
    target.tvVisitorTeam = null;
    target.tvScore = null;
    target.tvTimer = null;
    target.adView = null;
  }
}
