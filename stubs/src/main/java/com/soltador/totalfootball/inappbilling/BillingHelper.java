// Stand-in for the app's Play billing helper, which talks to Google Play's in-app billing service;
// that service can't be had here. It answers unpaid: setup reports billing unavailable, and a
// purchase flow reports a failed purchase. Nothing makes a purchase succeed. Only what the app
// calls.
package com.soltador.totalfootball.inappbilling;

import android.app.Activity;
import android.content.Context;

public class BillingHelper {

    // Play billing's BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE.
    private static final int BILLING_UNAVAILABLE = 3;

    public BillingHelper(Context context, String key) {
    }

    public void startSetup(SetupListener listener) {
        listener.onSetupFinished(new Result(BILLING_UNAVAILABLE));
    }

    public void endAsyncOperation() {
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   PurchaseListener listener, String extraData) {
        listener.onPurchaseFinished(new Result(BILLING_UNAVAILABLE), null);
    }

    public void dispose() {
    }

    public interface SetupListener {
        void onSetupFinished(Result result);
    }

    public interface PurchaseListener {
        void onPurchaseFinished(Result result, Purchase purchase);
    }

    public interface Purchase {
        String getSku();
    }

    /**
     * A billing response code; 0 is success.
     */
    public static final class Result {
        private final int response;

        private Result(int response) {
            this.response = response;
        }

        public int getResponse() {
            return response;
        }

        public boolean isSuccess() {
            return response == 0;
        }

        public boolean isFailure() {
            return !isSuccess();
        }
    }
}
