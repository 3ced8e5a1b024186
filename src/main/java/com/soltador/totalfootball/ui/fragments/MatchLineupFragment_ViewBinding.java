/*
 * Binds the fragment_lineup views into MatchLineupFragment's fields and routes clicks on the two
 * team labels to its click methods. unbind undoes all of it. The constructor looks up each
 * required id in the source view and casts it to the field's type. It keeps the two clickable
 * views so unbind can remove their listeners after nulling the fragment's fields.
 */
package com.soltador.totalfootball.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;

public class MatchLineupFragment_ViewBinding implements Unbinder {
  private MatchLineupFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View localTeamView;

  private View visitorTeamView;

  public MatchLineupFragment_ViewBinding(final MatchLineupFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing from the layout; the text says which field and
    // method needed it.
    view = Utils.findRequiredView(source, R.id.tv_local_team, "field 'tvLocalTeam' and method 'onLocalTeamClick'");
    target.tvLocalTeam = Utils.castView(view, R.id.tv_local_team, "field 'tvLocalTeam'", TextView.class);
    localTeamView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocalTeamClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor_team, "field 'tvVisitorTeam' and method 'onVisitorTeamClick'");
    target.tvVisitorTeam = Utils.castView(view, R.id.tv_visitor_team, "field 'tvVisitorTeam'", TextView.class);
    visitorTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVisitorTeamClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchLineupFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocalTeam = null;
    target.tvVisitorTeam = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    localTeamView.setOnClickListener(null);
    localTeamView = null;
    visitorTeamView.setOnClickListener(null);
    visitorTeamView = null;
  }
}
