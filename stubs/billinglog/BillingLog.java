/* Stand-in for Play Billing's log-entry factory: the entry the client's logger (n_2.N) writes. */
package billinglog;

import com.android.billingclient.api.l_2;

public final class BillingLog {
    /** An entry for a failed operation: why, which operation, and the result. */
    public static String entry(int reason, int operation, l_2 result) {
        return "operation " + operation + " failed (" + reason + "): " + result.a + " " + result.b;
    }
}
