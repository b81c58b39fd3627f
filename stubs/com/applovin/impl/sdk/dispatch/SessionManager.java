/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.dispatch;

public class SessionManager {
    public boolean started;
    public boolean paused;
    public boolean shown;
    public boolean expanded;
    public boolean released;
    public int refreshCount;

    public static void performStart(SessionManager manager) {
        manager.started = true;
    }

    public static void performStop(SessionManager manager) {
        manager.started = false;
    }

    public static void performPause(SessionManager manager) {
        manager.paused = true;
    }

    public static void performResume(SessionManager manager) {
        manager.paused = false;
    }

    public static void performShow(SessionManager manager) {
        manager.shown = true;
    }

    public static void performHide(SessionManager manager) {
        manager.shown = false;
    }

    public static void performRefresh(SessionManager manager) {
        manager.refreshCount++;
    }

    public static void performReset(SessionManager manager) {
        manager.paused = false;
        manager.expanded = false;
        manager.refreshCount = 0;
    }

    public static void performExpand(SessionManager manager) {
        manager.expanded = true;
    }

    public static void performCollapse(SessionManager manager) {
        manager.expanded = false;
    }

    public static void performRelease(SessionManager manager) {
        manager.started = false;
        manager.released = true;
    }
}
