/* Stand-in for an obfuscated AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class f_2 {
    public static void a(f_2 target, h_2 request, AppLovinPostbackListener listener) {
    }
}
