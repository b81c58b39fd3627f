/* Stand-in for a Firebase components class; only what library-internal files use. */
package app.common;

public interface PlatformInfoProvider {
}
