/* Stand-in for the Google Mobile Ads reward; only what library-internal files use. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
