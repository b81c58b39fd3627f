/* Stand-in for Play Billing's internal helper (obfuscated name): logging and reply bundles. */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    /** Logs a warning. */
    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs a warning with its cause. */
    public static void zzk(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    /** The bundle's RESPONSE_CODE: 0 when absent, 6 (error) when unreadable. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzj(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        return code == null ? 0 : code instanceof Integer ? (Integer) code : 6;
    }

    /** The bundle's DEBUG_MESSAGE, or "". */
    public static String zzf(Bundle bundle, String tag) {
        Object message = bundle == null ? null : bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
