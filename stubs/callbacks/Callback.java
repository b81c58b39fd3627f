/* Stand-in for a library callback interface that MultiTagAdapter's merged role implements. */
package callbacks;

public interface Callback {
}
