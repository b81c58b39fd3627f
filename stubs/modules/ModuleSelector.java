/* Stand-in for a Play services module loader class; only what library-internal files use. */
package modules;

import android.content.Context;

import com.google.android.material.internal.r_2;

public interface ModuleSelector {
    r_2 selectModule(Context context, String module, VersionLookup versions);
}
