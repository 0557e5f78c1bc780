package ads.client;

import android.os.RemoteException;

/**
 * Told when an ad load fails, with the error code.
 */
public interface AdLoaderListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
