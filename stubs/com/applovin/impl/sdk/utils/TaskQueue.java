/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.utils;

public class TaskQueue {
    public static void runTask(TaskQueue queue, Runnable task) {
        task.run();
    }
}
