/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.mediation;

public interface MaxAdReviewListener {
    void onCreativeIdGenerated(String creativeId, MaxAd ad);
}
