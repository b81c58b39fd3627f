/* Stand-in for an obfuscated Material class (the calendar); only what SettingsClickListener's merged role uses. */
package com.google.android.material.datepicker;

public class s_2 {
    /** The selector mode, 1 or 2. */
    public int g;

    public void f(int selectorMode) {
        g = selectorMode;
    }
}
