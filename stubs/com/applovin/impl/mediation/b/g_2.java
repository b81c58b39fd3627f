/* Stand-in for an obfuscated AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.mediation.b;

public class g_2 {
    public static class a_2 {
    }
}
