/* Stand-in for an obfuscated object constructor; only what library-internal files use. */
package com.google.api.client.util;

public interface z_2 {
    Object w();
}
