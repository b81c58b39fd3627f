package com.privavan.privavan.app.layout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * In charge of handling the behaviour of selecting Bottom Nav Tabs
 */
public final class TabSelectedListener implements AHBottomNavigation.OnTabSelectedListener
{
    public final MainActivity activity;
    public TabSelectedListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTabSelected(final int position, final boolean wasSelected)
    {
        // Reselecting the current tab also calls selectTab. Returning true marks the tab as
        // selected.
        activity.selectTab(position);

        return true;
    }
}
