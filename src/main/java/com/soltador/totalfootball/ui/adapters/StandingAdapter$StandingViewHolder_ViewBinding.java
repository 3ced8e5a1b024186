/*
 * Connects StandingAdapter.StandingViewHolder to the row's ConstraintLayout and its position, team
 * and points TextViews, each found by id when ButterKnife.bind runs in the holder's constructor.
 * unbind releases the holder and nulls all four fields, and it may be called only once.
 */
package com.soltador.totalfootball.ui.adapters;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class StandingAdapter$StandingViewHolder_ViewBinding implements Unbinder {
  private StandingAdapter.StandingViewHolder target;

  public StandingAdapter$StandingViewHolder_ViewBinding(StandingAdapter.StandingViewHolder target,
      View source) {
    this.target = target;

    // The view under root_layout must be a ConstraintLayout, or this lookup fails when the row is
    // created.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    StandingAdapter.StandingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tvPosition = null;
    target.tvTeam = null;
    target.tvPoints = null;
  }
}
