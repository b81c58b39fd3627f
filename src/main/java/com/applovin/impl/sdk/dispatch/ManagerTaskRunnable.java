/*
 * Lets a SessionManager action be posted as a Runnable: the constructor stores the manager and a
 * task id, and run() maps ids 0 to 9 to start, stop, pause, resume, show, hide, refresh, reset,
 * expand and collapse, handing the manager to the matching static method.
 */
package com.applovin.impl.sdk.dispatch;

public final class ManagerTaskRunnable implements Runnable {

    public final int taskId;

    public final SessionManager manager;

    public ManagerTaskRunnable(SessionManager manager, int taskId) {
        this.taskId = taskId;
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                SessionManager.performStart(this.manager);
                return;
            case 1:
                SessionManager.performStop(this.manager);
                return;
            case 2:
                SessionManager.performPause(this.manager);
                return;
            case 3:
                SessionManager.performResume(this.manager);
                return;
            case 4:
                SessionManager.performShow(this.manager);
                return;
            case 5:
                SessionManager.performHide(this.manager);
                return;
            case 6:
                SessionManager.performRefresh(this.manager);
                return;
            case 7:
                SessionManager.performReset(this.manager);
                return;
            case 8:
                SessionManager.performExpand(this.manager);
                return;
            case 9:
                SessionManager.performCollapse(this.manager);
                return;
            // Every id outside 0 to 9, negative ones included, ends in release, so an unexpected
            // id releases the manager rather than failing.
            default:
                SessionManager.performRelease(this.manager);
                return;
        }
    }
}
