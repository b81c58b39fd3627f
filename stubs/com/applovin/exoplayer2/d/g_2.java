/* Stand-in for an obfuscated AppLovin SDK class; only what library-internal files use. */
package com.applovin.exoplayer2.d;

public interface g_2 {
    class a_2 {
        public static void a(a_2 dispatcher, g_2 listener, Exception error) {
        }
    }
}
