/* Stand-in for a Firebase components class; only what library-internal files use. */
package wrappers;

import app.common.PlatformInfoComponent;

import components.ComponentSpec;

import container.DependencyResolver;

import registry.ComponentFactory;

/** The name SwitchingFactory gives to PlatformInfoComponent's wrapper role; hands on to it. */
public final class WrappedComponentFactory implements ComponentFactory {
    private final PlatformInfoComponent delegate;

    public WrappedComponentFactory(String name, ComponentSpec spec, int kind) {
        delegate = new PlatformInfoComponent(name, spec, kind);
    }

    @Override
    public Object create(DependencyResolver resolver) {
        return delegate.create(resolver);
    }
}
