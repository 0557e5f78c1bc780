/*
 * Binder interface for querying an ad response: its id, the adapter class name, per-adapter
 * results, the loaded adapter and extras.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface ResponseInfo extends IInterface  {
    Bundle getExtras();

    AdapterResponseInfo getLoadedAdapterResponse();

    String getMediationAdapterClassName();

    String getResponseId();

    List getAdapterResponses();
}
