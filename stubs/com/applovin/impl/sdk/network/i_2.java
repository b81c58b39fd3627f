/* Stand-in for an obfuscated AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.network;

public class i_2 {
}
