/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package codec;

import android.media.MediaCodec;

public final class SyncCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;

    public SyncCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }
}
