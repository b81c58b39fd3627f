/*
 * Sends each broadcast to one of nine actions chosen by kind, casting target to the type that kind
 * expects. Kinds 0 to 3 reload artist or lyrics screens when their data is missing. Kinds 4 and 5
 * pass work on to other objects, and kind 6 forwards only broadcasts that are not sticky. Kind 7
 * works out a network type code for a NetworkTypeMonitor. Any other kind starts a Firebase
 * background sync once connected. The typed constructors fix the kind for their target; the
 * generic one relies on the caller to pair them.
 */
package com.privavan.privavan.app.layout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.privavan.privavan.app.model.PaginatedLyric;
import com.google.firebase.messaging.FirebaseMessaging;

import cache.ArtistCache;
import cache.LyricsCache;
import core.NetworkTypeCallback;
import core.NetworkTypeMonitor;
import core.SystemInfo;
import events.BroadcastCallback;
import handlers.HandlerHost;
import messaging.BackgroundSyncTask;
import util.AppUtils;

import java.util.ArrayList;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public static final int DEFAULT_KIND = 0;

    /**
     * These fields are not final because the sync kind sets target to null after it has run.
     */
    public int kind;
    public Object target;

    /**
     * Builds the sync receiver. Kind 8 falls to the default branch, and this is the only kind that
     * register() can cast correctly.
     */
    public ConnectivityReceiver(BackgroundSyncTask syncTask) {
        kind = 8;
        target = syncTask;
    }

    /**
     * Nothing checks that target matches kind; a mismatch throws ClassCastException when a
     * broadcast arrives.
     */
    public ConnectivityReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ConnectivityReceiver(HandlerHost host) {
        this((Object) host, 5);
    }

    public ConnectivityReceiver(BroadcastCallback callback) {
        this((Object) callback, 6);
    }

    public ConnectivityReceiver(NetworkTypeMonitor monitor) {
        this((Object) monitor, 7);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ArtistCache artistCache = ArtistCache.instance;
        switch (kind) {
            case 0: {
                // Artists are reloaded only while the shared cache holds no list, so a broadcast
                // after a successful load does nothing.
                if (artistCache.artists == null) {
                    ((ArtistBiographiesActivity) target).loadArtists();
                    return;
                }
                return;
            }
            case 1: {
                if (artistCache.artists == null) {
                    ((ArtistsFragment) target).loadArtists();
                    return;
                }
                return;
            }
            case 2: {
                // A null status string leaves the activity alone. Only the Wifi and mobile-data
                // enabled strings count as connected; any other text is treated as offline.
                String status = AppUtils.getConnectivityStatusString(context);
                if (status != null) {
                    String state = (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled"))
                            ? "Internet Connected" : "No Internet";
                    ArtistLyricsActivity lyricsActivity = (ArtistLyricsActivity) target;
                    if (state.equalsIgnoreCase("No Internet")) {
                        // firstLoad works as a latch. Going offline clears it, and the next online
                        // broadcast sets it again and loads lyrics only if the list is null or
                        // empty. For example, the sequence offline, online, online with an empty
                        // list gives one load, not two.
                        if (lyricsActivity.firstLoad) {
                            lyricsActivity.firstLoad = false;
                        }
                    } else if (!lyricsActivity.firstLoad) {
                        lyricsActivity.firstLoad = true;
                        ArrayList lyrics = lyricsActivity.lyricList;
                        if (lyrics == null || lyrics.size() == 0) {
                            lyricsActivity.loadLyrics(lyricsActivity.artistId);
                        }
                    }
                }
                return;
            }
            case 3: {
                PaginatedLyric paginatedLyric = LyricsCache.instance.lyrics;
                // Latest lyrics are reloaded when the shared cache has no page, or when the page
                // has no lyrics list.
                if (paginatedLyric == null || paginatedLyric.getLyrics() == null) {
                    ((LatestLyricsFragment) target).loadLyrics();
                    return;
                }
                return;
            }
            case 4: {
                com.bumptech.glide.manager.t_2 glideMonitor = (com.bumptech.glide.manager.t_2) target;
                com.bumptech.glide.manager.t_2.g.execute(new com.bumptech.glide.manager.s_2(glideMonitor, 2));
                return;
            }
            case 5: {
                HandlerHost host = (HandlerHost) target;
                host.handler.post(new androidx.constraintlayout.helper.widget.a_2(host, 26));
                return;
            }
            case 6: {
                // Registering for a sticky broadcast delivers the current one straight away. This
                // check skips that replay, so the callback fires only for later broadcasts.
                if (!isInitialStickyBroadcast()) {
                    ((BroadcastCallback) target).onBroadcast();
                    return;
                }
                return;
            }
            case 7: {
                // Map the active connection to a network type code and report it to the monitor.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // The code stays 0 when no ConnectivityManager is available.
                int networkType = 0;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives code 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            if (type == 1) {
                                networkType = 2;
                            } else if (type == 6) {
                                networkType = 5;
                            } else if (type == 9) {
                                networkType = 7;
                            } else if (type != 0 && type != 4 && type != 5) {
                                networkType = 8;
                            } else {
                                // For example, subtype 2 gives 3, subtype 13 gives 5 and subtype
                                // 18 gives 2. Subtype 20 gives 9 only from SDK 29 onward and 0
                                // before that. Unlisted subtypes such as 16 or 19 give 6.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        if (SystemInfo.SDK_INT >= 29) {
                                            networkType = 9;
                                            break;
                                        } else {
                                            networkType = 0;
                                            break;
                                        }
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            }
                        }
                    } catch (SecurityException e) {
                        networkType = 0;
                    }
                }
                // Every code except 5 on SDK 31 or later is reported at once.
                if (SystemInfo.SDK_INT < 31 || networkType != 5) {
                    NetworkTypeMonitor.updateNetworkType(networkType, (NetworkTypeMonitor) target);
                    return;
                }
                NetworkTypeMonitor monitor = (NetworkTypeMonitor) target;
                // With code 5 on SDK 31 or later, a NetworkTypeCallback is registered on the main
                // executor and then unregistered. If either telephony call throws, code 5 is
                // reported unchanged.
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    NetworkTypeCallback callback = new NetworkTypeCallback(monitor);
                    telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                    telephonyManager.unregisterTelephonyCallback(callback);
                    return;
                } catch (RuntimeException e) {
                    NetworkTypeMonitor.updateNetworkType(5, monitor);
                    return;
                }
            }
            default: {
                BackgroundSyncTask syncTask = (BackgroundSyncTask) target;
                // Broadcasts that arrive before the task is connected do nothing, and the receiver
                // stays registered for the next one.
                if (syncTask != null && syncTask.isConnected()) {
                    // Debug output appears only when the FirebaseMessaging tag is loggable at
                    // level 3, the value of Log.DEBUG.
                    boolean loggable = Log.isLoggable("FirebaseMessaging", 3)
                            || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3));
                    if (loggable) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    // After calling FirebaseMessaging.b with 0L and the task, the receiver
                    // unregisters itself and sets target to null, so any later delivery fails the
                    // null check and returns.
                    FirebaseMessaging.b(0L, syncTask);
                    syncTask.firebaseMessaging.b.unregisterReceiver(this);
                    target = null;
                    return;
                }
                return;
            }
        }
    }

    /**
     * target must be a BackgroundSyncTask that has not yet been cleared. Call this only on a
     * receiver built with the sync constructor, before it has fired.
     */
    public final void register() {
        boolean loggable = Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3));
        if (loggable) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        BackgroundSyncTask syncTask = (BackgroundSyncTask) target;
        syncTask.firebaseMessaging.b.registerReceiver(this, intentFilter);
    }
}
