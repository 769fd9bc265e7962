/*
 * Checks how MyFirebaseMessagingService turns an FCM message into a notification and how it stores
 * tokens. The messages come from PushExample. The checks read the posted notification's title,
 * text and target_url, and the channel it uses. JUnit makes a new test instance for each test, so
 * each one gets its own service from the field.
 */
package com.dradera.app;

import static com.dradera.app.PushExample.message;
import static com.dradera.app.PushExample.notificationManager;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final MyFirebaseMessagingService service =
            Robolectric.setupService(MyFirebaseMessagingService.class);

    /**
     * Expects exactly one posted notification. Title and text come from its extras, and the URL
     * from the intent saved in its content PendingIntent. It returns the notification so a test
     * can check more on it.
     */
    private static Notification assertShown(String title, String body, String url) {
        List<Notification> posted = shadowOf(notificationManager()).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(body, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(url, shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("target_url"));
        return notification;
    }

    @Test
    public void dataPayloadWinsOverNotificationPayloadTrimmed() {
        // gcm.n.e set to "1" marks the gcm.n.* keys as a notification payload. The plain keys are
        // data and should win, trimmed: "  Tip  " is shown as "Tip".
        service.onMessageReceived(message("gcm.n.e", "1", "gcm.n.title", "Notice", "gcm.n.body", "Notice body",
                "title", "  Tip  ", "body", " Kick-off at 8 ", "url", " https://tips-site.example/vip "));

        Notification notification = assertShown("Tip", "Kick-off at 8", "https://tips-site.example/vip");
        assertEquals("dradera_channel", notification.getChannelId());
        // The channel must exist on the manager with high importance, not just be named on the
        // notification.
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                notificationManager().getNotificationChannel("dradera_channel").getImportance());
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
    }

    @Test
    public void blankDataKeepsNotificationPayloadAndDefaults() {
        // A blank data title and an empty url count as missing. The title falls back to the
        // notification payload's "Notice", and the body and URL to their defaults.
        service.onMessageReceived(message("gcm.n.e", "1", "gcm.n.title", "Notice", "title", "  ", "url", ""));

        assertShown("Notice", "New update available", MyFirebaseMessagingService.DEFAULT_URL);
    }

    @Test
    public void messageWithoutPayloadShowsDefaults() {
        // No keys at all gives an empty bundle, so the title also takes its default.
        service.onMessageReceived(message());

        assertShown("dradeRa", "New update available", MyFirebaseMessagingService.DEFAULT_URL);
    }

    @Test
    public void newTokenIsSavedAndBlankTokenKeepsIt() {
        service.onNewToken("token-1");
        // A whitespace-only token must not overwrite the token already saved.
        service.onNewToken("  ");

        assertEquals("token-1", service.getSharedPreferences("user_fcm", Context.MODE_PRIVATE)
                .getString("fcm_token", null));
    }
}
