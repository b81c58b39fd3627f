/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package check;

public final class Assertions {
    private Assertions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
