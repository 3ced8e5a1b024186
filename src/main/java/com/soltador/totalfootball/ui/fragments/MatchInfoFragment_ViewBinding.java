/*
 * Binds the info fragment's row container, map card and MapView by id from the inflated root.
 * unbind sets them back to null and forgets the target, throwing on a second call.
 */
package com.soltador.totalfootball.ui.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.soccer.manunited.calendar.R;

public class MatchInfoFragment_ViewBinding implements Unbinder {
  private MatchInfoFragment target;

  public MatchInfoFragment_ViewBinding(MatchInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or has another view type.
    target.layoutMatchInfo = Utils.findRequiredViewAsType(source, R.id.layout_match_info, "field 'layoutMatchInfo'", LinearLayout.class);
    target.cvMap = Utils.findRequiredViewAsType(source, R.id.cv_map, "field 'cvMap'", CardView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MatchInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMatchInfo = null;
    target.cvMap = null;
    target.mapView = null;
  }
}
