/*
 * Client-side base for calls over an IBinder: subclasses build a request with createRequestParcel,
 * which writes the interface token, then pass it to transact.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected BinderProxy(IBinder b, String desc) {
        binder = b;
        descriptor = desc;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Recycles data in every case, so callers must not reuse it; the returned reply is the
     * caller's to recycle, and readException rethrows any exception the remote side wrote.
     */
    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    protected final Parcel createRequestParcel() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
