/* Stand-in for an obfuscated Material class (the date picker dialog); only what MultiClickListener's merged role uses. */
package com.google.android.material.datepicker;

import android.widget.Button;

import com.google.android.material.internal.CheckableImageButton;

public abstract class w_2 {
    /** The confirm button. */
    public Button A;
    /** The input mode toggle. */
    public CheckableImageButton y;
    /** The input mode. */
    public int n;

    /** The date selector. */
    public abstract Selector d();

    /** Updates the toggle's description. */
    public abstract void j(CheckableImageButton toggle);

    /** Shows the picker for the input mode. */
    public abstract void i();

    public interface Selector {
        /** Whether the selection is complete. */
        boolean m();
    }
}
