/* Stand-in for a Firebase components class; only what library-internal files use. */
package platform;

import app.common.PlatformInfoProvider;

/** Reads one platform value: 0 target SDK, 1 min SDK, 2 device type, else installer. */
public class PlatformInfoReader implements PlatformInfoProvider {
    public final int kind;

    public PlatformInfoReader(int kind) {
        this.kind = kind;
    }
}
