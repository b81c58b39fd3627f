/* Stand-in for an ExoPlayer-style media period; only what ActionRunnable's merged role uses. */
package playback;

public class PlaybackPeriod {
    public SampleQueue[] sampleQueues = new SampleQueue[0];
    public com.android.billingclient.api.b extractorHolder;
}
