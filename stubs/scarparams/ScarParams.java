/* Stand-in for a Unity Ads (SCAR adapter) class; only what library-internal files use. */
package scarparams;

public class ScarParams {
    public final String value;

    public ScarParams(String value) {
        this.value = value;
    }
}
