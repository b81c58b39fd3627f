/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk;

import java.lang.ref.WeakReference;

public class ContextHolder {
    public WeakReference<?> reference;

    public static void updateReference(ContextHolder holder, WeakReference<?> reference) {
        holder.reference = reference;
    }
}
