/* Stand-in for the synthetic marker type that Play Billing's builder constructors take. */
package shared;

public final class BuilderMarker {
    private BuilderMarker() {
    }
}
