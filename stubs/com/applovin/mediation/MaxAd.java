/* Stand-in for AppLovin MAX's loaded-ad type. */
package com.applovin.mediation;

public interface MaxAd {
}
