/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package analytics;

public final class StringEvent {
    public final EventContext context;
    public final String value;
    public final int type;

    public StringEvent(EventContext context, String value, int type) {
        this.context = context;
        this.value = value;
        this.type = type;
    }
}
