/* Stand-in for an obfuscated AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.a;

import android.view.View;

import java.util.List;

public class b {
    public static void f(b target, View view, List<?> views) {
    }

    public static void b(b target, String value, Runnable callback) {
    }
}
