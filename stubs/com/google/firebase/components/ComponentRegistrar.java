/* Stand-in for a Firebase components class; only what library-internal files use. */
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<?> getComponents();
}
