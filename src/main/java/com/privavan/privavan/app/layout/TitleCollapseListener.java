/*
 * Shows or blanks the collapsing toolbar title as the app bar scrolls: the title is set once the
 * bar is fully collapsed and set back to a single space when the bar expands again. scrollRange is
 * read on the first callback and reused, and titleShown remembers the last state so the reset
 * happens only after the title was shown. In mode 0 the owner must be an ArtistsFragment and
 * offsets are ignored while it is not attached; any other mode ignores owner and writes a space in
 * both cases.
 */
package com.privavan.privavan.app.layout;

import com.privavan.privavan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * In charge of handling changes to the AppBarLayout containing the Collapsing Toolbar
 */
public final class TitleCollapseListener implements AppBarLayout.OnOffsetChangedListener
{
    public final CollapsingToolbarLayout toolbar;
    public boolean titleShown;
    /**
     * Total scroll range of the app bar, -1 until the first callback; it is not read again, so a
     * later change in the bar's height is not picked up.
     */
    public int scrollRange;
    public final Object owner;
    public final int mode;

    public TitleCollapseListener(Object owner, CollapsingToolbarLayout toolbar, int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.toolbar = toolbar;
        this.titleShown = false;
        scrollRange = -1;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
    {

        switch(mode){
            case 0:
                final ArtistsFragment fragment = (ArtistsFragment) owner;
                // getString needs the fragment to be attached to a context, hence the check before
                // any title change.
                if (fragment.isAdded())
                {
                    // scrollRange is -1 until it is read from the AppBarLayout for the first time
                    if (scrollRange == -1)
                        scrollRange = appBarLayout.getTotalScrollRange();
                    // Toolbar is fully collapsed
                    if (scrollRange + verticalOffset == 0)
                    {
                        // verticalOffset runs from 0 down to minus the range; with a range of 300,
                        // an offset of -300 sums to 0 and the title appears, while -299 does not.
                        toolbar.setTitle(fragment.getString(R.string.title_artists));

                        titleShown = true;
                    } else if (titleShown)
                    {

                        // Runs only on the first offset after the title was shown, so setTitle is
                        // not called on every scroll step.
                        toolbar.setTitle(" ");
                        titleShown = false;
                    }
                }
                break;
            // Same collapse test as mode 0, but without an owner check and with a blank title in
            // both states.
            default:
                if (scrollRange == -1)
                    scrollRange = appBarLayout.getTotalScrollRange();
                // Toolbar is fully collapsed
                if (scrollRange + verticalOffset == 0)
                {
                    toolbar.setTitle(" ");
                    titleShown = true;
                } else if (titleShown)
                {

                    toolbar.setTitle(" ");
                    titleShown = false;
                }
                break;
        }


    }
}
