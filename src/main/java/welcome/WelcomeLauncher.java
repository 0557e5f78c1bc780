/*
 * Starts a welcome flow activity for result with request code 1, which the calling activity's
 * onActivityResult acts on.
 */
package welcome;

import android.app.Activity;
import android.content.Intent;

public class WelcomeLauncher {

    public static final int REQUEST_CODE = 1;

    private final Activity activity;
    private final Class<? extends Activity> welcomeActivity;

    public WelcomeLauncher(Activity activity, Class<? extends Activity> welcomeActivity) {
        this.activity = activity;
        this.welcomeActivity = welcomeActivity;
    }

    public void show() {
        activity.startActivityForResult(new Intent(activity, welcomeActivity), REQUEST_CODE);
    }
}
