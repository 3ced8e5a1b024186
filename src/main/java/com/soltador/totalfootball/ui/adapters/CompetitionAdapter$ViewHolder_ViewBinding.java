/*
 * Finds the icon, name and region views of a competition row and stores them on
 * CompetitionAdapter.ViewHolder, then clears them again on unbind. ButterKnife.bind uses this
 * class for that holder type.
 */
package com.soltador.totalfootball.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class CompetitionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompetitionAdapter.ViewHolder target;

  public CompetitionAdapter$ViewHolder_ViewBinding(CompetitionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has the wrong
    // type. The quoted field name only labels that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
  }

  @Override
  public void unbind() {
    CompetitionAdapter.ViewHolder target = this.target;
    // unbind works only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvRegion = null;
  }
}
