/* Stand-in for SafeDK's instrumentation hook on the application's start: nothing to do. */
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
