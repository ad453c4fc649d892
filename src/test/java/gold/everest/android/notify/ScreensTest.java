/*
 * Opens ConfirmSubscriptionActivity with a subscription the user has no SGD for, confirms it,
 * follows the intent it sends to UnsuccessfulActivity and checks that screen's texts and that Done
 * finishes it. A second, unconnected test opens the real-trade coming-soon screen and checks that
 * its back button finishes it.
 */
package gold.everest.android.notify;

import static gold.everest.android.notify.NewsTest.started;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.ieo.IeoConfirmData;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.common.UnsuccessfulActivity;
import gold.everest.android.ui.realtrade.UpComingRealTradeActivity;
import gold.everest.android.ui.rewards.ConfirmSubscriptionActivity;
import java.math.BigDecimal;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The failure screen as a failed subscription opens it, and the "real trade coming soon" screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule public AppRule app = new AppRule();

    @Test
    public void failedSubscriptionShowsFailureScreen() {
        SignedIn.phoneUser(app, "+65", "91230006", "Passw0rd!");
        // as InitialDetailFragment sends it: 1 EGT of project 1, with no SGD to pay for it
        Intent confirm = new Intent(RuntimeEnvironment.getApplication(), ConfirmSubscriptionActivity.class)
            .putExtra("DATA_SUBSCRIPTION", new IeoConfirmData(1, 1.0, 99.75, "10", "99.75"));
        // Opened straight from the intent with the subscription data the detail screen would send.
        ConfirmSubscriptionActivity c = Robolectric.buildActivity(ConfirmSubscriptionActivity.class, confirm).setup().get();
        c.findViewById(R.id.btn_confirm).performClick();
        // The confirm screen finishes itself once the answer is handled, so its started intents
        // are complete by then.
        waitFor(c::isFinishing);
        Intent failure = started(c, UnsuccessfulActivity.class);
        // getOrDefault treats a missing EGT entry as zero, so the check passes whether or not the
        // balance exists.
        assertEquals(0, app.backend.balances("91230006").getOrDefault("EGT", BigDecimal.ZERO).signum());

        // Started with the captured intent, so the failure screen shows what the confirm screen
        // passed.
        UnsuccessfulActivity u = Robolectric.buildActivity(UnsuccessfulActivity.class, failure).setup().get();
        assertTrue(SignedIn.shows(u, "Redeem reward"));
        assertTrue(SignedIn.shows(u, "Redemption unsuccessful"));
        assertTrue(SignedIn.shows(u, RuntimeEnvironment.getApplication().getString(R.string.redemption_unsuccessful_content)));
        u.findViewById(R.id.btn_done).performClick();
        // Done finishes the screen at once, with no waiting needed.
        assertTrue(u.isFinishing());
    }

    @Test
    public void realTradeComingSoonGoesBack() {
        UpComingRealTradeActivity a = Robolectric.buildActivity(UpComingRealTradeActivity.class).setup().get();
        assertTrue(SignedIn.shows(a, "Back to virtual trading"));
        // The back button finishes the screen directly rather than starting another one.
        a.findViewById(R.id.btn_back_virtual).performClick();
        assertTrue(a.isFinishing());
    }
}
