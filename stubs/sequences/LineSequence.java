/* Stand-in for a Kotlin runtime helper; only what library-internal files use. */
package sequences;

import java.io.BufferedReader;

/** The lines of a reader. */
public class LineSequence {
    public final BufferedReader reader;

    public LineSequence(BufferedReader reader) {
        this.reader = reader;
    }
}
