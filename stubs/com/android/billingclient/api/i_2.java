/* Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (obfuscated name). */
package com.android.billingclient.api;

public final class i_2 {
    public int a;
    public int b;
    public String c;
    public String d;
}
