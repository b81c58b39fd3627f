/* Stand-in for an ExoPlayer-style API 32 helper; only what MultiTagAdapter's merged role uses. */
package audio;

import android.media.AudioAttributes;

public final class Api32Attributes {
    private Api32Attributes() {
    }

    public static void setSpatialization(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
