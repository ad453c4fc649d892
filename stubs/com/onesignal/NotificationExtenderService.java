// Stand-in for OneSignal 3.x (class com.onesignal.NotificationExtenderService): a service that hands each notification it is started with to onNotificationProcessing, then stops.
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class NotificationExtenderService extends Service {

    /** Return true when the app has handled the notification itself (OneSignal then shows nothing). */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult notification);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onNotificationProcessing(new OSNotificationReceivedResult());
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
