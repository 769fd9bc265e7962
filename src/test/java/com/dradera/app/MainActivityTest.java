/*
 * Checks which URL MainActivity loads into its WebView: the default site on a plain start, or the
 * target_url of a tapped notification. A tap can start a new activity or reach a running one
 * through onNewIntent. PushExample helpers build the FCM messages, send a notification's
 * PendingIntent and read the WebView's last loaded URL.
 */
package com.dradera.app;

import static com.dradera.app.PushExample.loadedUrl;
import static com.dradera.app.PushExample.message;
import static com.dradera.app.PushExample.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.SystemClock;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void plainStartOpensDefaultSite() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(MyFirebaseMessagingService.DEFAULT_URL, loadedUrl(activity));
    }

    @Test
    public void tappedNotificationsOpenTheirOwnUrls() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message("url", "https://tips-site.example/first"));
        List<Notification> posted = shadowOf(PushExample.notificationManager()).getAllNotifications();
        // The first notification is kept here because the list is read again after the second
        // message.
        Notification first = posted.get(0);
        // Time goes on between two messages, as it does on a device.
        SystemClock.sleep(1);
        service.onMessageReceived(message("url", "https://tips-site.example/second"));
        posted = shadowOf(PushExample.notificationManager()).getAllNotifications();
        // Two entries mean the second message posted its own notification instead of replacing the
        // first.
        assertEquals(2, posted.size());
        // Removing the first leaves only the second, so get(0) below finds it whatever order the
        // manager lists them in.
        posted.remove(first);

        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, tap(first)).setup();
        assertEquals("https://tips-site.example/first", loadedUrl(controller.get()));

        // newIntent hands the intent to the existing activity, so this passes only if onNewIntent
        // loads the new URL.
        controller.newIntent(tap(posted.get(0)));
        assertEquals("https://tips-site.example/second", loadedUrl(controller.get()));
    }
}
