/* Stand-in for an obfuscated library runnable merged into this package; only what ConnectivityReceiver's merged role uses. */
package androidx.constraintlayout.helper.widget;

public class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
