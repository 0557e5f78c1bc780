/*
 * Exposes the swipe-refresh layout's view id as one public constant.
 */
package app.ids;

import com.garmedor.learnhindi.R;

public final class ResourceIds {

    public static final int resourceId = R.id.swipe_refresh_layout;
}
