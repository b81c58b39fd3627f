/* Stand-in for an obfuscated ExoPlayer interface (an extractor input); only what ResponseHandler's merged role uses. */
package h1;

import java.io.IOException;

public interface i_2 {
    /** Reads length bytes into target at offset. */
    boolean d(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
