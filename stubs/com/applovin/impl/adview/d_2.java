/* Stand-in for an obfuscated AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.adview;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.network.i_2;
import com.applovin.sdk.AppLovinPostbackListener;

public final class d_2 {
    public static void b(i_2 request, AppLovinPostbackListener listener, n_2 sdk) {
    }
}
