/* Stand-in for an obfuscated Glide runnable on a t_2 monitor; only what ConnectivityReceiver's merged role uses. */
package com.bumptech.glide.manager;

public class s_2 implements Runnable {
    public final t_2 monitor;
    public final int kind;

    public s_2(t_2 monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
