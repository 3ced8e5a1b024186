/*
 * Fills the seven view fields of a match row holder from its inflated card layout and clears the
 * same seven on unbind. The constructor must run before unbind, and the set of fields nulled
 * mirrors the set assigned, so a field added to one list must be added to the other.
 */
package com.soltador.totalfootball.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class MatchAdapter$MatchViewHolder_ViewBinding implements Unbinder {
  private MatchAdapter.MatchViewHolder target;

  @UiThread
  public MatchAdapter$MatchViewHolder_ViewBinding(MatchAdapter.MatchViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops construction with an
    // exception rather than leaving a null field.
    target.cvMatch = Utils.findRequiredViewAsType(source, R.id.cv_match, "field 'cvMatch'", CardView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCompetition = Utils.findRequiredViewAsType(source, R.id.tv_competition, "field 'tvCompetition'", TextView.class);
    target.tvLocalTeam = Utils.findRequiredViewAsType(source, R.id.tv_local_team, "field 'tvLocalTeam'", TextView.class);
    target.tvVisitorTeam = Utils.findRequiredViewAsType(source, R.id.tv_visitor_team, "field 'tvVisitorTeam'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAdapter.MatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    target.cvMatch = null;
    target.tvDate = null;
    target.tvCompetition = null;
    target.tvLocalTeam = null;
    target.tvVisitorTeam = null;
    target.tvScore = null;
    target.tvTimer = null;
  }
}
