/*
 * ButterKnife binding for NextMatchActivity. The constructor looks up each view by id inside the
 * given root view and stores it in the matching field of the activity, which is why those fields
 * are not private. unbind reverses this by clearing the same fields and can succeed only once per
 * binding.
 */
package com.soltador.totalfootball.ui.activities;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.MapView;
import com.soccer.manunited.calendar.R;

public class NextMatchActivity_ViewBinding implements Unbinder {
  private NextMatchActivity target;

  /**
   * Each lookup must find a view of the stated class. A missing or mismatched view makes the
   * lookup fail with an exception that carries the quoted field name, so the layout ids and field
   * types must stay in step.
   */
  public NextMatchActivity_ViewBinding(NextMatchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLocalTeam = Utils.findRequiredViewAsType(source, R.id.tv_local_team, "field 'tvLocalTeam'", TextView.class);
    target.tvVisitorTeam = Utils.findRequiredViewAsType(source, R.id.tv_visitor_team, "field 'tvVisitorTeam'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.layoutMatchInfo = Utils.findRequiredViewAsType(source, R.id.layout_match_info, "field 'layoutMatchInfo'", LinearLayout.class);
    target.cvMap = Utils.findRequiredViewAsType(source, R.id.cv_map, "field 'cvMap'", CardView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    NextMatchActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLocalTeam = null;
    target.tvVisitorTeam = null;
    target.tvScore = null;
    target.tvTimer = null;
    target.rootLayout = null;
    target.layoutMatchInfo = null;
    target.cvMap = null;
    target.mapView = null;
    target.adView = null;
  }
}
