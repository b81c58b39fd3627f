/* Stand-in for an obfuscated Glide class; only what library-internal files use. */
package com.bumptech.glide.manager;

import android.app.Activity;

public interface g_2 {
    void g(Activity activity);
}
