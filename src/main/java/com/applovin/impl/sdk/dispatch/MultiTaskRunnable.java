/*
 * Carries a deferred call as an opcode, a target and one argument, so one Runnable class can be
 * posted to a thread or executor. When run, it casts both objects to the types that opcode expects
 * and hands them to a static helper. Most cases are one-line forwards into ad SDK, listener or
 * platform helpers. A few carry inline logic for player state updates, message delivery,
 * analytics, audio track release and DRM session pre-acquisition. The opcode and the object types
 * must be chosen together by whoever builds the instance, since nothing is checked until the casts
 * in run().
 */
package com.applovin.impl.sdk.dispatch;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import player.MediaFormat;
import player.Period;
import player.PlaybackException;
import player.PlaybackState;
import player.PlaybackUpdate;
import player.PlayerImpl;
import player.PlayerInternal;
import player.PlayerListener;
import player.PlayerMessage;
import player.PlaylistTimeline;
import player.SourceHolder;
import player.Timeline;

import analytics.AnalyticsDispatcher;
import analytics.EventContext;
import analytics.StringEvent;

import source.PeriodKey;

import com.android.billingclient.api.ReleaseSignal;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.ContextHolder;
import com.applovin.impl.sdk.LifecycleTracker;
import com.applovin.impl.sdk.TimestampTracker;
import com.applovin.impl.sdk.TopicsManager;
import com.applovin.impl.sdk.ViewTracker;
import com.applovin.impl.sdk.WebViewHelper;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.sdk.nativeAd.NativeAdLoader;
import com.applovin.impl.sdk.task.TaskRunner;
import com.applovin.impl.sdk.utils.ContextUtils;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.sdk.utils.ListenerUtils;
import com.applovin.impl.sdk.utils.TaskQueue;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.impl.StartCallbackNotifier;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

import audio.AudioEventRelay;
import audio.AudioOutput;

import check.Assertions;

import sessions.DrmSessionReference;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import util.LogUtil;
import util.PlatformInfo;

