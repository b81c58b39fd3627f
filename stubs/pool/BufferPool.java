/* Stand-in for a Glide-style array pool; only what MultiTagAdapter's merged role uses. */
package pool;

public interface BufferPool {
    <T> T obtain(Class<T> arrayClass, int size);

    void release(Object array);
}
