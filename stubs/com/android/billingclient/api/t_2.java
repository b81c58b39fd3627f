/* Stand-in for Play Billing's PurchasesResponseListener (obfuscated name). */
package com.android.billingclient.api;

import java.util.List;

public interface t_2 {
    /** The answer to a purchase query: never null. */
    void a(l_2 result, List purchases);
}
