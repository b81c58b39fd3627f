/* Stand-in for an ExoPlayer-style extractor input; only what MultiTagAdapter's merged role uses. */
package extractor;

import java.io.IOException;

public interface MediaInput {
    void peekFully(byte[] target, int offset, int length) throws IOException;

    void advancePeek(int length) throws IOException;

    void resetPeek();
}
