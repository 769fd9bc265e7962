/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens MainActivity with a link. onMessageReceived starts from fixed defaults. It lets the
 * notification block override the title and body, then lets non-blank data fields "title", "body"
 * and "url" override those, and hands the result to showNotification. showNotification builds the
 * tap intent, creates the high-importance channel on Android 8+, and posts the notification.
 * onNewToken keeps each non-blank registration token in the private "user_fcm" preferences.
 */
package com.dradera.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "dradera_channel";
    /**
     * Used as the link whenever the data payload has no non-blank "url".
     */
    static final String DEFAULT_URL = "https://tips-site.example";
    private static final String TAG = "FCM_DEBUG";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d(TAG, "Message received from: " + remoteMessage.getFrom());
        Log.d(TAG, "Data payload: " + remoteMessage.getData().toString());

        String title = "dradeRa";
        String body = "New update available";
        String url = DEFAULT_URL;

        if (remoteMessage.getNotification() != null) {
            if (remoteMessage.getNotification().getTitle() != null) {
                title = remoteMessage.getNotification().getTitle();
            }
            if (remoteMessage.getNotification().getBody() != null) {
                body = remoteMessage.getNotification().getBody();
            }
        }

        // Data fields are applied after the notification fields, so they win. For example, a
        // notification title "A" with a data title " B " shows "B", trimmed.
        if (remoteMessage.getData() != null) {
            if (remoteMessage.getData().containsKey("title")) {
                String dataTitle = remoteMessage.getData().get("title");
                // Null, empty or whitespace-only values are skipped so the earlier value survives,
                // and kept values are stored trimmed.
                if (dataTitle != null && !dataTitle.trim().isEmpty()) {
                    title = dataTitle.trim();
                }
            }

            if (remoteMessage.getData().containsKey("body")) {
                String dataBody = remoteMessage.getData().get("body");
                if (dataBody != null && !dataBody.trim().isEmpty()) {
                    body = dataBody.trim();
                }
            }

            if (remoteMessage.getData().containsKey("url")) {
                String dataUrl = remoteMessage.getData().get("url");
                if (dataUrl != null && !dataUrl.trim().isEmpty()) {
                    url = dataUrl.trim();
                }
            }
        }

        showNotification(title, body, url);
    }

    private void showNotification(String title, String body, String url) {
        Log.d(TAG, "Showing notification: " + title + " | " + body + " | " + url);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("target_url", url);
        intent.putExtra("open_url", url);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity on top of the task receives this
        // intent through onNewIntent instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The request code is the current time in milliseconds cast to int, so separate
        // notifications usually get distinct PendingIntents. With FLAG_UPDATE_CURRENT, a repeated
        // code would overwrite the extras of the earlier one. Apps targeting Android 12+ must
        // state IMMUTABLE or MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                (int) System.currentTimeMillis(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            Log.e(TAG, "NotificationManager is null");
            return;
        }

        // Channels exist only from API 26. Creating the same channel id again on every message is
        // allowed and does not reset settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "dradeRa Notifications",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("Important dradeRa app updates and betting alerts");
            channel.enableLights(true);
            channel.setLightColor(Color.rgb(13, 110, 253));
            channel.enableVibration(true);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        // Below API 26 the channel id is ignored, so setPriority and setDefaults provide the
        // heads-up display, sound and vibration there.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setContentIntent(pendingIntent);

        // The notification id also comes from the millisecond clock, so each message adds a new
        // entry instead of replacing the last one. Two messages in the same millisecond would
        // share an id.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());

        Log.d(TAG, "Notification posted successfully");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // A null or blank token returns early, so a stored token is never overwritten by an empty
        // one.
        if (token == null || token.trim().isEmpty()) {
            return;
        }

        // apply() writes in the background and does not report failure. The token is kept only on
        // the device here.
        getSharedPreferences("user_fcm", MODE_PRIVATE)
                .edit()
                .putString("fcm_token", token)
                .apply();

        Log.d(TAG, "New Firebase token saved locally");
    }
}
