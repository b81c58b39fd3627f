/*
 * Bundles an integer opcode with three untyped objects so that many unrelated deferred actions can
 * be posted as one Runnable type. run() copies the fields into locals and switches on the opcode.
 * Each branch casts the receiver, argument and extra to the types that branch expects, then
 * forwards them to a static helper, a listener or a collector. Callers must pair each opcode with
 * objects of matching types; a mismatch shows up only as a ClassCastException when run() executes,
 * not at construction. All fields are final, so a built task always repeats the same call.
 */
package androidx.room;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.futures.SettableFuture;

import player.Format;
import player.FormatChangedEvent;
import player.Player;
import player.PlayerComponentListener;
import player.PlayerImpl;
import player.PlaylistUpdater;
import player.SourceList;

import analytics.AnalyticsCollector;
import analytics.EventCollector;
import analytics.EventTime;
import analytics.PeriodQueueTracker;

import audio.AudioEventDispatcher;

import codec.CodecConstants;

import collect.ListSnapshot;
import collect.PlaylistSnapshot;

import collections.Joining;

import common.IntentHandlerService;
import common.ParamChecks;

import decoder.ReuseEvaluation;

import session.SessionEventDispatcher;
import session.SessionEventListener;

import source.LoadData;
import source.PeriodId;
import source.SourceEventDispatcher;
import source.SourceEventListener;

import util.Platform;

import video.VideoEventDispatcher;
import video.VideoEventListener;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.q_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.impl.sdk.network.i_2;
import com.applovin.impl.sdk.utils.l_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import java.util.List;

