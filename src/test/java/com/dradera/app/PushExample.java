package com.dradera.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the push server's part, which can't be had here:
 * mvn test -Dtest=PushExample -Dtoken=... -Dtitle=... -Dbody=... -Durl=...
 * Values left out are not sent, so the service's defaults show.
 */
@RunWith(RobolectricTestRunner.class)
public class PushExample {

    /** A message as FCM hands it over; a null value leaves its key out. */
    static RemoteMessage message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return new RemoteMessage(bundle);
    }

    static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps a notification: sends its PendingIntent and returns the activity intent it started. */
    static Intent tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String loadedUrl(MainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void push() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onNewToken(System.getProperty("token"));
        System.out.println("Saved token: " + service.getSharedPreferences("user_fcm", Context.MODE_PRIVATE)
                .getString("fcm_token", null));

        service.onMessageReceived(message("title", System.getProperty("title"),
                "body", System.getProperty("body"), "url", System.getProperty("url")));
        for (Notification notification : shadowOf(notificationManager()).getAllNotifications()) {
            System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT)
                    + " (channel " + notification.getChannelId() + ")");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap(notification)).setup().get();
            System.out.println("Tapped, MainActivity opened: " + loadedUrl(activity));
        }
    }
}
