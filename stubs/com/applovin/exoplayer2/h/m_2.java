/* Stand-in for an obfuscated AppLovin SDK class; only what library-internal files use. */
package com.applovin.exoplayer2.h;

public class m_2 {
}
