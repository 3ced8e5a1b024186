/*
 * Assigns the root layout, number and name views of a visitor lineup row to
 * LineupAdapter.VisitorViewHolder and clears them on unbind. ButterKnife.bind uses this class for
 * that holder type.
 */
package com.soltador.totalfootball.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class LineupAdapter$VisitorViewHolder_ViewBinding implements Unbinder {
  private LineupAdapter.VisitorViewHolder target;

  public LineupAdapter$VisitorViewHolder_ViewBinding(LineupAdapter.VisitorViewHolder target,
      View source) {
    this.target = target;

    // The root must have id layout_visitor_lineup_item and be a LinearLayout, otherwise
    // findRequiredViewAsType throws. The quoted name only labels the error.
    target.layoutVisitorLineupItem = Utils.findRequiredViewAsType(source, R.id.layout_visitor_lineup_item, "field 'layoutVisitorLineupItem'", LinearLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LineupAdapter.VisitorViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutVisitorLineupItem = null;
    target.tvNo = null;
    target.tvName = null;
  }
}
