/* Stand-in for Play Billing's shaded Guava Preconditions (obfuscated name). */
package com.google.android.gms.internal.play_billing;

public final class zzm {
    /** checkNotNull with a message. */
    public static Object zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
