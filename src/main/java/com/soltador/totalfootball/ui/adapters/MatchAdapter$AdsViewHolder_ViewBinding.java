/*
 * Wires an ad row holder to its inflated view: the constructor looks up the banner by id and
 * stores it in the holder, and unbind clears it again, so each binding can be undone exactly once.
 */
package com.soltador.totalfootball.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.soccer.manunited.calendar.R;

public class MatchAdapter$AdsViewHolder_ViewBinding implements Unbinder {
  private MatchAdapter.AdsViewHolder target;

  @UiThread
  public MatchAdapter$AdsViewHolder_ViewBinding(MatchAdapter.AdsViewHolder target, View source) {
    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAdapter.AdsViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
  }
}
