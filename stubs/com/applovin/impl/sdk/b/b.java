/* Stand-in for an obfuscated AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.b;

import com.applovin.impl.sdk.ad.e_2;

public class b {
    public static void d(b target, e_2 ad, Runnable callback) {
    }
}
