/*
 * Base for binder client proxies: holds the remote binder and descriptor, hands out request
 * parcels stamped with that descriptor, and runs synchronous transactions that always recycle the
 * request parcel.
 */
package adsapi;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteProxy implements IInterface {
    private final String descriptor;
    private final IBinder remote;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    protected final Parcel transactForReply(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // readException rethrows any exception the remote side wrote into the reply, so
                // only a clean reply is returned, and the caller then owns it and must recycle it.
                this.remote.transact(code, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                // On failure the reply is recycled here because the caller never receives it.
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException leave unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    protected final void transactWithoutResult(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
