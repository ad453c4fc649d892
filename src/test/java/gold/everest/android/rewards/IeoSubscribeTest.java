/*
 * Robolectric tests of IEO subscription in the rewards section, run against the fake backend in
 * AppRule. openProject signs a phone user in, credits SGD, opens Rewards from the drawer and taps
 * the first catalogue project. It then waits for the detail fragment's RewardsViewModel to hold a
 * balance and a reward label. A valid amount goes through ConfirmSubscriptionActivity and
 * ActivityRedeemSuccess, whose results the test passes back by hand with receiveResult, and the
 * backend's EGT, SGD and GPS balances are checked. Amounts outside the limits or beyond the cash
 * show a dialog and start no confirmation.
 */
package gold.everest.android.rewards;

import static gold.everest.android.rewards.Home.next;
import static gold.everest.android.rewards.Home.assertAmount;
import static gold.everest.android.rewards.Home.text;
import static gold.everest.android.rewards.Home.texts;
import static gold.everest.android.rewards.Home.waitShows;
import static gold.everest.android.settings.SignedIn.dialog;
import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.rewards.ActivityRedeemSuccess;
import gold.everest.android.ui.rewards.ActivityRunningIEOEvent;
import gold.everest.android.ui.rewards.ConfirmSubscriptionActivity;
import gold.everest.android.ui.rewards.IeoSubscribedFragment;
import gold.everest.android.ui.rewards.InitialDetailFragment;
import gold.everest.android.ui.rewards.RewardsFragment;
import gold.everest.android.ui.rewards.RewardsViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.math.BigDecimal;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** IEO subscription from the rewards catalogue: points and cash paid for EGT, and the screen's checks. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class IeoSubscribeTest {
    /**
     * Used both to sign in and as the backend account whose balances are credited and read.
     */
    static final String PHONE = "91234567";
    @Rule public AppRule app = new AppRule();
    /**
     * Set by openProject, and the tests read home.activity to catch what the fragments start.
     */
    Home home;

    /** Signs in with sgd cash (and 110 points), opens Rewards and taps the catalogue's project. */
    InitialDetailFragment openProject(String sgd) {
        SignedIn.phoneUser(app, "+65", PHONE, "Passw0rd!");
        app.backend.credit(PHONE, "SGD", sgd);
        home = new Home();
        home.tapMenu("Rewards");
        View root = home.fragment(RewardsFragment.class).requireView();
        waitShows(root, "EGT Gold Subscription");
        ((RecyclerView) root.findViewById(R.id.list_redemption)).getChildAt(0).performClick();
        // Tapping the project opens its detail fragment.
        InitialDetailFragment detail = home.fragment(InitialDetailFragment.class);
        RewardsViewModel vm = vm(detail);
        // Without a balance and a reward label the price and points texts cannot be worked out, so
        // the test waits for both before typing.
        waitFor(() -> vm.getBalance().getValue() != null && vm.getRewardLabel().getValue() != null);
        settle();
        return detail;
    }

    /** The screen's own view model (the one its lazy property gets from the same store). */
    static RewardsViewModel vm(androidx.fragment.app.Fragment f) {
        // ViewModelProvider returns the instance already in the fragment's store for this class,
        // so this is the object the screen uses, once the screen has created it. The cast needs
        // the fragment to extend BaseFragment.
        return new ViewModelProvider(f, ((gold.everest.android.base.BaseFragment<?>) f).getViewModelFactory()).get(RewardsViewModel.class);
    }

    @Test
    public void subscribePaysPointsAndCash() {
        InitialDetailFragment detail = openProject("1000");
        View root = detail.requireView();
        ((EditText) root.findViewById(R.id.edt_egt)).setText("1.5");
        settle();
        // 1.5 EGT at 99.75 each is 149.625, shown as 149.62, and at 10 points each it is 15
        // points.
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("SGD 149.62", "15 Points", "Limit 0.1 - 10", "Based on the Gold market price: S$99.75")));
        root.findViewById(R.id.btn_subscribe).performClick();
        // Peeking leaves the request queued for next() and keeps its intent for delivering the
        // result at the end.
        ShadowActivity.IntentForResult forResult = shadowOf(home.activity).peekNextStartedActivityForResult();
        ConfirmSubscriptionActivity confirm = next(home.activity, ConfirmSubscriptionActivity.class);
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1.5", "SGD 149.62", "15 Points")));
        confirm.findViewById(R.id.btn_confirm).performClick();
        // The confirm screen starts the success screen only after the backend call, so the
        // balances are read after this wait.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        assertAmount("1.5", app.backend.balances(PHONE).get("EGT"));
        assertAmount("850.38", app.backend.balances(PHONE).get("SGD"));     // 1.5 x 105.00 x 95 % = 149.625, truncated as shown
        assertAmount("95", app.backend.balances(PHONE).get("GPS"));         // 110 - 1.5 x 10

        Intent toSuccess = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        ActivityRedeemSuccess success = next(confirm, ActivityRedeemSuccess.class);
        // The success text repeats the amount typed.
        assertEquals("You have subscribed 1.5 EGT successfully", text(success.getWindow().getDecorView(), R.id.tv_content));
        success.findViewById(R.id.btn_done).performClick();
        assertTrue(success.isFinishing());
        // Robolectric does not pass results between activities, so each result is handed back by
        // hand, newest screen first.
        shadowOf(confirm).receiveResult(toSuccess, shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
        assertTrue(confirm.isFinishing());
        // Home gets the confirm screen's result and then shows the subscribed view.
        shadowOf(home.activity).receiveResult(forResult.intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        // "Done" shows my subscription
        IeoSubscribedFragment mine = home.fragment(IeoSubscribedFragment.class);
        // The subscribed view shows a countdown with 59 whole days left.
        waitFor(() -> texts(mine.requireView()).stream().anyMatch(t -> t.matches("59d \\d+h \\d+m \\d+s")));
        // The pattern accepts the amount with or without a space before EGT.
        assertTrue(texts(mine.requireView()).toString(), texts(mine.requireView()).stream().anyMatch(t -> t.matches("1.5\\s?EGT")));
    }

    /** Types amount, taps Subscribe and returns the message of the dialog it shows. */
    static String subscribeMessage(View root, String amount) {
        ((EditText) root.findViewById(R.id.edt_egt)).setText(amount);
        // settle() lets the typed text reach the price before the tap.
        settle();
        root.findViewById(R.id.btn_subscribe).performClick();
        settle();
        android.app.Dialog d = dialog();
        assertTrue(d != null && d.isShowing());
        String msg = text(d.getWindow().getDecorView(), R.id.dialog_msg);
        // Dismissing the dialog keeps the next call from reading this one.
        d.dismiss();
        return msg;
    }

    @Test
    public void subscriptionPricesAndChecks() {
        // 50 SGD is less than the 99.75 that a single EGT costs.
        InitialDetailFragment detail = openProject("50");
        View root = detail.requireView();
        // the price follows the amount: 99.75 SGD and 10 points per EGT; + and - step by one, not below 0
        ((EditText) root.findViewById(R.id.edt_egt)).setText("2");
        settle();
        // 2 × 99.75 = 199.50 SGD and 2 × 10 = 20 points.
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("SGD 199.50", "20 Points")));
        root.findViewById(R.id.btn_add_egt).performClick();
        settle();
        // One tap on plus moves 2 to 3, giving 299.25 SGD and 30 points.
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("3", "SGD 299.25", "30 Points")));
        for (int i = 0; i < 4; i++) root.findViewById(R.id.btn_minus_egt).performClick();
        settle();
        // Four taps on minus from 3 stop at 0 instead of -1, and both prices fall to zero.
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("0", "SGD 0.00", "0 Points")));

        // 0.05 is below the 0.1 minimum and 11 above the 10 maximum. 1 is within the limits but
        // costs 99.75 against 50 in cash.
        String under = subscribeMessage(root, "0.05");
        String over = subscribeMessage(root, "11");
        String cash = subscribeMessage(root, "1");
        assertEquals("Subscription is under the limit (0.1 - 10)", under);
        assertEquals("Subscription is over the limit (0.1 - 10)", over);
        assertEquals("Insufficient cash balance: S$50.00", cash);
        // Every start request on the home screen is drained, and none may be the confirmation
        // screen.
        for (Intent i; (i = shadowOf(home.activity).getNextStartedActivity()) != null; )
            assertTrue(!ConfirmSubscriptionActivity.class.getName().equals(i.getComponent().getClassName()));
        // The rejected attempts leave the 50 SGD untouched.
        assertAmount("50", app.backend.balances(PHONE).get("SGD"));
    }

    @Test
    public void runningEventAfterSignIn() {
        SignedIn.phoneUser(app, "+65", PHONE, "Passw0rd!");
        // the sign-in screens open the event with the project's id
        ActivityRunningIEOEvent event = org.robolectric.Robolectric.buildActivity(ActivityRunningIEOEvent.class,
            new Intent(app.app, ActivityRunningIEOEvent.class).putExtra("PROJECT_ID_EXTRA", 1)).setup().get();
        View root = event.getWindow().getDecorView();
        waitFor(() -> texts(root).stream().anyMatch(t -> t.matches("59d \\d+h \\d+m \\d+s")));
        // The event shows 10 points per EGT, a 5% discount and the 99.75 SGD price.
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("10 Points", "5.0% discount", "Based on the Gold market price: S$99.75")));
        root.findViewById(R.id.btn_subscribe).performClick();
        Intent toHome = shadowOf(event).getNextStartedActivity();
        assertEquals(gold.everest.android.ui.home.HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // Each check uses the opposite value as its default, so a missing extra fails.
        assertTrue(toHome.getBooleanExtra("IEO_EVENT", false));
        assertEquals(false, toHome.getBooleanExtra("SUBSCRIBED_IEO_EVENT", true));
        // The event screen closes itself once it hands over to Home.
        assertTrue(event.isFinishing());
    }
}
