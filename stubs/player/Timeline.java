/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package player;

public abstract class Timeline {
    public abstract boolean isEmpty();

    public abstract Period getPeriodByUid(Object uid, Period period);
}
