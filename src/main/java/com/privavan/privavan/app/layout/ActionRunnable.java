/*
 * Runs one deferred action picked by an integer code, so one Runnable class can be posted to
 * handlers and executors for many unrelated owners. The constructor stores the target and the
 * code, and run() casts the target to the type that code expects and performs that single action.
 * Codes 0 to 9 reload a screen's interstitial ad. Other codes rebuild an ad media view, release
 * playback resources, time out an RPC task, record the app going to the background, or
 * force-release a wake lock. Any code without its own case falls to the text field branch.
 */
package com.privavan.privavan.app.layout;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import analytics.AnalyticsLog;
import analytics.AnalyticsPrefs;
import analytics.AnalyticsService;
import analytics.BackgroundTransitionTask;
import analytics.EventLogger;
import analytics.ScheduledTask;
import analytics.SessionTracker;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.tasks.TaskCompletionSource;
import material.bottomsheet.BottomSheetBehavior;
import material.textfield.TextInputLayout;

import drm.DrmSession;
import extraction.Extractor;
import holders.TargetHolder;
import playback.PlaybackPeriod;
import playback.SampleQueue;
import power.ManagedWakeLock;
import refs.ReferenceCleaner;
import refs.TrackedReference;
import timing.EngagementTimer;
import billinglog.BillingLog;

