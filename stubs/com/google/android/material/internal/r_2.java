/* Stand-in for the module selection result (obfuscated name); only what library-internal files use. */
package com.google.android.material.internal;

public class r_2 {
    public final int d;
    /** Local and remote versions, and the choice: -1 local, 1 remote, 0 neither. */
    public int a;
    public int b;
    public int c;

    public r_2(int d) {
        this.d = d;
    }
}
