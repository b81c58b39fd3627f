/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package util;

import android.os.Build;

public final class PlatformInfo {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
