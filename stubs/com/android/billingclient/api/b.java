/* Stand-in for an obfuscated library class (an extractor holder); only what ActionRunnable's merged role uses. */
package com.android.billingclient.api;

public class b {
    public Object b;
    /** The extractor, or null once released. */
    public Object d;
}
