/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package util;

import android.os.Build;

public final class Platform {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final int SDK_INT = sdkVersion;

    private Platform() {
    }
}
