/* Stand-in for a library helper class; only what MultiTagAdapter's merged role uses. */
package helpers;

public class AdapterHelper {
}