import java.io.IOException;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Each code expects target to be one particular type, so pairing
     * a code with the wrong target fails with ClassCastException when run() casts it.
     */
    public final int action;
    public final Object target;

    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    public void run() {
        // Every branch performs one action and returns, so no case falls through into the next.
        switch(action) {
            // Codes 0 to 9 each reload one screen's interstitial ad; LatestLyricsFragment posts
            // code 6 from its ad-failure retry.
            case 0:
                ((ArtistBiographiesActivity)this.target).interstitialAd.loadAd();
                return;
            case 1:
                ((ArtistBiographyActivity)this.target).interstitialAd.loadAd();
                return;
            case 2:
                ((ArtistsFragment)this.target).interstitialAd.loadAd();
                return;
            case 3:
                ((ArtistLyricsActivity)this.target).interstitialAd.loadAd();
                return;
            case 4:
                ((FavoriteArtistsFragment)this.target).interstitialAd.loadAd();
                return;
            case 5:
                ((FavouriteLyricsFragment)this.target).interstitialAd.loadAd();
                return;
            case 6:
                ((LatestLyricsFragment)this.target).interstitialAd.loadAd();
                return;
            case 7:
                ((LyricActivity)this.target).interstitialAd.loadAd();
                return;
            case 8:
                ((MainActivity)this.target).interstitialAd.loadAd();
                return;
            case 9:
                ((MoreFragment)this.target).interstitialAd.loadAd();
                return;
            case 10:
                ((RemoveAdsActivity)this.target).adapter.notifyDataSetChanged();
                return;
            case 11: {
                com.android.billingclient.api.c0_2 connection = (com.android.billingclient.api.c0_2)this.target;
                connection.c.l = 0;
                connection.c.r = null;
                android.support.v4.media.n_2 logger = connection.c.q;
                com.android.billingclient.api.l_2 result = com.android.billingclient.api.d0_2.k;
                logger.N(BillingLog.entry(24, 6, result));
                connection.a(result);
                return;
            }
            case 12: {
                com.bumptech.glide.q_2 manager = (com.bumptech.glide.q_2)this.target;
                manager.c.h(manager);
                return;
            }
            case 13: {
                ReferenceCleaner cleaner = (ReferenceCleaner)this.target;

                // This case returns only when its thread is interrupted. It blocks on the reference
                // queue and cleans each reference, so it needs a thread of its own.
                while(true) {
                    try {
                        while(true) {
                            TrackedReference reference = (TrackedReference)cleaner.referenceQueue.remove();
                            cleaner.cleanup(reference);
                        }
                    } catch (InterruptedException e) {
                        // The interrupt flag is set again so code further up the thread can still
                        // see it. Because the catch returns, the outer loop never runs a second
                        // pass.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 14: {
                MediaView mediaView = (MediaView)this.target;
                // Old child views and the old component API are dropped before a new media view
                // API is created from the view's own construction context.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
                        .createMediaViewApi();
                // The new API is attached to the view before it is initialized with the original
                // constructor parameters and the view.
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            }
            case 15: {
                PlaybackPeriod period = (PlaybackPeriod)this.target;
                SampleQueue[] queues = period.sampleQueues;
                int length = queues.length;

                for(int i = 0; i < length; ++i) {
                    SampleQueue queue = queues[i];
                    // Each queue is reset first, then its DRM session is released with that
                    // queue's own event dispatcher. The session and format are cleared together so
                    // a later pass finds nothing to release.
                    queue.reset(true);
                    DrmSession session = queue.drmSession;
                    if (session != null) {
                        session.release(queue.eventDispatcher);
                        queue.drmSession = null;
                        queue.format = null;
                    }
                }

                com.android.billingclient.api.b extractorHolder = period.extractorHolder;
                Extractor extractor = (Extractor)extractorHolder.d;
                if (extractor != null) {
                    extractor.release();
                    // The holder's extractor reference is cleared after release, so running this
                    // case again skips the release.
                    extractorHolder.d = null;
                }

                extractorHolder.b = null;
                return;
            }
            case 16:
                // trySetException returns false when the task already finished, so "No response"
                // is logged only when this timeout is what completes it.
                if (((TaskCompletionSource)this.target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }

                return;
            case 17: {
                BackgroundTransitionTask task = (BackgroundTransitionTask)this.target;
                TargetHolder holder = task.holder;
                long timestamp = task.timestamp;
                ((SessionTracker)holder.target).checkOnWorkerThread();
                AnalyticsLog log = ((AnalyticsService)((SessionTracker)holder.target).service).log;
                AnalyticsService.ensureLogReady(log);
                log.debugChannel.log("Application going to the background");
                AnalyticsPrefs prefs = ((AnalyticsService)((SessionTracker)holder.target).service).prefs;
                AnalyticsService.ensurePrefsReady(prefs);
                // The background flag is stored before the "_ab" event is logged.
                prefs.backgroundFlag.set(true);
                Bundle bundle = new Bundle();
                // When analytics config reports disabled, the engagement timer is left alone, but
                // the "_ab" event below is still logged.
                if (!((AnalyticsService)((SessionTracker)holder.target).service).config.isDisabled()) {
                    EngagementTimer timer = ((SessionTracker)holder.target).engagementTimer;
                    long elapsedTime = task.elapsedTime;
                    ((ScheduledTask)timer.delayedTask).cancel();
                    ((SessionTracker)holder.target).engagementTimer.record(elapsedTime, false, false);
                }

                EventLogger eventLogger = ((AnalyticsService)((SessionTracker)holder.target).service).eventLogger;
                AnalyticsService.ensureLoggerReady(eventLogger);
                // The bundle is always empty here. The timestamp is the one captured in the task,
                // not the time this code runs.
                eventLogger.logEvent("auto", "_ab", bundle, timestamp);
                return;
            }
            case 18: {
                ManagedWakeLock wakeLock = (ManagedWakeLock)this.target;
                // The hold check and every release run under the wake lock's own lock, so no other
                // holder can change the count in between.
                synchronized(wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseAll();
                        // If the lock is still held after releaseAll, holdCount is forced to 1 and
                        // one last release is made.
                        if (wakeLock.isHeld()) {
                            wakeLock.holdCount = 1;
                            wakeLock.releaseOnce();
                        }
                    }

                    return;
                }
            }
            case 19: {
                com.google.android.gms.common.api.internal.v_2 settler = (com.google.android.gms.common.api.internal.v_2)this.target;
                settler.c = false;
                ViewDragHelper helper = ((BottomSheetBehavior)settler.e).M;
                // The drag helper may be null, and continueSettling(true) is only called when it
                // exists.
                if (helper != null && helper.continueSettling(true)) {
                    settler.d(settler.b);
                } else if (((BottomSheetBehavior)settler.e).L == 2) {
                    ((BottomSheetBehavior)settler.e).r(settler.b);
                }

                return;
            }
            default: {
                // Every code other than 0 to 19 lands here. It clicks the view read from the text
                // input layout, then jumps its drawables to their current state so no state-change
                // animation plays.
                View endIconView = ((TextInputLayout)this.target).c.g;
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            }
        }
    }
}
