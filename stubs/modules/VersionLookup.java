/* Stand-in for a Play services module loader class; only what library-internal files use. */
package modules;

import android.content.Context;

public interface VersionLookup {
    int getLocalVersion(Context context, String module);

    int getRemoteVersion(Context context, String module, boolean forceStaging);
}
