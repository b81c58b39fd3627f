/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package check;

public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
