/* Stand-in for an ExoPlayer-style platform class; only what ConnectivityReceiver's merged role uses. */
package core;

import android.os.Build;

public final class SystemInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private SystemInfo() {
    }
}
