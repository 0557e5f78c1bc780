package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Hands out the billing presenter, so a screen can query products and start a purchase.
 */
public interface BillingManager {
    MainPresenter getPresenter();

    /**
     * Receives the owned purchases after each update, and failed purchase attempts.
     */
    interface BillingUpdatesListener {
        void onPurchasesUpdated(List<Purchase> purchases);

        void onPurchaseFailed();
    }
}
