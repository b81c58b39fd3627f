/* Stand-in for Play Billing's BillingClientStateListener (obfuscated name). */
package com.android.billingclient.api;

public interface e_2 {
    void onBillingServiceDisconnected();

    /** Setup finished with this result. */
    void r(l_2 result);
}
