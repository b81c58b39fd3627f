/* Stand-in for a Unity Ads (SCAR adapter) ad-load record; only what library-internal files use. */
package android.support.v4.media;

/**
 * Holds the loaded ad (b_3), the request (c) and the adapter (d).
 */
public final class i_2 {
    public Object b_3;
    public Object c;
    public Object d;
}
