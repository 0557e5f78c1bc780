/*
 * Binder stub base for the native custom template ad interface, registered under its descriptor,
 * with the usual IBinder-to-interface conversion.
 */
package adsapi;

import android.os.IBinder;
import android.os.IInterface;

public abstract class NativeCustomTemplateAdStub extends binder.BinderStub implements NativeCustomTemplateAd {
    public static NativeCustomTemplateAd asInterface(IBinder iBinder) {
        if (iBinder == null) return null;
        // An implementation in the same process is returned directly; otherwise calls go through a
        // proxy over the binder.
        IInterface local = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        if (local instanceof NativeCustomTemplateAd) return (NativeCustomTemplateAd) local;
        return new NativeCustomTemplateAdProxy(iBinder);
    }

    protected NativeCustomTemplateAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }
}
