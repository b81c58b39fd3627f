/*
 * Stand-in for Material's Snackbar under its obfuscated name, as the merged snackbar action
 * wrapper (BannerClickListener kind 1) uses it.
 */
package notice;

public abstract class NoticeBar extends BaseNoticeBar {
    public static final int[] BUTTON_STYLE_ATTRS = {com.google.android.material.R.attr.snackbarButtonStyle};
}
