/*
 * Carries an ad error's code, message and domain across a binder as a SafeParcelable, and turns it
 * into the SDK's LoadAdError for app code.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An ad error written as tagged fields 1 to 3 (code, message, domain), matching
 * AdErrorInfoParcelCreator.
 */
public final class AdErrorInfo extends AbstractSafeParcelable {
    /**
     * Parcel finds the reader through this static field, so the name CREATOR and its static final
     * form must stay.
     */
    public static final Parcelable.Creator<AdErrorInfo> CREATOR = new AdErrorInfoParcelCreator();
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /**
     * Builds a new LoadAdError from the three stored values each time it is called.
     */
    public LoadAdError asLoadAdError() {
        return new LoadAdError(this.code, this.message, this.domain);
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // The header is opened first so finishObjectHeader can fill in the total length once all
        // fields are written; a null message or domain is left out, not written as null.
        int headerStart = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, this.code);
        SafeParcelWriter.writeString(p, 2, this.message, false);
        SafeParcelWriter.writeString(p, 3, this.domain, false);
        SafeParcelWriter.finishObjectHeader(p, headerStart);
    }
}
