/*
 * Stand-in for the host's launcher hook, called when the app starts. The host here is
 * Robolectric, which needs nothing at that point.
 */
package app.host;

import android.app.Activity;

public class AppLauncher {

    public static void start(Activity activity) {
    }
}
