/* Stand-in for an obfuscated library class, built from a count and a c_2; only what ResponseHandler's merged role uses. */
package a6;

public class a_2 {
    public final int value;
    public final c_2 base;

    public a_2(int value, c_2 base) {
        this.value = value;
        this.base = base;
    }
}
