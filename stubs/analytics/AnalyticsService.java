/* Stand-in for an analytics-library service with its components; only what ActionRunnable's merged role uses. */
package analytics;

public class AnalyticsService {
    public AnalyticsLog log;
    public AnalyticsPrefs prefs;
    public Config config;
    public EventLogger eventLogger;

    public interface Config {
        boolean isDisabled();
    }

    public static void ensureLogReady(AnalyticsLog log) {
        ensureCreated(log);
    }

    public static void ensurePrefsReady(AnalyticsPrefs prefs) {
        ensureCreated(prefs);
    }

    public static void ensureLoggerReady(EventLogger eventLogger) {
        ensureCreated(eventLogger);
    }

    private static void ensureCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
