/*
 * Binds the three views of a standing row's holder and releases them. The constructor looks up
 * each ID in the row view, casts it to the expected type and stores it in the holder's field, and
 * unbind sets those fields back to null.
 */
package com.soltador.totalfootball.ui.adapters;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class StandingInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StandingInfoAdapter.ViewHolder target;

  public StandingInfoAdapter$ViewHolder_ViewBinding(StandingInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, and it names
    // the quoted field in that error.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    StandingInfoAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tvName = null;
    target.tvPoints = null;
  }
}
