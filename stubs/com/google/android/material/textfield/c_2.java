/* Stand-in for an obfuscated Material class (the clear-text end icon); only what MultiClickListener's merged role uses. */
package com.google.android.material.textfield;

import android.widget.EditText;

public abstract class c_2 {
    public EditText i;

    /** Refreshes the icon. */
    public abstract void q();
}
