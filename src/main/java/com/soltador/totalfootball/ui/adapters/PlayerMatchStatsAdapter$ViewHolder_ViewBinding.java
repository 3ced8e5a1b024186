/*
 * Binds a player statistics row holder to its layout: the root constraint layout plus three header
 * and three value text views are looked up by id when the holder is built, and the same seven
 * fields are set to null on unbind.
 */
package com.soltador.totalfootball.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class PlayerMatchStatsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayerMatchStatsAdapter.ViewHolder target;

  @UiThread
  public PlayerMatchStatsAdapter$ViewHolder_ViewBinding(PlayerMatchStatsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids, or holding one under another
    // view class, makes the constructor throw.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.tvHeaderOne = Utils.findRequiredViewAsType(source, R.id.tv_header_one, "field 'tvHeaderOne'", TextView.class);
    target.tvHeaderTwo = Utils.findRequiredViewAsType(source, R.id.tv_header_two, "field 'tvHeaderTwo'", TextView.class);
    target.tvHeaderThree = Utils.findRequiredViewAsType(source, R.id.tv_header_three, "field 'tvHeaderThree'", TextView.class);
    target.tvValueOne = Utils.findRequiredViewAsType(source, R.id.tv_value_one, "field 'tvValueOne'", TextView.class);
    target.tvValueTwo = Utils.findRequiredViewAsType(source, R.id.tv_value_two, "field 'tvValueTwo'", TextView.class);
    target.tvValueThree = Utils.findRequiredViewAsType(source, R.id.tv_value_three, "field 'tvValueThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerMatchStatsAdapter.ViewHolder target = this.target;
    // Unbind may run only once; target is cleared first so a repeat call throws rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tvHeaderOne = null;
    target.tvHeaderTwo = null;
    target.tvHeaderThree = null;
    target.tvValueOne = null;
    target.tvValueTwo = null;
    target.tvValueThree = null;
  }
}
