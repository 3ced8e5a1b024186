/*
 * Wires SquadFragment's list, empty-state text and progress bar from an inflated view, and
 * releases them again. The constructor looks up each required view by id and type, and unbind
 * nulls the same fields so the fragment stops holding them.
 */
package com.soltador.totalfootball.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;

public class SquadFragment_ViewBinding implements Unbinder {
  private SquadFragment target;

  public SquadFragment_ViewBinding(SquadFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SquadFragment target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.progressBar = null;
  }
}
