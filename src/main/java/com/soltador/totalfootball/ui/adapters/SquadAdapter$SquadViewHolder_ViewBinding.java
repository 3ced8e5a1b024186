/*
 * Connects SquadAdapter.SquadViewHolder to the card and three TextViews of a squad row. The
 * constructor, run from ButterKnife.bind in the holder, finds each view by id, and unbind nulls
 * them once, throwing on a repeat call.
 */
package com.soltador.totalfootball.ui.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class SquadAdapter$SquadViewHolder_ViewBinding implements Unbinder {
  private SquadAdapter.SquadViewHolder target;

  public SquadAdapter$SquadViewHolder_ViewBinding(SquadAdapter.SquadViewHolder target,
      View source) {
    this.target = target;

    // The view under cv_match must be a CardView in the squad layout, or this lookup fails as soon
    // as a row is created.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.cv_match, "field 'rootLayout'", CardView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
  }

  @Override
  public void unbind() {
    SquadAdapter.SquadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tvNo = null;
    target.tvName = null;
    target.tvNationality = null;
  }
}
