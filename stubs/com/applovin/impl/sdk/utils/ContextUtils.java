/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public final class ContextUtils {
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
