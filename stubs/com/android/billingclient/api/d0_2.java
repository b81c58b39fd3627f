/* Stand-in for Play Billing's table of fixed BillingResults (obfuscated name). */
package com.android.billingclient.api;

public final class d0_2 {
    public static final l_2 a = of(0, "");
    public static final l_2 b = of(3, "Google Play In-app Billing API version is less than 9");
    public static final l_2 f = of(-2, "Client does not support extra params.");
    public static final l_2 g = of(5, "Invalid purchase token.");
    public static final l_2 j = of(-1, "Service connection is disconnected.");
    public static final l_2 k = of(-3, "Timeout communicating with service.");
    public static final l_2 l = of(-2, "Client does not support subscriptions.");
    public static final l_2 m = of(-2, "Client does not support multi-item purchases.");
    public static final l_2 n = of(-2, "Client does not support offer_id_token.");
    public static final l_2 o = of(-2, "Client does not support ProductDetails.");

    static l_2 of(int code, String message) {
        l_2 result = new l_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
