/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayFailed(String error);
}
