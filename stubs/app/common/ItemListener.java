/* Stand-in for a library listener type (under this package's name); only what MultiTagAdapter's merged role uses. */
package app.common;

public interface ItemListener {
}
