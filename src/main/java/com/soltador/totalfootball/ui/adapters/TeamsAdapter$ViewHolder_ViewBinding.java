/*
 * Binds a team row's holder to its icon ImageView and its name CheckedTextView, both looked up by
 * ID in the row view. unbind clears both fields and the stored target, so a repeated unbind
 * throws.
 */
package com.soltador.totalfootball.ui.adapters;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class TeamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamsAdapter.ViewHolder target;

  public TeamsAdapter$ViewHolder_ViewBinding(TeamsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The name view must be a CheckedTextView, because the adapter toggles its checked state and
    // check mark.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    TeamsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
