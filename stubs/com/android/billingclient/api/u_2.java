/* Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated name). */
package com.android.billingclient.api;

import java.util.List;

public interface u_2 {
    /** The outcome of a purchase flow; purchases may be null. */
    void b(l_2 result, List purchases);
}
