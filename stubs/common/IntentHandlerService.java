/* Stand-in for a Firebase components class; only what library-internal files use. */
package common;

import android.content.Intent;

public abstract class IntentHandlerService {
    /** Intents being handled. */
    public static int pendingCount;

    public abstract void handleIntent(Intent intent);
}
