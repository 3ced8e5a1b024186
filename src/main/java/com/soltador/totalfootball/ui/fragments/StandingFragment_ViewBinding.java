/*
 * Wires StandingFragment's spinner, list, empty text and progress bar from an inflated view and
 * routes spinner selections to the fragment. The constructor finds each required view and attaches
 * a selection listener; unbind clears the fields and detaches that listener, so the spinner stops
 * calling back into the fragment.
 */
package com.soltador.totalfootball.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;

public class StandingFragment_ViewBinding implements Unbinder {
  private StandingFragment target;

  private View spinnerView;

  public StandingFragment_ViewBinding(final StandingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'onItemSelected'");
    target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", Spinner.class);
    // spinnerView is kept separately because unbind nulls target.spinner but still needs the view
    // to remove the listener.
    spinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StandingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    target.spinner = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.progressBar = null;

    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
    spinnerView = null;
  }
}
