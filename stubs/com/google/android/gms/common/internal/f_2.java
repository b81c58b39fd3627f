/* Stand-in for an obfuscated Play services class (a GMS client); only what MultiTagAdapter's merged role uses. */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class f_2 {
    public BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener;

    public abstract void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes);

    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    /** The client's connection-failed listener, or null. */
    public static BaseGmsClient.BaseOnConnectionFailedListener zzc(f_2 client) {
        return client.connectionFailedListener;
    }
}
