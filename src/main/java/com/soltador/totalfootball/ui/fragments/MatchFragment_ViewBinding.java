/*
 * Finds the fragment's four bound views by id in the inflated root and assigns them to its
 * package-visible fields. unbind clears those fields and drops the target, so a second call
 * throws.
 */
package com.soltador.totalfootball.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;

public class MatchFragment_ViewBinding implements Unbinder {
  private MatchFragment target;

  public MatchFragment_ViewBinding(MatchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is absent or has another
    // view type, so the layout must contain all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progress_bar_horizontal, "field 'progressBarHorizontal'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.progressBar = null;
    target.progressBarHorizontal = null;
  }
}
