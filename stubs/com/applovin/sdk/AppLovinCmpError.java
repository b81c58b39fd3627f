/* Stand-in for AppLovin's consent-flow error type. */
package com.applovin.sdk;

public interface AppLovinCmpError {
}
