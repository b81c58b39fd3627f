/* Stand-in for a Firebase components class; only what library-internal files use. */
package registry;

public class ComponentSpec {
    public final ComponentFactory factory;

    public ComponentSpec(ComponentFactory factory) {
        this.factory = factory;
    }
}
