/* Stand-in for a Firebase components class; only what library-internal files use. */
package components;

import java.util.Set;

import registry.ComponentFactory;

public class ComponentSpec extends registry.ComponentSpec {
    public final String name;
    public final Set<?> interfaces;
    public final Set<?> dependencies;
    public final int instantiation;
    public final int type;
    public final Set<?> events;

    public ComponentSpec(String name, Set<?> interfaces, Set<?> dependencies, int instantiation,
            int type, ComponentFactory factory, Set<?> events) {
        super(factory);
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.events = events;
    }
}
