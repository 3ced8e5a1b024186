/*
 * Settings screen with support, share, rate, more-apps and credits links, plus an in-app purchase
 * that removes ads. onCreate decides between two paths using the "key_ad_free" preference. Users
 * without the flag get billing set up, the purchase rows shown and ads loaded. setupBilling marks
 * billing ready once setup succeeds, and only then does the ad-free click start the purchase flow.
 * purchaseListener stores the flag and hides the ad views, and onDestroy disposes the billing
 * helper.
 */
package com.soltador.totalfootball.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.inappbilling.BillingHelper;
import com.soltador.totalfootball.model.AppPreferences;
import com.soltador.totalfootball.util.AdsHelper;
import com.soltador.totalfootball.util.AppUtils;
import com.soltador.totalfootball.util.SupportContacts;

public class SettingsActivity extends BaseActivity {
    private final String logTag = SettingsActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_ad_free)
    TextView tvAdFree;
    @BindView(R.id.tv_ad_free_holder)
    TextView tvAdFreeHolder;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ad_view)
    AdView adView;
    /**
     * Created only when the user is not ad-free, so it is null on the ad-free path and the
     * purchase click falls back to the error toast.
     */
    private BillingHelper billingHelper;
    /**
     * Becomes true only inside setupBilling's success callback; a failed setup leaves purchases
     * disabled for the life of this screen.
     */
    private boolean billingReady = false;
    /**
     * Handles the purchase result. Success with the ad-free SKU, and the "already owned" failure,
     * both have the same effect: the preference flag is saved and the purchase rows and banner are
     * hidden right away. Other failures and other SKUs change nothing.
     */
    BillingHelper.PurchaseListener purchaseListener = (result, info) -> {
        if (result.isFailure()) {
            // 7: the item is already owned
            if (result.getResponse() == 7) {
                Toast.makeText(this, getString(R.string.ad_free_success), Toast.LENGTH_SHORT).show();

                AppPreferences.getInstance().putBoolean("key_ad_free", true);
                tvAdFree.setVisibility(View.GONE);
                tvAdFreeHolder.setVisibility(View.GONE);
                adView.setVisibility(View.GONE);
            }
        } else {
            // The SKU compared here must match the one passed to launchPurchaseFlow, or a
            // successful purchase would not be recorded.
            if (info.getSku().equals("com.soccer.manunited.calendar.adfree")) {
                Toast.makeText(this, getString(R.string.ad_free_message), Toast.LENGTH_SHORT).show();

                AppPreferences.getInstance().putBoolean("key_ad_free", true);
                tvAdFree.setVisibility(View.GONE);
                tvAdFreeHolder.setVisibility(View.GONE);
                adView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ButterKnife.bind(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(R.string.menu_settings);
            }
            tintToolbar();
        }

        // The version label is built from a string literal in code, not read from the installed
        // package.
        tvVersion.setText(String.format(getString(R.string.version), "2.2"));

        // The preference flag chooses the path. Without it, the purchase rows are shown and both
        // banner and interstitial ads load. With it, only the purchase rows are hidden, and the
        // banner view keeps its layout visibility.
        if (!AppPreferences.getInstance().getBoolean("key_ad_free", false)) {
            setupBilling();
            tvAdFree.setVisibility(View.VISIBLE);
            tvAdFreeHolder.setVisibility(View.VISIBLE);

            AdsHelper.showBannerAd(adView);
            AdsHelper.showInterstitialAd();
        } else {
            tvAdFree.setVisibility(View.GONE);
            tvAdFreeHolder.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.tv_support)
    public void onFeedbackClick(View view) {
        // Builds a mail intent to the support addresses. The second setType call replaces
        // "text/plain", so only mail-capable apps match "message/rfc822".
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.feedback_about) + " " + getResources().getString(R.string.app_name));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, SupportContacts.SUPPORT_EMAILS);
        intent.putExtra(Intent.EXTRA_CC, new String[]{""});
        intent.setType("message/rfc822");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            AppController.getInstance().showMessage(getResources().getString(R.string.email_configured), getResources().getString(R.string.email_setup));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_share_app)
    public void onShareAppClick(View view) {
        AppUtils.share(this,
                String.format(getResources().getString(R.string.invitation_title), getString(R.string.app_name)),
                String.format(getResources().getString(R.string.invitation_message),
                        getResources().getString(R.string.app_name),
                        getResources().getString(R.string.web_link)));
    }

    @OnClick(R.id.tv_rate_app)
    public void onRateAppClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getResources().getString(R.string.web_link)));
        startActivity(intent);
    }

    @OnClick(R.id.tv_get_more_apps)
    public void onGetMoreAppsClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getResources().getString(R.string.publisher_link)));
        startActivity(intent);
    }

    @OnClick(R.id.tv_credits)
    public void onCreditsClick(View view) {
        Intent intent = new Intent(this, CreditsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_ad_free)
    public void onGoAdFreeClickClick(View view) {
        // Purchasing needs both a helper and a finished, successful setup. endAsyncOperation is
        // called on the helper just before the flow is launched with the ad-free SKU and
        // purchaseListener.
        if (billingHelper != null && billingReady) {
            billingHelper.endAsyncOperation();
            billingHelper.launchPurchaseFlow(this, "com.soccer.manunited.calendar.adfree", 10001, purchaseListener, getString(R.string.purchase_key));
        } else {
            Toast.makeText(this, getString(R.string.in_app_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Reuses the main menu resource but hides its search item, which has no use on this
        // screen.
        menu.findItem(R.id.action_search).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void tintToolbar() {
        int colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        int textColor = ContextCompat.getColor(this, android.R.color.white);
        if (toolbar != null) {
            toolbar.setBackgroundColor(colorPrimary);
            toolbar.setTitleTextColor(textColor);
            Drawable navIcon = toolbar.getNavigationIcon();
            if (navIcon != null) {
                Drawable tintedNavIcon = DrawableCompat.wrap(navIcon);
                DrawableCompat.setTint(tintedNavIcon.mutate(), textColor);
                toolbar.setNavigationIcon(tintedNavIcon);
            }
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                Drawable tintedOverflowIcon = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(tintedOverflowIcon.mutate(), textColor);
                toolbar.setOverflowIcon(tintedOverflowIcon);
            }
        }
    }

    private void setupBilling() {
        billingHelper = new BillingHelper(this, getString(R.string.purchase_key));
        // Setup completes through a callback, so billingReady can still be false if the user taps
        // the ad-free row right after the screen opens.
        billingHelper.startSetup(result -> {
            if (result.isSuccess()) {
                billingReady = true;
                Log.e(logTag, "In-app Billing is set up OK");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is disposed and dropped, so nothing from billing holds onto this activity
        // after it is destroyed.
        if (billingHelper != null) {
            billingHelper.dispose();
            billingHelper = null;
        }
    }
}
