/* Stand-in for an obfuscated Play services class; only what library-internal files use. */
package com.google.android.gms.common.api;

public interface s_2 {
}
