/* Stand-in for a Glide-style loader factory registry; only what MultiTagAdapter's merged role uses. */
package model;

public class FactoryRegistry {
}
