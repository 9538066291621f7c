/*
 * Handles Firebase Cloud Messaging callbacks. A message whose notification payload has a non-empty
 * body is posted as a system notification that opens MainActivity. New registration tokens are
 * logged and passed to sendRegistrationToServer.
 */
package com.zaltalia.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zaltalia.R
import com.zaltalia.main.MainActivity

import timber.log.Timber

class USCFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: " + remoteMessage?.from)

        val notification = remoteMessage?.notification
        // A message without a notification payload, or with an empty body, posts nothing.
        notification?.body?.let {
            if (it.isNotEmpty()) {
                showNotification(it, notification.title)
            }
        }
    }


    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")

        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {

    }

    private fun showNotification(message: String?, title: String?) {


        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Uses request code 0 with FLAG_ONE_SHOT, so the pending intent can be sent only once.
        val pendingIntent = PendingIntent.getActivity(
                this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT
        )

        val default_notification_channel_id = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, default_notification_channel_id)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(title ?: "")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // From Android O a notification shows only on an existing channel, so the channel is
        // created before notify; creating it again with the same id keeps the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(default_notification_channel_id, getString(R.string.default_notification_channel), NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }
}
