/* Stand-in for Play Billing's shaded Guava Iterables (obfuscated name). */
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzz {
    /** getFirst: the first item, or fallback when empty. */
    public static Object zza(List items, Object fallback) {
        return items.isEmpty() ? fallback : items.get(0);
    }
}
