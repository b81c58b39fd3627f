/* Stand-in for a shaded Guava list helper that the inlined billing code touches for its class init. */
package lists;

public final class ListSupport {
    public static int state;
}
