/*
 * Assigns the title view of a credits row to CreditsAdapter.ViewHolder and clears it on unbind,
 * for use by ButterKnife.bind.
 */
package com.soltador.totalfootball.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class CreditsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditsAdapter.ViewHolder target;

  public CreditsAdapter$ViewHolder_ViewBinding(CreditsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no tv_title view or that view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
