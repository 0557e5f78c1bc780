/*
 * Opens a Play Billing connection in the constructor. When setup succeeds, it queries owned in-app
 * purchases. That query and onPurchasesUpdated both feed handlePurchases, which keeps only
 * PURCHASED entries, acknowledges the unacknowledged ones and posts the list to the listener.
 * Product detail responses and failed purchases are also posted through mainHandler, so listener
 * code runs on the main thread. status stays -1 until setup finishes, so getStatus tells callers
 * whether queries and purchase flows can be expected to work. release ends the connection.
 */
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Connects to the Play Billing service, reports the owned purchases to the listener and runs the
 * product queries and purchase flows. Every callback reaches the listener on the main thread.
 */
public class MainPresenter implements PurchasesUpdatedListener {
    private static final String TAG = "MainPresenter";
    private final Activity activity;
    private final BillingManager.BillingUpdatesListener listener;
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whatever thread the
     * billing library calls back on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BillingClient billingClient;
    /**
     * -1 until the setup finishes, then the setup's response code.
     */
    private volatile int status = -1;

    public MainPresenter(Activity activity, BillingManager.BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;
        // setListener(this) routes purchase results to onPurchasesUpdated. Pending purchases are
        // allowed, but handlePurchases skips them until they become PURCHASED.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Stored before the check so getStatus also reports failing setup codes, not only
                // OK.
                status = billingResult.getResponseCode();
                if (status == BillingClient.BillingResponseCode.OK) {
                    // Reports purchases owned before this session without waiting for a new
                    // purchase.
                    queryPurchases();
                } else {
                    Log.w(TAG, "Billing setup failed: " + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // No reconnect is attempted here, and status keeps the setup code after a
                // disconnect.
                Log.w(TAG, "Billing service disconnected");
            }
        });
    }

    public int getStatus() {
        return status;
    }

    public void release() {
        billingClient.endConnection();
    }

    private void queryPurchases() {
        // Only the INAPP product type is queried, so subscriptions never reach the listener.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP).build(),
                (billingResult, purchases) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        handlePurchases(purchases);
                    } else {
                        Log.w(TAG, "Purchase query failed: " + billingResult.getResponseCode());
                    }
                });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A null list with OK, or any other response code, including a user cancelling, ends in
        // onPurchaseFailed.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        } else {
            Log.w(TAG, "Purchase failed: " + billingResult.getResponseCode());
            mainHandler.post(listener::onPurchaseFailed);
        }
    }

    /**
     * Reports only the PURCHASED purchases, and acknowledges those not acknowledged yet.
     */
    private void handlePurchases(List<Purchase> purchases) {
        // A new list per call, captured by the posted lambda. Even when every purchase is pending,
        // the listener still gets the empty list.
        final List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            owned.add(purchase);
            if (!purchase.isAcknowledged()) {
                // The acknowledge result is only logged; the purchase is reported as owned either
                // way.
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build(),
                        result -> Log.d(TAG, "Acknowledge result: " + result.getResponseCode()));
            }
        }
        // Posted once after the loop, so the listener sees the whole filtered set in one call.
        mainHandler.post(() -> listener.onPurchasesUpdated(owned));
    }

    /**
     * Queries a single product of the given BillingClient.ProductType and delivers the library's
     * result and details list on the main thread.
     */
    public void queryProductDetailsAsync(String type, String productId, ProductDetailsResponseListener responseListener) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(type).build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (billingResult, details) ->
                mainHandler.post(() -> responseListener.onProductDetailsResponse(billingResult, details)));
    }

    /**
     * productDetails is expected to come from queryProductDetailsAsync; the outcome arrives later
     * in onPurchasesUpdated.
     */
    public void launchPurchaseFlow(ProductDetails productDetails) {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails).build()))
                .build();
        // A flow that cannot start is reported by the library through onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, params);
    }
}
