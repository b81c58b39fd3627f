/* Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder: id a, type b. */
package com.android.billingclient.api;

public final class v_2 {
    public String a;
    public String b;
}
