/*
 * Shows in-app snackbars and posts system notifications for incoming messages. The snackbar
 * methods keep the latest Snackbar in a field that ActionClickListener dismisses when OK is
 * tapped, and offlineAlertShown throttles repeated offline notices. showNotification posts a
 * big-picture notification when the image URL downloads into a bitmap and otherwise falls back to
 * showInboxNotification, which keeps a running text history in preferences. Both notification
 * paths read the sound preference through MyApplication.getInstance() and need the context from
 * the second constructor; the no-arg constructor leaves context null.
 */
package com.privavan.privavan.app.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationCompat;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import com.google.android.material.snackbar.Snackbar;

public final class Notifier {

    public Context context;
    public Snackbar snackbar;
    /**
     * True means the next offline notice may be shown; it turns false once one is shown and true
     * again only when a connected notice is shown.
     */
    public boolean offlineAlertShown = true;

    public Notifier(){

    }

    public Notifier(Context context) {
        this.context = context;
    }

    /**
     * Parses text in the form yyyy-MM-dd HH:mm:ss, in the device's default time zone, into epoch
     * milliseconds; text that does not parse gives 0.
     */
    public static long parseDate(String time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            return format.parse(time).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Any message other than Wifi enabled or Mobile data enabled, compared ignoring case, counts
     * as offline. From the initial true flag, the sequence offline, offline, Wifi enabled, offline
     * shows the first offline notice, skips the second, shows Internet Connected and shows the
     * last. A connected message before any offline one is not shown. A null message throws inside
     * the try, so nothing is shown.
     */
    public final void showConnectivitySnackbar(CoordinatorLayout layout, String message) {

        try{

            String messageInfo = (!message.equalsIgnoreCase("Wifi enabled") && !message.equalsIgnoreCase("Mobile data enabled")) ? "No Internet connection, some functionalities may not work" : "Internet Connected";

            // Built and stored even when the flag logic below does not show it, so the OK
            // listener's owner.snackbar is always the latest one.
            this.snackbar = Snackbar.make(layout, messageInfo, Snackbar.LENGTH_INDEFINITE);


            this.snackbar.setAction("OK", new ActionClickListener(this, 1));
            // Reaches the action view through the snackbar's first child cast to
            // SnackbarContentLayout; a different view layout throws ClassCastException, and the
            // catch then leaves nothing shown.
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) this.snackbar.getView()).getChildAt(0);
            TextView actionView = contentLayout.getActionView();
            // White for both the action text and the message text.
            actionView.setTextColor(Color.WHITE);

            ((TextView) this.snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);


            if (messageInfo.equalsIgnoreCase("No Internet connection, some functionalities may not work")) {

                if (this.offlineAlertShown) {
                    this.snackbar.show();
                    this.offlineAlertShown = false;

                }
            }
             else if (!this.offlineAlertShown) {
                this.offlineAlertShown = true;
                this.snackbar.show();
            }
         }
            catch (Exception e)
      {

      }
    }


    /**
     * Posts a notification for message and does nothing for null or empty text. Downloading the
     * image is network I/O on the calling thread.
     */
    public final void showNotification(String message, String date, Intent intent,  String imageUrl) {

        if (TextUtils.isEmpty(message)) {
            return;
        }

        PendingIntent pendingIntent;

        // CLEAR_TOP together with SINGLE_TOP lets a tap reuse a running instance of the target
        // activity and deliver the intent to it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // From Android 12 a PendingIntent must declare mutability. Both cancel any earlier one
        // with request code 0 and create it anew, so a tap opens the newest extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                    this.context, 0,
                    intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(
                    this.context, 0,
                    intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }


        // Every notification uses this one channel id; on Android 8 and later the channel is
        // registered before each notify.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.context, "M_AFG_LYRICS_CH_ID");
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Bitmap bitmap;
        NotificationChannel notificationChannel = null;


        // A non-empty URL goes only to the big-picture path; a URL of four characters or fewer, or
        // one that Patterns.WEB_URL rejects, posts nothing at all.
        if (!TextUtils.isEmpty(imageUrl)) {

            if (imageUrl == null) {
                return;
            } else if (imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                // Downloads and decodes the image on the calling thread; an IOException or
                // undecodable data leaves bitmap null, which sends the message to the inbox path
                // instead.
                try {
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(input);
                    input.close();
                    connection.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                if (bitmap != null) {
                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                    style.setBigContentTitle("Afghan Song Lyrics");

                    // Html.fromHtml strips markup so the expanded summary shows plain text, while
                    // the collapsed text set below keeps message as given.
                    String summary = Html.fromHtml(message).toString();
                    style.setSummaryText(summary);
                    style.bigPicture(bitmap);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationChannel = new NotificationChannel("M_AFG_LYRICS_CH_ID", this.context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                        notificationChannel.enableLights(true);
                        notificationChannel.setLightColor(Color.RED);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setShowBadge(true);
                    }

                    // The two branches differ only in that the first adds the default notification
                    // sound when play_sound_for_new_notifications is true or unset. Later
                    // setSmallIcon and setWhen calls replace the earlier ones, so the icon is
                    // ic_notification_music and the time is parseDate(date).
                    Notification notification =
                            MyApplication.getInstance().getPrefs().defaultPrefs.getBoolean("play_sound_for_new_notifications", true) ? notificationBuilder.setSmallIcon(R.drawable.note_notificatoin_afg).setTicker("Afghan Song Lyrics").setWhen(0).setAutoCancel(true).setContentTitle("Afghan Song Lyrics").setContentIntent(pendingIntent).setSound(soundUri).setStyle(style).setWhen(parseDate(date))
                                    .setSmallIcon(R.drawable.ic_notification_music)
                                    .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.note_notificatoin_afg))
                                    .setContentText(message)
                                    .setChannelId("M_AFG_LYRICS_CH_ID")
                                    .setNumber(1)
                                    .build() : notificationBuilder.setSmallIcon(R.drawable.note_notificatoin_afg).setTicker("Afghan Song Lyrics").setWhen(0).setAutoCancel(true).setContentTitle("Afghan Song Lyrics").setContentIntent(pendingIntent).setStyle(style).setWhen(parseDate(date))
                                    .setSmallIcon(R.drawable.ic_notification_music)
                                    .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.note_notificatoin_afg))
                                    .setContentText(message)
                                    .setChannelId("M_AFG_LYRICS_CH_ID")
                                    .setNumber(1)
                                    .build();

                    NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // On Android 8 and later a notification on a channel that does not exist is
                    // not shown, so the channel is registered first; registering an existing id
                    // again keeps the user's settings for it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        notificationManager.createNotificationChannel(notificationChannel);

                    // Id 101 keeps picture notifications apart from inbox ones, which use id 100;
                    // a newer picture message replaces the older one.
                    notificationManager.notify(101, notification);

                } else {
                    showInboxNotification(notificationBuilder, message, date, pendingIntent, soundUri);
                }
            }

        } else {


            // Text-only messages also play the ringtone and vibrate by hand below, on top of what
            // the built notification itself does.
            showInboxNotification(notificationBuilder, message, date, pendingIntent, soundUri);

            /* Play default notification sound */
            try {
                // Each failure in sound or vibration is printed, and neither one stops the other
                // or removes the notification already posted.
                if (MyApplication.getInstance().getPrefs().defaultPrefs.getBoolean("play_sound_for_new_notifications", true)) {
                    Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Ringtone ringtone = RingtoneManager.getRingtone(MyApplication.getInstance().getApplicationContext(), ringtoneUri);
                    ringtone.play();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /* Play device vibration */
            try {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // No delay, then 500 ms on and 500 ms off, played once.
                long[] pattern = {0, 500, 500};

                if( Build.VERSION.SDK_INT < Build.VERSION_CODES.O )
                    vibrator.vibrate(pattern, -1);
                else
                    vibrator.vibrate( VibrationEffect.createWaveform(pattern, -1) );
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Posts the message in inbox style with id 100, so each call replaces the previous inbox
     * notification instead of adding another one.
     */
    public final void showInboxNotification(NotificationCompat.Builder notificationBuilder,
                                       String message, String date, PendingIntent pendingIntent, Uri soundUri) {

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        // AppConfig.DEBUG is always true, so the history branch is the one that runs.
        if (AppConfig.DEBUG) {

            // append the text to the "|"-separated history and list it newest first
            AppPreferences prefs = MyApplication.getInstance().getPrefs();
            // Appends message to the stored "|"-separated history, and nothing here trims it. For
            // example, stored "a|b" plus "c" lists c, b, a. Text that contains "|" becomes several
            // lines.
            String previous = prefs.appPrefs.getString("notifications", null);
            String updated = previous != null ? previous + "|" + message : message;
            SharedPreferences.Editor editor = prefs.editor;
            editor.putString("notifications", updated);
            editor.commit();

            // Read back right after the commit, so it holds at least the current message and is
            // not null.
            String fullHistory = MyApplication.getInstance().getPrefs().appPrefs.getString("notifications", null);

            // split takes a regular expression, so the bar is escaped; an unescaped bar would
            // split between every character. split also drops trailing empty pieces.
            List<String> notificationHistory = Arrays.asList(fullHistory.split("\\|"));
            for (int i = notificationHistory.size() - 1; i >= 0; i--)
                inboxStyle.addLine(notificationHistory.get(i));
        } else
            inboxStyle.addLine(message);

        NotificationChannel notificationChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel("M_AFG_LYRICS_CH_ID", this.context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
        }

        Notification notification =
                MyApplication.getInstance().getPrefs().defaultPrefs.getBoolean("play_sound_for_new_notifications", true) ? notificationBuilder.setSmallIcon(R.drawable.note_notificatoin_afg).setTicker("Afghan Song Lyrics").setWhen(0).setAutoCancel(true).setContentTitle("Afghan Song Lyrics").setContentIntent(pendingIntent).setSound(soundUri).setStyle(inboxStyle).setWhen(parseDate(date))
                        .setSmallIcon(R.drawable.ic_notification_music)
                        .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.note_notificatoin_afg))
                        .setContentText(message)
                        .setChannelId("M_AFG_LYRICS_CH_ID")
                        .setNumber(1)
                        .build() : notificationBuilder.setSmallIcon(R.drawable.note_notificatoin_afg).setTicker("Afghan Song Lyrics").setWhen(0).setAutoCancel(true).setContentTitle("Afghan Song Lyrics").setContentIntent(pendingIntent).setStyle(inboxStyle).setWhen(parseDate(date))
                        .setSmallIcon(R.drawable.ic_notification_music)
                        .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.note_notificatoin_afg))
                        .setContentText(message)
                        .setChannelId("M_AFG_LYRICS_CH_ID")
                        .setNumber(1)
                        .build();

        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(notificationChannel);

        notificationManager.notify(100, notification);
    }


    /**
     * Shows message at once, with an OK action in mode 0 and white text and no offline throttling;
     * any exception leaves nothing shown.
     */
    public final void showSnackbar(CoordinatorLayout layout, String message) {


        try{

        this.snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_INDEFINITE);
        this.snackbar.setAction("OK", new ActionClickListener(this, 0));


        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) this.snackbar.getView()).getChildAt(0);
        TextView actionView = contentLayout.getActionView();
        actionView.setTextColor(Color.WHITE);

        ((TextView) this.snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        this.snackbar.show();
        }catch (Exception e)
        {

        }

    }

}
