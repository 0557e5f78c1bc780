package adsapi;

import android.content.Intent;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Offline ad utilities; OfflineUtilsProxy sends startIntent as code 1, logOfflineEvent as 2 and
 * refresh as 3.
 */
public interface IOfflineUtils extends IInterface {
    void startIntent(Intent intent);

    void logOfflineEvent(IObjectWrapper api, String first, String second);

    void refresh();
}
