/* Stand-in for an obfuscated ironSource class; only what BannerClickListener's merged role uses. */
package com.ironsource.sdk.k;

import android.view.View;

public class e_2 {
    /** The click handler of a view. */
    public static void b(e_2 owner, b payload, View view) {
    }

    public static class b {
    }
}
