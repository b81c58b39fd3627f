/* Stand-in for a Unity Ads (SCAR adapter) class; only what library-internal files use. */
package scarhandler;

import scarparams.ScarParams;

public class ScarHandler {
    public final ScarParams params;

    public ScarHandler(ScarParams params) {
        this.params = params;
    }
}
