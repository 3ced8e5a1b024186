/*
 * Connects TeamSeasonFragment's view fields to an inflated layout and routes clicks on the next
 * match, standings and top scorer rows to the fragment's handlers. The constructor fills every
 * field from source in one pass, and unbind clears those fields again along with the three click
 * listeners. A binding can be released only once.
 */
package com.soltador.totalfootball.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;

public class TeamSeasonFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks a binding already released.
   */
  private TeamSeasonFragment target;

  /**
   * The three clickable rows are kept so unbind can remove the listeners that reach the fragment.
   */
  private View nextMatchView;

  private View standingsView;

  private View topScorerView;

  public TeamSeasonFragment_ViewBinding(final TeamSeasonFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is missing
    // from source or the view has another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // This row is both a field and a click target, so it is looked up once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.layout_next_match, "field 'layoutNext' and method 'onNextMatchClick'");
    target.layoutNext = Utils.castView(view, R.id.layout_next_match, "field 'layoutNext'", LinearLayout.class);
    nextMatchView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextMatchClick(v);
      }
    });
    target.layoutHomeRecentForm = Utils.findRequiredViewAsType(source, R.id.layout_home_recent_form, "field 'layoutHomeRecentForm'", LinearLayout.class);
    target.layoutRecentForm = Utils.findRequiredViewAsType(source, R.id.layout_recent_form, "field 'layoutRecentForm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_standings, "field 'layoutStandings' and method 'onStandingClick'");
    target.layoutStandings = Utils.castView(view, R.id.layout_standings, "field 'layoutStandings'", LinearLayout.class);
    standingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStandingClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_top_scorer, "field 'layoutTopScorer' and method 'onTopScorerClick'");
    target.layoutTopScorer = Utils.castView(view, R.id.layout_top_scorer, "field 'layoutTopScorer'", LinearLayout.class);
    topScorerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopScorerClick(v);
      }
    });
    target.tvCompetition = Utils.findRequiredViewAsType(source, R.id.tv_competition, "field 'tvCompetition'", TextView.class);
    target.tvOpposition = Utils.findRequiredViewAsType(source, R.id.tv_opposition, "field 'tvOpposition'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tv_venue, "field 'tvVenue'", TextView.class);
    target.tvStandingsCompetitions = Utils.findRequiredViewAsType(source, R.id.tv_standing_competition, "field 'tvStandingsCompetitions'", TextView.class);
    target.tvWon = Utils.findRequiredViewAsType(source, R.id.tv_won, "field 'tvWon'", TextView.class);
    target.tvDrawn = Utils.findRequiredViewAsType(source, R.id.tv_drawn, "field 'tvDrawn'", TextView.class);
    target.tvLost = Utils.findRequiredViewAsType(source, R.id.tv_lost, "field 'tvLost'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvScorerName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvScorerName'", TextView.class);
    target.tvGoals = Utils.findRequiredViewAsType(source, R.id.tv_goals, "field 'tvGoals'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamSeasonFragment target = this.target;
    // A second call throws rather than running on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are cleared, so the binding no longer
    // holds the fragment.
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views whose layout is gone.
    target.progressBar = null;
    target.layoutNext = null;
    target.layoutHomeRecentForm = null;
    target.layoutRecentForm = null;
    target.layoutStandings = null;
    target.layoutTopScorer = null;
    target.tvCompetition = null;
    target.tvOpposition = null;
    target.tvDate = null;
    target.tvVenue = null;
    target.tvStandingsCompetitions = null;
    target.tvWon = null;
    target.tvDrawn = null;
    target.tvLost = null;
    target.tvPoints = null;
    target.tvNo = null;
    target.tvScorerName = null;
    target.tvGoals = null;

    // Each listener calls into the fragment through target, so it is removed along with the stored
    // row.
    nextMatchView.setOnClickListener(null);
    nextMatchView = null;
    standingsView.setOnClickListener(null);
    standingsView = null;
    topScorerView.setOnClickListener(null);
    topScorerView = null;
  }
}
