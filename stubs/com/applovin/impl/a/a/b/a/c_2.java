/* Stand-in for an obfuscated AppLovin class; only what MultiClickListener's merged role uses. */
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c_2 {
    /** The click handler of a view. */
    public static void a(c_2 owner, View view) {
    }
}
