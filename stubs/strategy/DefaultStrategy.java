/* Stand-in for a Kotlin runtime helper; only what library-internal files use. */
package strategy;

public class DefaultStrategy implements Strategy {
}
