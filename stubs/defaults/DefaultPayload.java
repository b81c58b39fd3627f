/* Stand-in for a Unity Ads (SCAR adapter) class; only what library-internal files use. */
package defaults;

public class DefaultPayload {
}
