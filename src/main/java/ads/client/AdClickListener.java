package ads.client;

import android.os.IInterface;

/**
 * Binder interface told of ad clicks; it has no calls of its own.
 */
public interface AdClickListener extends IInterface {
}
