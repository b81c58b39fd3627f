/* Stand-in for a Chartboost SDK class; only what library-internal files use. */
package com.chartboost.sdk.callbacks;

public interface AdCallback {
}