/**
 * Runs one of several deferred callbacks; the opcode selects which one and how the
 * receiver, argument and extra objects are interpreted.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run(); values 0 to 28 have their own case, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int opcode;
    /**
     * Object the chosen action works on, such as a dispatcher, a holder, a WebView or a listener;
     * only the opcode fixes its type.
     */
    public final Object receiver;
    /**
     * Third object, whose type also depends on the opcode: an exception, load data, a callback, a
     * list, an ImageView or a completion source.
     */
    public final Object extra;
    /**
     * Second object; the String-typed constructors store text here, while the general constructor
     * accepts any type.
     */
    public final Object argument;

    /**
     * Suits opcodes whose argument is text, for example 0, 1 or 12; note that its parameter order
     * differs from the general constructor's.
     */
    public TaskRunnable(int opcode, String argument, Object receiver, Object extra) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.extra = extra;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        final Object extra = this.extra;
        final Object argument = this.argument;
        final Object receiver = this.receiver;
        // Every numbered branch ends the call after one action, so a single execution never runs
        // more than one branch.
        switch (opcode) {
            case 0:
                // Opcodes 0 and 1 both pass a SQL string; they differ only in whether the bind
                // values arrive as an Object[] or as a List.
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) receiver, (String) argument, (Object[]) extra);
                return;
            case 1:
                QueryInterceptorDatabase.e((QueryInterceptorDatabase) receiver, (String) argument, (List) extra);
                return;
            case 2:
                // Here the argument slot holds the work manager and the extra holds the work
                // request, so neither is a String.
                WorkerUpdater.c((SettableFuture) receiver, (WorkManagerImpl) argument, (WorkRequest) extra);
                return;
            case 3:
                // Opcodes 3 to 18 forward their three objects unchanged to static helpers; the
                // parameter order differs from helper to helper, so keep each cast matched to its
                // position.
                com.applovin.exoplayer2.b.g_2.a_2.h((com.applovin.exoplayer2.b.g_2.a_2) receiver, (v_2) argument, (com.applovin.exoplayer2.c.h_2) extra);
                return;
            case 4:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) receiver, (com.applovin.exoplayer2.d.g_2) argument, (Exception) extra);
                return;
            case 5:
                q_2.a_2.c((q_2.a_2) receiver, (q_2) argument, (m_2) extra);
                return;
            case 6:
                n_2.a_2.i((n_2.a_2) receiver, (v_2) argument, (com.applovin.exoplayer2.c.h_2) extra);
                return;
            case 7:
                com.applovin.impl.adview.d_2.b((i_2) receiver, (AppLovinPostbackListener) argument, (com.applovin.impl.sdk.n_2) extra);
                return;
            case 8:
                com.applovin.impl.mediation.d.b.a((com.applovin.impl.mediation.d.b) receiver, (com.applovin.impl.mediation.b.h_2) argument, (com.applovin.impl.mediation.b.g_2.a_2) extra);
                return;
            case 9:
                com.applovin.impl.privacy.a.c_2.f((com.applovin.impl.privacy.a.c_2) receiver, (Activity) argument, (com.applovin.impl.privacy.a.c_2.a_2) extra);
                return;
            case 10:
                com.applovin.impl.privacy.a.i_2.c((com.applovin.impl.privacy.a.i_2) receiver, (com.applovin.impl.privacy.a.e_2) argument, (Activity) extra);
                return;
            case 11:
                com.applovin.impl.sdk.a.b.f((com.applovin.impl.sdk.a.b) receiver, (View) argument, (List) extra);
                return;
            case 12:
                com.applovin.impl.sdk.a.b.b((com.applovin.impl.sdk.a.b) receiver, (String) argument, (Runnable) extra);
                return;
            case 13:
                com.applovin.impl.sdk.b.b.d((com.applovin.impl.sdk.b.b) receiver, (com.applovin.impl.sdk.ad.e_2) argument, (Runnable) extra);
                return;
            case 14:
                com.applovin.impl.sdk.network.f_2.a((com.applovin.impl.sdk.network.f_2) receiver, (com.applovin.impl.sdk.network.h_2) argument, (AppLovinPostbackListener) extra);
                return;
            case 15:
                l_2.f((com.applovin.impl.sdk.n_2) receiver, (Bitmap) argument, (ImageView) extra);
                return;
            case 16:
                // Unlike opcode 15, this helper takes the String argument first and the receiver
                // second.
                l_2.c((String) argument, (com.applovin.impl.sdk.n_2) receiver, (ImageView) extra);
                return;
            case 17:
                com.applovin.impl.sdk.utils.m_2.z((MaxAdReviewListener) receiver, (String) argument, (MaxAd) extra);
                return;
            case 18:
                // This helper takes the extra object before the String argument.
                com.chartboost.sdk.impl.d_2.a((AdCallback) receiver, (Ad) extra, (String) argument);
                return;
            case 19:
                PlaylistUpdater playlistUpdater = (PlaylistUpdater) receiver;
                PlaylistSnapshot playlistSnapshot = (PlaylistSnapshot) argument;
                PeriodId readingPeriodId = (PeriodId) extra;
                // getClass() serves as a null check: a null updater, player or tracker throws
                // NullPointerException before the tracker's queue is touched.
                playlistUpdater.getClass();
                List periodIds = playlistSnapshot.getPeriodIds();
                AnalyticsCollector collector = (AnalyticsCollector) playlistUpdater.collector;
                Player player = collector.player;
                player.getClass();
                PeriodQueueTracker tracker = collector.queueTracker;
                tracker.getClass();
                // Replaces the tracked queue with the playlist's period ids whether or not that
                // list is empty.
                tracker.queue = ListSnapshot.copyOf(periodIds);
                // With an empty playlist the playing and reading periods keep their previous
                // values; with ids [A, B], A becomes the playing period and the reading period
                // comes from extra.
                if (!periodIds.isEmpty()) {
                    tracker.playingPeriod = (PeriodId) periodIds.get(0);
                    // The reading period is null-checked only on this path, so a null extra is
                    // accepted when the playlist is empty.
                    readingPeriodId.getClass();
                    tracker.readingPeriod = readingPeriodId;
                }
                // The current period is computed only when none is set yet, from the player, the
                // new queue, the playing period and the timeline period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, tracker.queue, tracker.playingPeriod, tracker.timelinePeriod);
                }
                // Runs after the queue and periods are assigned, so the update sees the new values
                // together with the player's current timeline.
                tracker.update(((PlayerImpl) player).getTimeline());
                return;
            case 20:
                android.support.v4.media.n_2 sourceListHolder = (android.support.v4.media.n_2) receiver;
                Pair<Integer, PeriodId> pair = (Pair) argument;
                LoadData loadData = (LoadData) extra;
                // Opcodes 20 and 21 reach the event collector through the holder's source list,
                // unpack the window index and period id from the pair, and report either load data
                // or an error.
                EventCollector eventCollector = ((SourceList) sourceListHolder.c).eventCollector;
                // Unboxing the Integer means a null first element in the pair throws
                // NullPointerException.
                int windowIndex = ((Integer) pair.first).intValue();
                PeriodId periodId = (PeriodId) pair.second;
                AnalyticsCollector loadCollector = (AnalyticsCollector) eventCollector;
                loadCollector.notifyLoadData(windowIndex, periodId, loadData);
                return;
            case 21:
                android.support.v4.media.n_2 errorSourceListHolder = (android.support.v4.media.n_2) receiver;
                Pair<Integer, PeriodId> errorPair = (Pair) argument;
                Exception exception = (Exception) extra;
                EventCollector errorEventCollector = ((SourceList) errorSourceListHolder.c).eventCollector;
                int errorWindowIndex = ((Integer) errorPair.first).intValue();
                PeriodId errorPeriodId = (PeriodId) errorPair.second;
                AnalyticsCollector errorCollector = (AnalyticsCollector) errorEventCollector;
                errorCollector.notifyError(errorWindowIndex, errorPeriodId, exception);
                return;
            case 22:
                AudioEventDispatcher audioDispatcher = (AudioEventDispatcher) receiver;
                Format audioFormat = (Format) argument;
                ReuseEvaluation audioEvaluation = (ReuseEvaluation) extra;
                PlayerComponentListener audioListener = (PlayerComponentListener) audioDispatcher.listener;
                int sdkVersion = Platform.sdkVersion;
                audioListener.getClass();
                PlayerImpl audioPlayer = ((PlayerComponentListener) audioDispatcher.listener).player;
                audioPlayer.getClass();
                AnalyticsCollector audioCollector = (AnalyticsCollector) audioPlayer.analyticsCollector;
                EventTime audioEventTime = audioCollector.createEventTime();
                // Sends the audio format change under event id 1009 with 0 as the last field; the
                // video branch uses 1017 and 1 for the same event class.
                audioCollector.sendEvent(audioEventTime, 1009, new FormatChangedEvent(audioEventTime, audioFormat, audioEvaluation, 0));
                return;
            case 23:
                SessionEventDispatcher sessionDispatcher = (SessionEventDispatcher) receiver;
                SessionEventListener sessionListener = (SessionEventListener) argument;
                Exception sessionError = (Exception) extra;
                // Opcodes 23 and 24 call the listener directly, taking the window index and period
                // id from the dispatcher rather than from the task's own fields.
                sessionListener.onSessionError(sessionDispatcher.windowIndex, sessionDispatcher.periodId, sessionError);
                return;
            case 24:
                SourceEventDispatcher sourceDispatcher = (SourceEventDispatcher) receiver;
                SourceEventListener sourceListener = (SourceEventListener) argument;
                LoadData sourceLoadData = (LoadData) extra;
                sourceListener.onLoadData(sourceDispatcher.windowIndex, (PeriodId) sourceDispatcher.periodId, sourceLoadData);
                return;
            case 25:
                android.support.v4.media.e_2.z(((AudioEventDispatcher) receiver).listener);
                int codecMode = CodecConstants.mode;
                throw null;
            case 26:
                VideoEventDispatcher videoDispatcher = (VideoEventDispatcher) receiver;
                Format videoFormat = (Format) argument;
                ReuseEvaluation videoEvaluation = (ReuseEvaluation) extra;
                videoDispatcher.getClass();
                int videoSdkVersion = Platform.sdkVersion;
                VideoEventListener videoListener = videoDispatcher.listener;
                videoListener.getClass();
                PlayerImpl videoPlayer = ((PlayerComponentListener) videoListener).player;
                // Records the new format on the player before the event time is created and the
                // event is sent.
                videoPlayer.videoFormat = videoFormat;
                AnalyticsCollector videoCollector = (AnalyticsCollector) videoPlayer.analyticsCollector;
                EventTime videoEventTime = videoCollector.createEventTime();
                videoCollector.sendEvent(videoEventTime, 1017, new FormatChangedEvent(videoEventTime, videoFormat, videoEvaluation, 1));
                return;
            case 27:
                IntentHandlerService intentService = (IntentHandlerService) receiver;
                Intent intent = (Intent) argument;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
                int pendingCount = IntentHandlerService.pendingCount;
                intentService.getClass();
                // The finally block completes the task source with a null result whether
                // handleIntent returns or throws, so the task always finishes; an exception still
                // leaves run().
                try {
                    intentService.handleIntent(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            case 28:
                final WebView webView = (WebView) receiver;
                final String function = (String) argument;
                final List stringArgs = (List) extra;
                // Each value is checked before use, and the label names the variable in any
                // failure report.
                ParamChecks.checkParameter(webView, "$this_invoke");
                ParamChecks.checkParameter(function, "$function");
                ParamChecks.checkParameter(stringArgs, "$stringArgs");
                // Builds a JavaScript call: function f with arguments [a, b] becomes
                // javascript:f(a,b), with the arguments joined as given and no quoting added.
                webView.loadUrl("javascript:" + function + "(" + Joining.joinToString((Iterable) stringArgs, ",", null, null, null, 62) + ")");
                return;
            default:
                // Any opcode without its own case lands here; as in opcode 18, the extra object is
                // passed before the String argument.
                LoadOperationState.b((LoadOperationState) receiver, (UnityAds.UnityAdsLoadError) extra, (String) argument);
                return;
        }
    }

    /**
     * General constructor: it accepts any argument type and takes the opcode last.
     */
    public TaskRunnable(Object receiver, Object argument, Object extra, int opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes the opcode at 16, so run() passes the String, the receiver and the ImageView to the
     * helper that takes the String first.
     */
    public TaskRunnable(String argument, com.applovin.impl.sdk.n_2 receiver, ImageView extra) {
        this.opcode = 16;
        this.argument = argument;
        this.receiver = receiver;
        this.extra = extra;
    }
}
