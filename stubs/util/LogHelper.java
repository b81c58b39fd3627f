/* Stand-in for an ExoPlayer-style log helper; only what MultiTagAdapter's merged role uses. */
package util;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
