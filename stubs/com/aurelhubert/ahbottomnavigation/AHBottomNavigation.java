/*
 * Stand-in for AHBottomNavigation: a row of tabs, one per item, each a badge above the item's
 * icon and title. The selected tab's title takes the accent colour. Tapping a tab, or
 * setCurrentItem, asks the listener, and the tab is selected if it agrees.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AHBottomNavigation extends LinearLayout {
    /** The library's default colour of unselected titles. */
    private static final int INACTIVE_COLOR = 0xFF747474;
    private int accentColor = Color.BLACK;
    private int currentItem;
    private OnTabSelectedListener listener;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        TextView badge = new TextView(context);
        badge.setVisibility(GONE);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(item.titleRes);
        title.setCompoundDrawablesWithIntrinsicBounds(0, item.drawableRes, 0, 0);
        tab.addView(badge);
        tab.addView(title);
        int position = getChildCount();
        tab.setOnClickListener(v -> setCurrentItem(position));
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        refresh();
    }

    public void setAccentColor(int color) {
        accentColor = color;
        refresh();
    }

    /** Whether the bar hides on scroll: this one never does. */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    /** When titles show: here always, the one state there is. */
    public void setTitleState(TitleState state) {
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * A position past the last tab is still offered and kept here; the library warns and ignores
     * it.
     */
    public void setCurrentItem(int position) {
        if (listener == null || listener.onTabSelected(position, position == currentItem)) {
            currentItem = position;
            refresh();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows text as the tab's badge; empty or null hides it. */
    public void setNotification(String text, int position) {
        // A position with no tab throws NullPointerException here, not the library's
        // IndexOutOfBoundsException.
        TextView badge = (TextView) ((LinearLayout) getChildAt(position)).getChildAt(0);
        badge.setText(text);
        badge.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) ((LinearLayout) getChildAt(i)).getChildAt(1);
            title.setTextColor(i == currentItem ? accentColor : INACTIVE_COLOR);
        }
    }

    public enum TitleState {
        ALWAYS_SHOW
    }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }
}
