package com.android.billingclient.api;

import java.util.List;

/**
 * Holder of one list, merged into the billing package: a subscription offer's pricing phases
 * (q_2.b), and, as the shared instance b, the lyrics of the favourite artist that
 * ArtistLyricsActivity shows (an empty list makes it ask the server).
 */
public final class p_2 {
    /**
     * Shared and mutable: whatever non-empty list a holds is what ArtistLyricsActivity shows.
     */
    public static final p_2 b = new p_2(new java.util.ArrayList());

    public List a;

    public p_2(List a) {
        this.a = a;
    }
}
