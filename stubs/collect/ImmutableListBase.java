/* Stand-in for shaded Guava's ImmutableList base; the inlined billing code reads it for class init. */
package collect;

public class ImmutableListBase {
    public static int DEFAULT_VALUE;
}
