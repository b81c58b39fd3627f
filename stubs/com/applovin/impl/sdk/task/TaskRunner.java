/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.task;

public class TaskRunner {
    public static void execute(TaskRunner runner, Runnable task) {
        task.run();
    }
}
