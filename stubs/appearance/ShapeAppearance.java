/* Stand-in for a Material-style shape drawing class; only what library-internal files use. */
package appearance;

public class ShapeAppearance {
}
