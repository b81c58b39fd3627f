/* Stand-in for Play Billing's BillingResult (obfuscated name): a response code and its message. */
package com.android.billingclient.api;

public final class l_2 {
    public int a;
    public String b = "";
}
