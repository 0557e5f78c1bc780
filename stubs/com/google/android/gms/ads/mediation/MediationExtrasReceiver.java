// Stand-in for the Google Mobile Ads SDK's MediationExtrasReceiver: marks an adapter that takes
// network extras.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
