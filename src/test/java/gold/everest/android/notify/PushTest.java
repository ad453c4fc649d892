/*
 * Feeds messages directly to FirebaseMessagingService and CustomNotificationExtenderService and
 * checks the notification shown, its content intent and home's points text. Sign-up's OneSignal
 * uid tag is read from OneSignal's static tags field by reflection. The extender test first proves
 * that crediting points alone leaves home unchanged, so the later change can only come from the
 * reload the service triggers.
 */
package gold.everest.android.notify;

import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.google.firebase.messaging.RemoteMessage;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.services.CustomNotificationExtenderService;
import gold.everest.android.services.FirebaseMessagingService;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.home.HomeActivity;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push: Firebase messages shown as notifications that open home; OneSignal notifications that make home reload; the OneSignal uid tag. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule public AppRule app = new AppRule();

    @Test
    public void firebaseMessageShowsNotificationThatOpensHome() {
        Bundle payload = new Bundle();
        // Keys in the Firebase notification-message format, so the RemoteMessage built from them
        // has a notification part with this title and body.
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.notification.title", "Everest");
        payload.putString("gcm.notification.body", "Your order filled");
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(payload));

        NotificationManager nm = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id 0.
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("Your order filled", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The title shown is the app name, not the payload's title.
        assertEquals(app.app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The saved intent inside the PendingIntent shows which screen a tap opens.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());

        // a message without a notification part shows nothing
        nm.cancelAll();
        Bundle data = new Bundle();
        data.putString("orderId", "7");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void oneSignalNotificationMakesHomeReloadAndSignInTagsUser() throws Exception {
        ExchangeApi api = SignedIn.phoneUser(app, "+65", "91230005", "Passw0rd!");
        // the sign-up tagged this user for OneSignal with its uid
        java.lang.reflect.Field f = com.onesignal.OneSignal.class.getDeclaredField("tags");
        f.setAccessible(true);
        // The tag is the uid with "EGT" in front.
        assertEquals("EGT" + api.getLoginManager().getUserInfo().getUid(), ((Map<?, ?>) f.get(null)).get("uid"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView points = home.findViewById(R.id.totalPointsBalanceTxtView);
        SignedIn.settle();
        String before = points.getText().toString();
        app.backend.credit("91230005", "GPS", "25");
        SignedIn.settle();
        // Crediting points with no push leaves the text unchanged after settling, so home does not
        // reload by itself.
        assertEquals(before, points.getText().toString());

        // OneSignal starts the extender service with the notification; its broadcast makes home reload
        Intent intent = new Intent("com.onesignal.NotificationExtender");
        // startCommand passes flags 0 and start id 1, as the system would on a first start.
        Robolectric.buildService(CustomNotificationExtenderService.class, intent).create().startCommand(0, 1);
        waitFor(() -> !before.equals(points.getText().toString()));
        assertNotEquals(before, points.getText().toString());
    }
}
