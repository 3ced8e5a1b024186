/*
 * ButterKnife binding for PlayerInfoActivity. The constructor finds each bound view by id under
 * the root view passed in and assigns it to the activity's package-visible field, including the
 * three header labels and the three value labels for age, height and weight. unbind clears those
 * same fields again and can succeed only once, since the stored target is dropped on the first
 * call.
 */
package com.soltador.totalfootball.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.NativeExpressAdView;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.ui.custom.EmptyRecyclerView;

public class PlayerInfoActivity_ViewBinding implements Unbinder {
  private PlayerInfoActivity target;

  /**
   * Every lookup is required. If a view id is missing from the layout, or its view is not of the
   * given class, the lookup fails with an exception naming the field, so the layout and the field
   * types must change together.
   */
  public PlayerInfoActivity_ViewBinding(PlayerInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", NativeExpressAdView.class);
    target.tvAgeHeader = Utils.findRequiredViewAsType(source, R.id.tv_age_header, "field 'tvAgeHeader'", TextView.class);
    target.tvHeightHeader = Utils.findRequiredViewAsType(source, R.id.tv_height_header, "field 'tvHeightHeader'", TextView.class);
    target.tvWeightHeader = Utils.findRequiredViewAsType(source, R.id.tv_weight_header, "field 'tvWeightHeader'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerInfoActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than null the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.adView = null;
    target.tvAgeHeader = null;
    target.tvHeightHeader = null;
    target.tvWeightHeader = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
  }
}
