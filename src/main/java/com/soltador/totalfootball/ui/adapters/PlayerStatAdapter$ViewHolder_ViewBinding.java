/*
 * Connects a PlayerStatAdapter.ViewHolder to the ten TextViews of one player-stats row.
 * ButterKnife.bind in the holder's constructor builds this object, and its constructor finds each
 * view by id in the inflated row and stores it in the holder field of the same name. unbind
 * reverses that by releasing the holder and nulling every field, and it may run only once.
 */
package com.soltador.totalfootball.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class PlayerStatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayerStatAdapter.ViewHolder target;

  public PlayerStatAdapter$ViewHolder_ViewBinding(PlayerStatAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found is not a TextView, so
    // the layout and these ids must change together.
    target.tvCompetition = Utils.findRequiredViewAsType(source, R.id.tv_competition, "field 'tvCompetition'", TextView.class);
    target.tvAppearances = Utils.findRequiredViewAsType(source, R.id.tv_appearances, "field 'tvAppearances'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvLineups = Utils.findRequiredViewAsType(source, R.id.tv_lineups, "field 'tvLineups'", TextView.class);
    target.tvSubsIn = Utils.findRequiredViewAsType(source, R.id.tv_subs_in, "field 'tvSubsIn'", TextView.class);
    target.tvSubsOut = Utils.findRequiredViewAsType(source, R.id.tv_subs_out, "field 'tvSubsOut'", TextView.class);
    target.tvSubsOnBench = Utils.findRequiredViewAsType(source, R.id.tv_subs_on_bench, "field 'tvSubsOnBench'", TextView.class);
    target.tvGoals = Utils.findRequiredViewAsType(source, R.id.tv_goals, "field 'tvGoals'", TextView.class);
    target.tvYellowCards = Utils.findRequiredViewAsType(source, R.id.tv_yellow_cards, "field 'tvYellowCards'", TextView.class);
    target.tvReds = Utils.findRequiredViewAsType(source, R.id.tv_red_cards, "field 'tvReds'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerStatAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompetition = null;
    target.tvAppearances = null;
    target.tvMinutes = null;
    target.tvLineups = null;
    target.tvSubsIn = null;
    target.tvSubsOut = null;
    target.tvSubsOnBench = null;
    target.tvGoals = null;
    target.tvYellowCards = null;
    target.tvReds = null;
  }
}
