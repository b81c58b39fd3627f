/* Stand-in for Facebook Audience Network's DynamicLoader; only what ActionRunnable's merged role uses. */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.internal.api.MediaViewApi;

public interface DynamicLoader {
    MediaViewApi createMediaViewApi();
}
