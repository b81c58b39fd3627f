/*
 * Stand-in for Material's TextInputLayout under the obfuscated members that the merged end-icon
 * click task (ActionRunnable's default case) reads: c holds the end icon views, g the end icon.
 */
package material.textfield;

import android.view.View;

public abstract class TextInputLayout {
    public EndIconViews c;

    public static class EndIconViews {
        public View g;
    }
}
