/* Stand-in for an obfuscated Material class (the password toggle); only what MultiClickListener's merged role uses. */
package com.google.android.material.textfield;

import android.widget.EditText;

public abstract class w_2 {
    public EditText f;

    /** Refreshes the icon. */
    public abstract void q();
}
