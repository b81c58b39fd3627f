/* Stand-in for an obfuscated library class (a configuration); only what ResponseHandler's merged role uses. */
package a6;

public class c_2 {
    public static final c_2 DEFAULT = new c_2();
}
