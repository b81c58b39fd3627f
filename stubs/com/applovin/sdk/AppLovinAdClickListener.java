/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
