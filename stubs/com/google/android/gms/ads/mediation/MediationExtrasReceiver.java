// Stand-in for the Google Mobile Ads SDK's MediationExtrasReceiver: an adapter taking extras.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
