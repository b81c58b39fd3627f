/* Stand-in for an obfuscated ExoPlayer interface (a codec list); only what ResponseHandler's merged role uses. */
package t1;

import android.media.MediaCodecInfo;

public interface y_2 {
    MediaCodecInfo b(int index);

    boolean l(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean p(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    int q();

    boolean u();
}
