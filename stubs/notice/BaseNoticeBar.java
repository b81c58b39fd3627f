/*
 * Stand-in for Material's BaseTransientBottomBar under its obfuscated name, as the merged
 * snackbar action wrapper (BannerClickListener kind 1) uses it.
 */
package notice;

public abstract class BaseNoticeBar {

    /** Dismisses the bar, reporting the given dismiss event. */
    public abstract void dismissWithEvent(int event);
}
