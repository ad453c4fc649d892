/*
 * Handles Firebase messaging callbacks and turns a message's notification body into a system
 * notification that opens HomeActivity when tapped. Every notification shown uses the same channel
 * and the same id, so a newer one replaces the one before it.
 */
package gold.everest.android.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import gold.everest.android.R
import gold.everest.android.ui.home.HomeActivity

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The data payload is read but not acted on yet.
        remoteMessage.data.isEmpty()

        trackDelivery()

        //Notification
        remoteMessage.notification?.let {
            // Only a message whose notification part has a non-null body is shown, so data-only
            // messages show nothing.
            it.body?.let { it1 -> showNotification(it1) }
        }

    }

    override fun onNewToken(token: String) {
        storeToken(token)
    }


    private fun showNotification(message: String) {
        val intent = Intent(this, HomeActivity::class.java)
        // If HomeActivity is already in the task, the activities above it are cleared instead of
        // stacking on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this pending intent fire only once.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val channelId = "default"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The title is always the app name, the message body becomes the text, and tapping
        // dismisses the notification.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add a second channel, so
            // this can run for every message.
            val channel = NotificationChannel(channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // With the fixed id 0, each new notification takes the place of the previous one.
        notificationManager.notify(0, notificationBuilder.build())
    }

    private fun storeToken(token: String) {
        // TODO implement.
    }

    private fun trackDelivery() {
        // TODO implement
    }
}
