/* Stand-in for an obfuscated Material class (an end icon); only what MultiClickListener's merged role uses. */
package com.google.android.material.textfield;

public abstract class k_2 {
    /** Handles the icon's click. */
    public abstract void u();
}
