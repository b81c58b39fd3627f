/* Stand-in for an obfuscated Glide interface (a resource); only what ResponseHandler's merged role uses. */
package t;

public interface j0_2 {
    Object get();

    void recycle();
}
