/*
 * Assigns the minute and comment views of a live action row to LiveActionAdapter.ViewHolder and
 * clears them on unbind. ButterKnife.bind uses this class for that holder type.
 */
package com.soltador.totalfootball.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class LiveActionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveActionAdapter.ViewHolder target;

  public LiveActionAdapter$ViewHolder_ViewBinding(LiveActionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView.
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveActionAdapter.ViewHolder target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMinutes = null;
    target.tvComments = null;
  }
}
