/* Stand-in for an obfuscated Play services class; only what library-internal files use. */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.s_2;

public interface n_2 {
    Object i(s_2 result);
}
