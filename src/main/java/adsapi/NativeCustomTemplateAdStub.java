package adsapi;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class NativeCustomTemplateAdStub extends binder.BinderStub implements NativeCustomTemplateAd {
    public static NativeCustomTemplateAd asInterface(IBinder iBinder) {
        if (iBinder == null) return null;
        // A binder in the same process yields its local object, used directly; any other binder is
        // wrapped in a proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        if (queryLocalInterface instanceof NativeCustomTemplateAd) return (NativeCustomTemplateAd) queryLocalInterface;
        return new NativeCustomTemplateAdProxy(iBinder);
    }

    protected NativeCustomTemplateAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    // Codes as NativeCustomTemplateAdProxy sends them.
    @Override
    protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                IObjectWrapper api = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                boolean recorded = recordClick(api);
                reply.writeNoException();
                ParcelHelper.writeBoolean(reply, recorded);
                return true;
            }
            case 2: {
                String templateId = getTemplateId();
                reply.writeNoException();
                reply.writeString(templateId);
                return true;
            }
            case 3: {
                IObjectWrapper content = getMediaContent();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, content);
                return true;
            }
        }
        return false;
    }
}
