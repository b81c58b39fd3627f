/* Stand-in for a Kotlin runtime helper; only what library-internal files use. */
package init;

public final class Initializer {
    public static boolean initialized;

    private Initializer() {
    }

    public static synchronized void ensureInitialized() {
        initialized = true;
    }
}
