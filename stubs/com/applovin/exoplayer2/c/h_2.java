/* Stand-in for an obfuscated AppLovin SDK class; only what library-internal files use. */
package com.applovin.exoplayer2.c;

public class h_2 {
}
