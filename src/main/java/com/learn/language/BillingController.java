/*
 * Connects purchase updates from BillingManager to MainActivity: the inner listener records the
 * premium flag in PrefsStore, then has the activity refresh its menu on the UI thread. Purchase
 * failures are passed straight to the activity's handlePurchaseFailure.
 */
package com.learn.language;

import android.util.Log;

import billing.BillingManager;

import com.android.billingclient.api.Purchase;

import app.lesson.PrefsStore;

import java.util.List;

public class BillingController {
    private final MainActivity mainActivity;
    private final PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener();

    public BillingController(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public PurchaseUpdateListener getPurchaseListener() {
        return purchaseListener;
    }

    /**
     * Receives purchase updates and stores whether the premium purchase is owned.
     */
    class PurchaseUpdateListener implements BillingManager.BillingUpdatesListener {
        /**
         * Private constructor, so the only instance is the one created for the purchaseListener
         * field.
         */
        private PurchaseUpdateListener() {}

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            Log.d("MainViewController", "onPurchasesUpdated " + purchases.size());
            final PrefsStore prefs = PrefsStore.getInstance(mainActivity);
            // An empty list clears premium; a non-empty list only ever sets it to true, so one
            // with no premium product leaves the stored flag unchanged.
            if (purchases.size() == 0) {
                prefs.setPremium(false);
            } else {
                for (Purchase purchase : purchases) {
                    // Only the first product id of each purchase is compared, so each purchase
                    // must carry at least one product.
                    if ("premium".equals(purchase.getProducts().get(0))) {
                        Log.d("MainViewController", "You are Premium! Congratulations!!!");
                        prefs.setPremium(true);
                    }
                }
            }
            // Runs after either branch, on the UI thread through runOnUiThread, so the menu
            // matches the flag just stored.
            mainActivity.runOnUiThread(mainActivity::refreshProMenu);
        }

        @Override
        public void onPurchaseFailed() {
            mainActivity.handlePurchaseFailure();
        }
    }

}