/**
 * Runs one of several deferred tasks, selected by the opcode, on a target with one argument.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Set once in the constructor and read only in run(); the opcode picks the case, and the
     * target and argument are cast to whatever that case needs.
     */
    public final Object argument;
    public final int opcode;
    public final Object target;

    public MultiTaskRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // An opcode above 28 or below 0 falls through to the DRM case at the end. A target or
        // argument of the wrong type for its case fails with a ClassCastException when the task
        // runs, not when it is built.
        switch (this.opcode) {
            case 0:
                AdViewController.attachWebView((AdViewController) this.target, (WebView) this.argument);
                break;
            case 1:
                AdViewController.handleMessage((AdViewController) this.target, (String) this.argument);
                break;
            case 2:
                TopicsManager.requestTopics((TopicsManager) this.target, (GetTopicsRequest) this.argument);
                break;
            case 3:
                ContextHolder.updateReference((ContextHolder) this.target, (WeakReference) this.argument);
                break;
            case 4:
                WebViewHelper.setupWebView((WebViewHelper) this.target, (WebView) this.argument);
                break;
            case 5:
                WebViewHelper.loadScript((WebViewHelper) this.target, (String) this.argument);
                break;
            case 6:
                TaskRunner.execute((TaskRunner) this.target, (Runnable) this.argument);
                break;
            case 7:
                ViewTracker.trackView((ViewTracker) this.target, (View) this.argument);
                break;
            case 8:
                LifecycleTracker.handleActivity((LifecycleTracker) this.target, (Activity) this.argument);
                break;
            case 9:
                LifecycleTracker.handleEvent((LifecycleTracker) this.target, (String) this.argument);
                break;
            case 10:
                NativeAdLoader.handleNativeAd((NativeAdLoader) this.target, (AppLovinNativeAdImpl) this.argument);
                break;
            case 11:
                TimestampTracker.recordTime((TimestampTracker) this.target, (Long) this.argument);
                break;
            case 12:
                TaskQueue.runTask((TaskQueue) this.target, (Runnable) this.argument);
                break;
            case 13:
                ImageViewUtils.setBitmap((ImageView) this.target, (Bitmap) this.argument);
                break;
            case 14:
                ListenerUtils.notifyVideoPlayback((AppLovinAdVideoPlaybackListener) this.target, (AppLovinAd) this.argument);
                break;
            case 15:
                ListenerUtils.notifyAdClicked((AppLovinAdClickListener) this.target, (AppLovinAd) this.argument);
                break;
            case 16:
                ListenerUtils.notifyNativeAdEvent((AppLovinNativeAdEventListener) this.target, (AppLovinNativeAd) this.argument);
                break;
            case 17:
                ListenerUtils.notifyDisplayError((AppLovinAdDisplayListener) this.target, (String) this.argument);
                break;
            case 18:
                ListenerUtils.notifyPostback((AppLovinPostbackListener) this.target, (String) this.argument);
                break;
            case 19:
                ListenerUtils.notifyNativeAdLoadFailed((AppLovinNativeAdLoadListener) this.target, (AppLovinError) this.argument);
                break;
            case 20:
                ContextUtils.showMessage((Context) this.target, (String) this.argument);
                break;
            case 21:
                AppLovinAdapterAdViewListener.handleAd((AppLovinAdapterAdViewListener) this.target, (AppLovinAd) this.argument);
                break;
            case 22:
                NimbusMediationAdapter.NimbusAdapterAdViewListener.handleAd((NimbusMediationAdapter.NimbusAdapterAdViewListener) this.target, (AppLovinAd) this.argument);
                break;
            case 23:
                StartCallbackNotifier.notifyStartCompleted((StartCallback) this.target, (StartError) this.argument);
                break;
            case 24: {
                // Tells the job scheduler that this job's work is done; passing false asks it not
                // to reschedule the job.
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int marker = JobInfoSchedulerService.initMarker;
                jobService.jobFinished(jobParameters, false);
                break;
            }
            case 25: {
                PlayerImpl player = (PlayerImpl) this.target;
                PlaybackUpdate update = (PlaybackUpdate) this.argument;
                // Operation acks count down: each update subtracts the acks it carries, and its
                // state is applied only once the count reaches zero. For example, 3 pending minus
                // 2 acked leaves 1, so only this update's discontinuity and flag are kept.
                int pendingAcks = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = pendingAcks;
                boolean discontinuity = true;
                // Discontinuity and flag are stored on the player rather than used directly, so
                // updates that arrive while acks are still pending take effect on the later update
                // that brings the count to zero.
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPendingFlag) {
                    player.pendingFlag = update.pendingFlag;
                }
                if (pendingAcks == 0) {
                    Timeline timeline = update.state.timeline;
                    // When the timeline goes from non-empty to empty, the masking window index and
                    // masking position are reset.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0;
                    }
                    if (!timeline.isEmpty()) {
                        // The new timeline is read as a playlist of child timelines, one per
                        // source holder in the same order. The state check fails if the counts
                        // differ, before any holder is changed.
                        List<Timeline> timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        Assertions.checkState(timelines.size() == player.sourceHolders.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((SourceHolder) player.sourceHolders.get(i)).timeline = timelines.get(i);
                        }
                    }
                    // This position is passed on when no discontinuity is reported; it is replaced
                    // only in the branches below.
                    long positionUs = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        // An update that lands on the same period at exactly the requested
                        // position is not reported as a discontinuity.
                        if (update.state.periodKey.equals(player.playbackState.periodKey) && update.state.positionUs == player.playbackState.requestedPositionUs) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            // For content periods, getPeriodByUid fills the player's reusable
                            // period object and its offsetUs is added to the position. For
                            // example, 2,000,000 µs with an offsetUs of 500,000 gives 2,500,000.
                            // Ad periods and empty timelines use the position unchanged.
                            if (!timeline.isEmpty() && !update.state.periodKey.isAd()) {
                                PlaybackState state = update.state;
                                positionUs = state.positionUs;
                                PeriodKey periodKey = state.periodKey;
                                Object periodUid = periodKey.periodUid;
                                Period period = player.period;
                                timeline.getPeriodByUid(periodUid, period);
                                positionUs += period.offsetUs;
                            } else {
                                positionUs = update.state.positionUs;
                            }
                        }
                    } else {
                        discontinuity = false;
                    }
                    // The latched discontinuity is cleared once consumed, so the next batch starts
                    // fresh. The reason is left as is until an update that carries one overwrites
                    // it.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackState(update.state, 1, player.pendingFlag, discontinuity, player.pendingDiscontinuityReason, positionUs);
                    break;
                }
                break;
            }
            case 26: {
                PlayerMessage playerMessage = (PlayerMessage) this.argument;
                try {
                    // run() cannot throw the checked PlaybackException, so after logging it is
                    // rethrown wrapped in a RuntimeException and propagates to whatever thread
                    // runs this task.
                    PlayerInternal.deliverMessage(playerMessage);
                } catch (PlaybackException exception) {
                    LogUtil.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    throw new RuntimeException(exception);
                }
                break;
            }
            case 27: {
                AudioEventRelay relay = (AudioEventRelay) this.target;
                String message = (String) this.argument;
                PlayerListener listener = (PlayerListener) relay.listener;
                int sdkLevel = PlatformInfo.SDK_LEVEL;
                AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) listener.owner.analytics;
                EventContext eventContext = dispatcher.currentEventContext();
                // The message is forwarded to the analytics dispatcher as event 1012, wrapped in a
                // StringEvent built with the current event context.
                dispatcher.sendEvent(eventContext, 1012, new StringEvent(eventContext, message, 1));
                break;
            }
            case 28: {
                AudioTrack audioTrack = (AudioTrack) this.target;
                ReleaseSignal releaseSignal = (ReleaseSignal) this.argument;
                Object lock = AudioOutput.RELEASE_LOCK;
                try {
                    // The track is flushed and then released. The release signal and
                    // pending-release count are updated whether or not these calls throw, and a
                    // thrown error is rethrown only after that bookkeeping.
                    audioTrack.flush();
                    audioTrack.release();
                } catch (Throwable error) {
                    releaseSignal.open();
                    // The count is shared by all pending releases and is changed here only under
                    // RELEASE_LOCK. The release that drops it to zero shuts down the release
                    // executor and clears the static reference to it.
                    synchronized (AudioOutput.RELEASE_LOCK) {
                        int remaining = AudioOutput.pendingReleaseCount - 1;
                        AudioOutput.pendingReleaseCount = remaining;
                        if (remaining == 0) {
                            AudioOutput.releaseExecutor.shutdown();
                            AudioOutput.releaseExecutor = null;
                        }
                    }
                    throw error;
                }
                // The success path repeats the failure path's bookkeeping, so the signal is opened
                // and the count decremented on both paths.
                releaseSignal.open();
                synchronized (AudioOutput.RELEASE_LOCK) {
                    int remaining = AudioOutput.pendingReleaseCount - 1;
                    AudioOutput.pendingReleaseCount = remaining;
                    if (remaining == 0) {
                        AudioOutput.releaseExecutor.shutdown();
                        AudioOutput.releaseExecutor = null;
                    }
                }
                break;
            }
            default: {
                DrmSessionReference reference = (DrmSessionReference) this.target;
                MediaFormat format = (MediaFormat) this.argument;
                DefaultDrmSessionManager manager = reference.sessionManager;
                // A session is pre-acquired only while the manager has outstanding prepare calls
                // and this reference has not been released; otherwise the task does nothing.
                if (manager.prepareCallsCount != 0 && !reference.released) {
                    Looper looper = manager.playbackLooper;
                    // getClass() on the looper throws a NullPointerException if it is null, before
                    // any session is requested.
                    looper.getClass();
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
                    // The reference keeps the acquired session and is recorded among the manager's
                    // pre-acquired references.
                    manager.preacquiredSessionReferences.add(reference);
                }
                break;
            }
        }
    }
}
