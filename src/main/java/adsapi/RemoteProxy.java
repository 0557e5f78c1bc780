package adsapi;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Base for binder proxies: every request starts with the interface descriptor and goes to the
 * remote binder.
 */
public class RemoteProxy implements IInterface {
    private final String descriptor;
    private final IBinder remote;

    protected RemoteProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        // The receiving stub checks this token before reading any arguments.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    protected final Parcel transactForReply(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                // The request parcel is always recycled; the reply is recycled only on failure, so
                // the caller owns a returned reply.
                this.remote.transact(i, parcel, obtain, 0);
                // Rethrows an exception the remote side wrote into the reply.
                obtain.readException();
                return obtain;
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException leave here undeclared.
            throw sneakyThrow(thrown);
        }
    }

    protected final void transactOneway(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                // Both parcels are recycled here, as nothing is returned to the caller.
                obtain.recycle();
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
