/* Stand-in for Play Billing's QueryProductDetailsParams.Product: id a, type b. */
package com.android.billingclient.api;

public final class w_2 {
    public final String a;
    public final String b;

    public w_2(v_2 builder) {
        a = builder.a;
        b = builder.b;
    }
}
