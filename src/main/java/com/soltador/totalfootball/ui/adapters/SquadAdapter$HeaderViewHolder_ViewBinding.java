/*
 * Connects SquadAdapter.HeaderViewHolder to its single header TextView, found by id when
 * ButterKnife.bind runs in the holder's constructor. unbind clears the field, and a second call
 * throws because the target is already null.
 */
package com.soltador.totalfootball.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class SquadAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SquadAdapter.HeaderViewHolder target;

  public SquadAdapter$HeaderViewHolder_ViewBinding(SquadAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    SquadAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
