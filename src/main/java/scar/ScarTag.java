package scar;

import android.support.v4.media.e_2;

public final class ScarTag {
    public final String tag;

    public ScarTag(String tag) {
        // Stores what e_2.h returns for the fixed "UnityScar" prefix and the argument, not the raw
        // argument.
        tag = e_2.h("UnityScar", tag);
        this.tag = tag;
    }
}
