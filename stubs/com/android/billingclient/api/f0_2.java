/* Stand-in for Play Billing's PendingPurchasesParams builder (obfuscated name). */
package com.android.billingclient.api;

public final class f0_2 {
    public boolean a;

    public f0_2(int kind) {
    }
}
