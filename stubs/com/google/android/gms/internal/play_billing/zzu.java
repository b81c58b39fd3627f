/* Stand-in for Play Billing's shaded Guava ImmutableList (obfuscated name). */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {
    /** copyOf. */
    public static List zzj(Collection items) {
        // Null items are kept here; Guava's copyOf throws on them.
        return Collections.unmodifiableList(new ArrayList(items));
    }

    /** of(): empty. */
    public static List zzk() {
        return Collections.emptyList();
    }
}
