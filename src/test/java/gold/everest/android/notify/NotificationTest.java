/*
 * Checks that home's bell icon follows the unread state: a new user's welcome message gives the
 * bell the available drawable, the bell opens NotificationFragment in the content container, Mark
 * all as read is confirmed through the API, and after reopening the list the plain bell returns.
 * bell identifies the icon by the drawable resource id Robolectric recorded when it was created.
 */
package gold.everest.android.notify;

import static gold.everest.android.settings.SignedIn.find;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.bank.model.Pagination;
import gold.everest.android.factory.analytics.NotificationFragment;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.home.HomeActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notifications: the bell on home, the list it opens, mark all as read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Rule public AppRule app = new AppRule();

    /**
     * The shadow records the resource id the drawable was inflated from, which the test compares
     * against the two bell drawables.
     */
    static int bell(HomeActivity home) {
        return shadowOf(((ImageButton) home.findViewById(R.id.icon_alert_btn)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bellOpensNotificationsAndMarkAllReadClearsIt() {
        ExchangeApi api = SignedIn.phoneUser(app, "+65", "91230001", "Passw0rd!");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the sign-up left an unread welcome message
        waitFor(() -> bell(home) == R.drawable.ic_alert_available);

        home.findViewById(R.id.icon_alert_btn).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof NotificationFragment);
        NotificationFragment f = (NotificationFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_content);
        waitFor(() -> find(f.requireView(), "Welcome to Everest Gold") != null);

        find(f.requireView(), "Mark all as read").performClick();
        // Blocks on the first page from the API so the wait follows the server's state, not what
        // the screen shows.
        waitFor(() -> !api.getPagedMessagesByType(0, new Pagination()).blockingFirst().getData().getHasAlert());
        // close, open again: the list comes back read, and the bell on home follows
        f.requireView().findViewById(R.id.btn_close).performClick();
        // The list must be gone before the bell is tapped again, or the tap would not reopen it.
        waitFor(() -> !(home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof NotificationFragment));
        home.findViewById(R.id.icon_alert_btn).performClick();
        // Reopening the list reloads the alert state, so the bell switches to the plain icon.
        waitFor(() -> bell(home) == R.drawable.ic_alert);
        NotificationFragment again = (NotificationFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_content);
        waitFor(() -> find(again.requireView(), "Welcome to Everest Gold") != null);
        // The server reports the welcome message as read, not only the screen.
        assertFalse(api.getPagedMessagesByType(0, new Pagination()).blockingFirst().getData().isUnread());
    }
}
