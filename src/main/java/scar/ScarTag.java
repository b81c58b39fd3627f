package scar;

public final class ScarTag {
    public final String tag;

    public ScarTag(String tag) {
        // Stores the argument behind the fixed "UnityScar" prefix, not the raw argument.
        this.tag = "UnityScar" + tag;
    }
}
