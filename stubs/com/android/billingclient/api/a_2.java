/*
 * Stand-in for Play Billing's AcknowledgePurchaseParams (kind 1) and QueryPurchasesParams (kind 2)
 * builders under one obfuscated name; b is the purchase token or the product type.
 */
package com.android.billingclient.api;

public final class a_2 {
    public final int kind;
    public String b;

    public a_2(int kind) {
        this.kind = kind;
    }

    /** Builds the params: the builder serves as them. */
    public a_2 b() {
        return this;
    }
}
