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
public class IeoSubscribeTest {
    static final String PHONE = "91234567";
    @Rule public AppRule app = new AppRule();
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
        InitialDetailFragment detail = home.fragment(InitialDetailFragment.class);
        RewardsViewModel vm = vm(detail);
        waitFor(() -> vm.getBalance().getValue() != null && vm.getRewardLabel().getValue() != null);
        settle();
        return detail;
    }

    /** The screen's own view model (the one its lazy property gets from the same store). */
    static RewardsViewModel vm(androidx.fragment.app.Fragment f) {
        return new ViewModelProvider(f, ((gold.everest.android.base.BaseFragment<?>) f).getViewModelFactory()).get(RewardsViewModel.class);
    }

    @Test
    public void subscribePaysPointsAndCash() {
        InitialDetailFragment detail = openProject("1000");
        View root = detail.requireView();
        ((EditText) root.findViewById(R.id.edt_egt)).setText("2");
        settle();
        System.out.println("DETAIL " + texts(root));
        root.findViewById(R.id.btn_subscribe).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(home.activity).peekNextStartedActivityForResult();
        ConfirmSubscriptionActivity confirm = next(home.activity, ConfirmSubscriptionActivity.class);
        System.out.println("CONFIRM " + texts(confirm.getWindow().getDecorView()));
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        assertAmount("2", app.backend.balances(PHONE).get("EGT"));
        assertAmount("800.50", app.backend.balances(PHONE).get("SGD"));     // 2 x 105.00 x 95 %
        assertAmount("90", app.backend.balances(PHONE).get("GPS"));         // 110 - 2 x 10

        Intent toSuccess = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        ActivityRedeemSuccess success = next(confirm, ActivityRedeemSuccess.class);
        System.out.println("SUCCESS " + texts(success.getWindow().getDecorView()));
        success.findViewById(R.id.btn_done).performClick();
        assertTrue(success.isFinishing());
        shadowOf(confirm).receiveResult(toSuccess, shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
        assertTrue(confirm.isFinishing());
        shadowOf(home.activity).receiveResult(forResult.intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        IeoSubscribedFragment mine = home.fragment(IeoSubscribedFragment.class);
        settle();
        System.out.println("MINE " + texts(mine.requireView()));
    }
}
