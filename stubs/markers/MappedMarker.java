/* Stand-in for a Kotlin runtime helper; only what library-internal files use. */
package markers;

public interface MappedMarker {
}
