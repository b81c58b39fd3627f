/* Stand-in for Facebook Audience Network's AdView; only what MultiTagAdapter's merged role uses. */
package com.facebook.ads;

import android.content.res.Configuration;

public class AdView {
    /** Accessor for the view's inherited onConfigurationChanged. */
    public static void access$001(AdView adView, Configuration configuration) {
    }
}
