/*
 * Stand-in for Play Billing's ProductDetailsResponseListener. The first commit does not name it;
 * the method takes the name and shape the app's listener gives it.
 */
package com.android.billingclient.api;

import java.util.ArrayList;

public interface s_2 {
    /**
     * Unlike the real listener, no BillingResult comes with the list.
     */
    void handleProductDetails(ArrayList<r_2> products);
}
