/* Stand-in for an AndroidX WorkManager class; only what library-internal files use. */
package androidx.work.impl;

public class WorkManagerImpl {
}
