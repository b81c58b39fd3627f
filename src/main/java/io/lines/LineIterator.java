/*
 * Adapts a LineSequence's reader to an Iterator that reads one line at a time. hasNext reads at
 * most one line ahead and buffers it in nextLine, and next hands that line out and clears the
 * buffer. The done flag latches at end of stream.
 */
package io.lines;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

import markers.MappedMarker;
import sequences.LineSequence;

public final class LineIterator implements Iterator, MappedMarker {

    public final LineSequence source;

    /**
     * Set once readLine returns null; from then on hasNext returns false without touching the
     * reader again.
     */
    public boolean done;

    public String nextLine;

    public LineIterator(LineSequence source) {
        this.source = source;
    }

    public final boolean hasNext() {
        try {
            if (this.done) {
                return false;
            }
            // A new line is read only when none is buffered, so calling hasNext repeatedly never
            // skips lines.
            if (this.nextLine == null) {
                BufferedReader bufferedReader = (BufferedReader) this.source.reader;
                String readLine = bufferedReader.readLine();
                this.nextLine = readLine;
                if (readLine == null) {
                    this.done = true;
                }
            }
            if (this.nextLine == null) {
                return false;
            }
            return true;
        } catch (Throwable thrown) {
            // Checked exceptions such as an IOException from readLine leave this method unwrapped,
            // even though hasNext declares none.
            throw rethrow(thrown);
        }
    }

    public final Object next() {
        if (hasNext()) {
            String str = this.nextLine;
            // Clearing the buffer makes the following hasNext read a fresh line instead of
            // returning the same one again.
            this.nextLine = null;
            Objects.requireNonNull(str);
            return str;
        }
        throw new NoSuchElementException();
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows checked exceptions (e.g. from readLine) unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
