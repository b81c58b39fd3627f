/*
 * Stand-in under the obfuscated name of Material's BottomSheetDialog, only for its merged
 * touch-outside handler (SettingsClickListener kind 3): the real dialog, with the flags it reads.
 */
package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FontSizeBottomSheet extends BottomSheetDialog {

    /**
     * The dialog's own setters never change these copies.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public FontSizeBottomSheet(Context context) {
        super(context);
    }
}
