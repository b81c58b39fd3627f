/* Stand-in for an obfuscated library runnable that settles a BottomSheetBehavior; only what ActionRunnable's merged role uses. */
package com.google.android.gms.common.api.internal;

public abstract class v_2 {
    /** The target state. */
    public int b;
    /** Whether a settle is posted. */
    public boolean c;
    /** The BottomSheetBehavior. */
    public Object e;

    /** Continues settling towards state. */
    public abstract void d(int state);
}
