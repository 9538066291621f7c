/*
 * Calls onMessageReceived on a service that Robolectric sets up, passing RemoteMessage objects
 * built from the bundle keys Firebase uses, then inspects the shadow notification manager. A
 * message with a title and body must post one notification on the "default" channel and create
 * that channel. Its content intent must open MainActivity. A message with an empty body, or one
 * with no notification keys, must post nothing.
 */
package com.zaltalia.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zaltalia.StandInTest;
import com.zaltalia.notification.USCFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The real firebase-messaging service class, called as Firebase calls it when a message arrives. */
public class PushNotificationTest extends StandInTest {

    @Test
    public void receivedMessagePostsANotificationThatOpensTheMainScreen() throws Exception {
        USCFirebaseMessagingService service = Robolectric.setupService(USCFirebaseMessagingService.class);
        service.onMessageReceived(message("New classes", "Yoga at Iron Works tonight"));

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, notifications.size());
        Notification notification = notifications.getNotification(0);
        assertEquals("default", notification.getChannelId());
        assertEquals("New classes", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Yoga at Iron Works tonight", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(notifications.getNotificationChannels().stream().anyMatch(c -> "default".equals(((android.app.NotificationChannel) c).getId())));

        PendingIntent tap = notification.contentIntent;
        // Sending the pending intent records the started activity on the application's shadow,
        // where it is read next.
        tap.send();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void messageWithoutTextPostsNothing() {
        USCFirebaseMessagingService service = Robolectric.setupService(USCFirebaseMessagingService.class);
        service.onMessageReceived(message("Title only", ""));
        // A data-only message: with no gcm.n keys it has no notification part.
        Bundle data = new Bundle();
        data.putString("from", "sender");
        data.putString("score", "3");
        service.onMessageReceived(new RemoteMessage(data));

        assertEquals(0, shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    /** A notification message as Firebase delivers it (its data bundle). */
    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        // With gcm.n.e set, the gcm.n title and body fields form the message's notification part.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }
}
