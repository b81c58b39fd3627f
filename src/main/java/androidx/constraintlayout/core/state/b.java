package androidx.constraintlayout.core.state;

import com.android.billingclient.api.l_2;
import com.android.billingclient.api.u_2;

import java.util.List;

/**
 * Merged synthetic class: the purchases-updated listener of the billing clients that only check
 * the entitlement (kind 8 the restore client, kind 9 the splash client). They start no purchase
 * flow, so an update has nothing to act on.
 */
public final class b implements u_2 {
    /**
     * The callback never reads this; it only tells the two clients apart.
     */
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public void b(l_2 result, List purchases) {
    }
}
