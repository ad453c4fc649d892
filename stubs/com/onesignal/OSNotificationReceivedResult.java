// Stand-in for OneSignal 3.x (class com.onesignal.OSNotificationReceivedResult): a received notification handed to NotificationExtenderService; the app reads none of its contents, so it carries none.
package com.onesignal;

public class OSNotificationReceivedResult {

    OSNotificationReceivedResult() {
    }
}
