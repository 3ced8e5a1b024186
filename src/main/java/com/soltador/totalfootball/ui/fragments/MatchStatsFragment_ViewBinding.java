/*
 * Binds the fragment_match_stats progress bar and stats container into MatchStatsFragment's fields
 * and clears them on unbind. ButterKnife throws if either id is missing.
 */
package com.soltador.totalfootball.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class MatchStatsFragment_ViewBinding implements Unbinder {
  private MatchStatsFragment target;

  public MatchStatsFragment_ViewBinding(MatchStatsFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.layoutMatchStats = Utils.findRequiredViewAsType(source, R.id.layout_match_stats, "field 'layoutMatchStats'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchStatsFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.layoutMatchStats = null;
  }
}
