/*
 * Runs a deferred lifecycle call on an AdViewController: the task id given at construction selects
 * start (0), stop (1) or cleanup when the runnable is executed.
 */
package com.applovin.impl.sdk.dispatch;

public final class ControllerTaskRunnable implements Runnable {

    public final int taskId;

    public final AdViewController controller;

    public ControllerTaskRunnable(AdViewController controller, int taskId) {
        this.taskId = taskId;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                AdViewController.performStart(this.controller);
                return;
            case 1:
                AdViewController.performStop(this.controller);
                return;
            // Any id other than 0 or 1, negative ids included, runs cleanup.
            default:
                AdViewController.performCleanup(this.controller);
                return;
        }
    }
}
