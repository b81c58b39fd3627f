/* Stand-in for Facebook Audience Network's AdViewParentApi; only what MultiTagAdapter's merged role uses. */
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
