/* Stand-in for ExoPlayer-style audio attributes; only what MultiTagAdapter's merged role uses. */
package audio;

public class AudioAttributesSpec {
    public int contentType;
    public int flags;
    public int usage;
    public int allowedCapturePolicy;
    public int spatializationBehavior;
}
