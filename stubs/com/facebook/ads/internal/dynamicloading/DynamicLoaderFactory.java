/* Stand-in for Facebook Audience Network's DynamicLoaderFactory; only what ActionRunnable's merged role uses. */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    /** The SDK's code that a loader would load is not part of this build. */
    public static DynamicLoader makeLoader(Context context) {
        // Always throws; the real factory returns a loader for the SDK.
        throw new UnsupportedOperationException("Audience Network SDK not present");
    }
}
