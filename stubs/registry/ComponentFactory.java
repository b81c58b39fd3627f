/* Stand-in for a Firebase components class; only what library-internal files use. */
package registry;

import container.DependencyResolver;

public interface ComponentFactory {
    Object create(DependencyResolver resolver);
}
