/* Stand-in for a Play services module loader class; only what library-internal files use. */
package modules;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/** Hands on to Play services' DynamiteModule. */
public final class ModuleVersions {
    private ModuleVersions() {
    }

    public static int localVersion(Context context, String module) {
        return DynamiteModule.getLocalVersion(context, module);
    }

    public static int remoteVersion(Context context, String module, boolean forceStaging) {
        return DynamiteModule.getRemoteVersion(context, module);
    }
}
