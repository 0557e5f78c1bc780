/*
 * Callbacks for a lost billing-service connection and for each returned billing result.
 */
package app.billing;

public interface BillingListener {
    void onBillingServiceDisconnected();
    void onBillingResult(com.android.billingclient.api.BillingResult billingResult);
}
