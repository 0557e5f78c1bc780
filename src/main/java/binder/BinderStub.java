/*
 * Server-side base for incoming binder calls: onTransact checks each request and hands it to
 * dispatchTransact, which subclasses override to decode and answer each code.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are framework codes that Binder tries first; user
        // codes must carry this stub's interface token.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return  dispatchTransact(code, data, reply, flags);
    }

    /**
     * Returning false reports the code as unknown.
     */
    protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
