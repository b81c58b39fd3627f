/* Stand-in for an ExoPlayer-style API 29 helper; only what MultiTagAdapter's merged role uses. */
package audio;

import android.media.AudioAttributes;

public final class Api29Attributes {
    private Api29Attributes() {
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
