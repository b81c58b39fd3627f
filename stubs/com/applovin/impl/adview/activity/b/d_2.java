/* Stand-in for an obfuscated AppLovin class; only what BottomSheetClickListener's merged role uses. */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.n_2;

public class d_2 {
    /** The click handler of a view. */
    public static void v(d_2 owner, Activity activity, n_2 sdk, View view) {
    }
}
