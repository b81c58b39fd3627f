/* Stand-in for an obfuscated Glide class (a bytes resource); only what ResponseHandler's merged role uses. */
package a0;

import t.j0_2;

public class b0_2 implements j0_2 {
    private final byte[] bytes;

    public b0_2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }
}
