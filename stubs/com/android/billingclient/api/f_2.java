/*
 * Stand-in for Play Billing's BillingFlowParams.Builder: personalized-offer flag a, account ids b,
 * c, product params d, SKU details e, subscription update f.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public boolean a;
    public String b;
    public String c;
    public List d;
    public ArrayList e;
    public h_2 f = new h_2();

    public f_2() {
        // A new purchase: the subscription update needs no old purchase.
        f.c = true;
    }
}
