/* Stand-in for an obfuscated AppLovin class; only what MultiClickListener's merged role uses. */
package com.applovin.impl.a.a;

import android.view.View;

public class a_2 {
    /** The click handler of a view. */
    public static void e(a_2 owner, View view) {
    }
}
