/*
 * Assigns the root layout, number and name views of a local lineup row to
 * LineupAdapter.LocalViewHolder and clears them on unbind. ButterKnife.bind uses this class for
 * that holder type.
 */
package com.soltador.totalfootball.ui.adapters;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class LineupAdapter$LocalViewHolder_ViewBinding implements Unbinder {
  private LineupAdapter.LocalViewHolder target;

  public LineupAdapter$LocalViewHolder_ViewBinding(LineupAdapter.LocalViewHolder target,
      View source) {
    this.target = target;

    // The root must have id layout_local_lineup_item and be a ConstraintLayout, otherwise
    // findRequiredViewAsType throws. The quoted name only labels the error.
    target.layoutLocalLineupItem = Utils.findRequiredViewAsType(source, R.id.layout_local_lineup_item, "field 'layoutLocalLineupItem'", ConstraintLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LineupAdapter.LocalViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLocalLineupItem = null;
    target.tvNo = null;
    target.tvName = null;
  }
}
