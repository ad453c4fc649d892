// Stand-in for OneSignal 3.x (com.onesignal:OneSignal, class com.onesignal.OneSignal): keeps the tags the app sends, with no push service behind it.
package com.onesignal;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {

    private static final Map<String, String> tags = new HashMap<>();

    /** Tags this user (e.g. uid) for targeting; a later value replaces the earlier one. */
    public static void sendTag(String key, String value) {
        synchronized (tags) {
            tags.put(key, value);
        }
    }
}
