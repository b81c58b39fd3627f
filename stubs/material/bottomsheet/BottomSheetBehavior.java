/*
 * Stand-in for Material's BottomSheetBehavior under the obfuscated members that the merged
 * settle task (ActionRunnable case 19) uses: M the drag helper, L the state, r(int) the internal
 * state setter. The real members are not public.
 */
package material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public abstract class BottomSheetBehavior {
    public ViewDragHelper M;
    public int L;

    public abstract void r(int state);
}
