/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
