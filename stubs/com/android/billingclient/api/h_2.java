/*
 * Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams.Builder: replacement
 * modes a, b; c set for a flow that replaces nothing; old purchase token d; external id e.
 */
package com.android.billingclient.api;

public final class h_2 {
    public int a;
    public int b;
    public boolean c;
    public String d;
    public String e;
}
