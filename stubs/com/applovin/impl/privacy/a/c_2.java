/* Stand-in for an obfuscated AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.privacy.a;

import android.app.Activity;

public class c_2 {
    public static void f(c_2 target, Activity activity, a_2 listener) {
    }

    public static class a_2 {
    }
}
