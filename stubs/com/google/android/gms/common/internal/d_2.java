/* Stand-in for an obfuscated Play services interface (connection progress callbacks); only what MultiTagAdapter's merged role uses. */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public interface d_2 {
    void a(ConnectionResult result);
}
