/*
 * Relays each push notification that OneSignal processes to the rest of the app as a local
 * broadcast with only the ACTION_RECEIVED_NOTIFICATION action and no notification data.
 */
package gold.everest.android.services

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotificationReceivedResult

import dagger.android.AndroidInjection

class CustomNotificationExtenderService : NotificationExtenderService() {

    companion object {
        const val ACTION_RECEIVED_NOTIFICATION = "ACTION_RECEIVED_NOTIFICATION"
    }

    override fun onCreate() {
        // Injection runs before super.onCreate, so dependencies are in place before the service
        // starts any work.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNotificationProcessing(notification: OSNotificationReceivedResult): Boolean {
        val broadcastManager = LocalBroadcastManager.getInstance(baseContext)
        val intent = Intent()
        intent.action = ACTION_RECEIVED_NOTIFICATION
        broadcastManager.sendBroadcast(intent)
        // Returning false leaves OneSignal's usual display of the notification in place.
        return false
    }

}
