/*
 * Loader handed out when only the lightweight SDK is present. Every load request logs an error and
 * posts AdFailedNotifier to the main thread, so the owner's listener receives failure code 1
 * asynchronously.
 */
package ads.client;

final class FallbackAdLoader extends AdLoaderBase {
    final MobileAdsServiceStub owner;

    FallbackAdLoader(MobileAdsServiceStub owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void loadAd(AdRequestInfo request) {
        loadAdWithError(request, 1);
    }

    @Override
    public final void loadAdWithError(AdRequestInfo request, int error) {
        AdsLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting rather than calling directly means the failure arrives on the main thread after
        // loadAd has returned.
        MainThread.HANDLER.post(new AdFailedNotifier(this.owner));
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final String getCreativeId() {
        return null;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }
}
