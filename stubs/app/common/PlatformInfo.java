/* Stand-in for a Firebase components class; only what library-internal files use. */
package app.common;

/** A named platform value. */
public final class PlatformInfo {
    public final String key;
    public final String value;

    public PlatformInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
