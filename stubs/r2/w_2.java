/* Stand-in for an obfuscated ExoPlayer class (a byte buffer); only what ResponseHandler's merged role uses. */
package r2;

public class w_2 {
    public byte[] a;

    public w_2(int size) {
        a = new byte[size];
    }
}
