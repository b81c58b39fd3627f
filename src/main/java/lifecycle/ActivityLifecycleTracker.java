/*
 * Counts activity resumes and pauses in two static counters that only ever grow. Moving from one
 * activity to the next pauses the first and then resumes the second. So resumed minus paused is 1
 * while an activity is in front and 0 in between, as with 3 resumes and 2 pauses.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts resumed and paused activities; the app is in the foreground while resumed > paused.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Being static, the counts are shared by every instance.
     */
    public static int resumed;
    public static int paused;

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
