/* Stand-in for a Firebase components class; only what library-internal files use. */
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /** The value with spaces and slashes made underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
