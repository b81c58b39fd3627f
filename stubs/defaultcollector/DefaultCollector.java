/* Stand-in for a Unity Ads (SCAR adapter) class; only what library-internal files use. */
package defaultcollector;

import com.bumptech.glide.g_2;

public class DefaultCollector {
    public final g_2 adapter;

    public DefaultCollector(g_2 adapter) {
        this.adapter = adapter;
    }
}
