/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package analytics;

public interface AnalyticsDispatcher {
    EventContext currentEventContext();

    void sendEvent(EventContext context, int eventId, Object event);
}
