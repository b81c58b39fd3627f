/*
 * Stand-in for Play Billing's BillingFlowParams: flag a, account ids b, c, subscription update d,
 * product params e, SKU details f, personalized-offer flag g.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public boolean a;
    public String b;
    public String c;
    public i_2 d;
    public List e;
    public ArrayList f;
    public boolean g;
}
