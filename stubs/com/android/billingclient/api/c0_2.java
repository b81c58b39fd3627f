/* Stand-in for an obfuscated Play Billing class (the service connection); only what ActionRunnable's merged role uses. */
package com.android.billingclient.api;

public abstract class c0_2 {
    /** The billing client this connection serves. */
    public d_2 c;

    /** Reports a setup result to the connection's listener. */
    public abstract void a(l_2 result);
}
