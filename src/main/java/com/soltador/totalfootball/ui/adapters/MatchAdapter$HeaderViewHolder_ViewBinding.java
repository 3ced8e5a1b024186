/*
 * Links a section header holder to its text view by id on construction and drops that reference on
 * unbind; the two run once each, in that order.
 */
package com.soltador.totalfootball.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class MatchAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MatchAdapter.HeaderViewHolder target;

  @UiThread
  public MatchAdapter$HeaderViewHolder_ViewBinding(MatchAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails at once if the inflated layout has no tv_header view or it is not a
    // TextView.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
