/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package format;

import java.util.List;

public class TrackFormat {
    public String mimeType;
    public List<byte[]> initializationData;
    public int accessibilityChannel;
}
