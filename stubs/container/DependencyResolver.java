/* Stand-in for a Firebase components class; only what library-internal files use. */
package container;

public interface DependencyResolver {
    <T> T get(Class<T> type);
}
