/*
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener. The first commit does not name
 * it; the method takes the name the app's listener gives it.
 */
package com.android.billingclient.api;

public interface b_2 {
    void handleAckResult(l_2 result);
}
