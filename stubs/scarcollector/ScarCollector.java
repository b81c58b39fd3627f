/* Stand-in for a Unity Ads (SCAR adapter) class; only what library-internal files use. */
package scarcollector;

import scarhandler.ScarHandler;

public class ScarCollector {
    public final ScarHandler handler;

    public ScarCollector(ScarHandler handler) {
        this.handler = handler;
    }
}
