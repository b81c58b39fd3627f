package android.support.v4.media;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d0_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.s_2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.privavan.privavan.R;
import com.privavan.privavan.app.layout.LyricActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import billinglog.BillingLog;

/**
 * Merged synthetic class of tasks, chosen by kind:
 * 2 looks up the song video for a LyricActivity (off the main thread) and posts kind 3;
 * 3 hands the found video to the activity's player once it is ready (on the main thread) and
 * ends the spinner;
 * 4 is the product-details timeout and 5 the acknowledge timeout of the billing client.
 */
public final class j_2 implements Runnable, YouTubePlayerCallback {

    /** The video search service; null means the youtube_search_url setting. */
    public static String searchUrl;

    /**
     * Selects the branch of run(): 2, 3 and 4 have their own branch, and any other value runs the
     * acknowledge timeout.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    /**
     * Set only on a kind 3 task, by the kind 2 task before it posts it; null means no video was
     * found.
     */
    public String videoId;

    public j_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * The billing timeout form; note that the listener comes before kind here but after target in
     * the other constructor.
     */
    public j_2(d_2 client, Object listener, int kind) {
        this(kind, client, listener);
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                LyricActivity activity = (LyricActivity) target;
                j_2 show = new j_2(3, activity, null);
                // The network search runs on the calling thread; extra must be a Handler of the
                // main thread, because kind 3 touches views.
                show.videoId = findVideo(activity);
                ((Handler) extra).post(show);
                return;
            }
            case 3: {
                LyricActivity activity = (LyricActivity) target;
                if (videoId != null) {
                    activity.youtubeLayout.setVisibility(View.VISIBLE);
                    // The task itself is the player callback, so onYouTubePlayer cues this task's
                    // videoId.
                    activity.youtubePlayerView.getYouTubePlayerWhenReady(this);
                }
                // Runs whether or not a video was found, so an empty or failed search still ends
                // the spinner.
                activity.setLoadingState(true);
                return;
            }
            case 4: {
                d_2 client = (d_2) target;
                client.q.N(BillingLog.entry(24, 7, d0_2.k));
                ((s_2) extra).handleProductDetails(new ArrayList<>());
                return;
            }
            default: {
                d_2 client = (d_2) target;
                client.q.N(BillingLog.entry(24, 3, d0_2.k));
                ((b_2) extra).handleAckResult(d0_2.k);
            }
        }
    }

    /**
     * The id of the first video that the search service finds for the activity's videoTitle, or
     * null when it finds none or cannot be reached.
     */
    public static String findVideo(LyricActivity activity) {
        try {
            String key = activity.getYoutubeBrowserApiKey();
            // The title and the key are URL-encoded, so a videoTitle "a b" becomes q=a+b, and a
            // null key is sent as an empty key= parameter.
            String url = (searchUrl != null ? searchUrl : activity.getString(R.string.youtube_search_url))
                    + "?part=snippet&type=video&maxResults=1&q=" + URLEncoder.encode(activity.videoTitle, "UTF-8")
                    + "&key=" + URLEncoder.encode(key == null ? "" : key, "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // An error status makes getInputStream throw, and it lands in the catch below with any
            // parse or cast failure, giving null.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                JsonArray items = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("items");
                if (items == null || items.size() == 0) {
                    return null;
                }
                // Only the first item is read; maxResults=1 asks for no more.
                JsonObject id = items.get(0).getAsJsonObject().getAsJsonObject("id");
                return id.get("videoId").getAsString();
            } finally {
                // Runs after the reader is closed, on a result, on an empty list and on failure
                // alike.
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("LyricActivity", "Video search failed: " + e);
            return null;
        }
    }

    /** The player is ready: cue the found video. */
    @Override
    public void onYouTubePlayer(@NonNull YouTubePlayer youTubePlayer) {
        // Cued rather than played: the video waits at 0 seconds for the user to start it.
        youTubePlayer.cueVideo(videoId, 0f);
    }
}
