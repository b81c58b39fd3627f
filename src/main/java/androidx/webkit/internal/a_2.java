package androidx.webkit.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.VibrationEffect;

/**
 * Merged synthetic class: the API 26 notification calls, outlined.
 */
public final class a_2 {

    private a_2() {
    }

    /** The app's notification channel, under the given name. */
    public static NotificationChannel b(String name) {
        return new NotificationChannel("M_AFG_LYRICS_CH_ID", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void r(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
    }

    public static void B(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void D(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    /** The pattern as a waveform played once, as the pre-O call does. */
    public static VibrationEffect j(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, -1);
    }
}
