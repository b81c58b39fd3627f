/* Stand-in for an AndroidX WorkManager class; only what library-internal files use. */
package androidx.work;

public abstract class WorkRequest {
}
