/* Stand-in for AHBottomNavigation's item: title, icon and colour resources of one tab. */
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {
    public final int titleRes;
    public final int drawableRes;
    public final int colorRes;

    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }
}
