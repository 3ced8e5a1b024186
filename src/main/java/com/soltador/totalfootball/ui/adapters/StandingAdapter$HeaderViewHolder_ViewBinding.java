/*
 * Connects StandingAdapter.HeaderViewHolder to its one header TextView. ButterKnife.bind in the
 * holder's constructor runs this constructor, which finds the view by tv_header, and unbind nulls
 * it once, throwing IllegalStateException if called again.
 */
package com.soltador.totalfootball.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class StandingAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private StandingAdapter.HeaderViewHolder target;

  public StandingAdapter$HeaderViewHolder_ViewBinding(StandingAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    StandingAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
