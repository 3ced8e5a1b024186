/*
 * Assigns the line, home, minute and away views of an event row to EventsAdapter.ViewHolder and
 * clears them on unbind. ButterKnife.bind uses this class for that holder type.
 */
package com.soltador.totalfootball.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class EventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventsAdapter.ViewHolder target;

  public EventsAdapter$ViewHolder_ViewBinding(EventsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The line is a plain View, so findRequiredView is used without a type check. A missing id
    // still throws.
    target.layoutLine = Utils.findRequiredView(source, R.id.view_line, "field 'layoutLine'");
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvAway = Utils.findRequiredViewAsType(source, R.id.tv_away, "field 'tvAway'", TextView.class);
  }

  @Override
  public void unbind() {
    EventsAdapter.ViewHolder target = this.target;
    // unbind can run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLine = null;
    target.tvHome = null;
    target.tvMinute = null;
    target.tvAway = null;
  }
}
