/*
 * Drives the funds pager's tabs after deposit and withdrawal, plus the bank account screen, under
 * Robolectric. It does this through FundsTest's sign-up, navigation and waiting helpers. Each test
 * signs a fresh account in and opens home and the funds pager. It then selects a tab by position
 * and checks either the texts shown or the activities the tab's buttons start.
 */
package gold.everest.android.funds;

import static gold.everest.android.funds.FundsTest.PHONE;
import static gold.everest.android.funds.FundsTest.assertShows;
import static gold.everest.android.funds.FundsTest.settle;
import static gold.everest.android.funds.FundsTest.waitShows;
import static gold.everest.android.settings.SignedIn.shows;
import static gold.everest.android.funds.FundsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.funds.CollectGoldFragment;
import gold.everest.android.ui.funds.EGTTransferFragment;
import gold.everest.android.ui.funds.EditBankAccountActivity;
import gold.everest.android.ui.funds.FundMainFragment;
import gold.everest.android.ui.home2.TransferOtcFragment;
import gold.everest.android.ui.sample.activity.EGTTransferHistoryActivity;
import gold.everest.android.ui.sample.activity.EGTTransferOTCActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The funds pager's other tabs: collect gold and EGT transfer (OTC transfer and its history), and the bank account view. */
@RunWith(RobolectricTestRunner.class)
public class FundsTabsTest {
    /**
     * Handed to each FundsTest built here, so the helpers and these tests talk to the same
     * backend.
     */
    @Rule public AppRule app = new AppRule();

    /**
     * A FundsTest is built only to borrow its instance helpers and its home field. Its own rule
     * field is overwritten with this class's rule, so this rule is the one JUnit applies.
     */
    FundsTest open() {
        FundsTest t = new FundsTest();
        t.app = app;
        return t;
    }

    /**
     * Signs up with no SGD credit (null) and returns the API holding the stored session. A
     * separate FundsTest is used, so the instance from open() starts with no home yet.
     */
    static ExchangeApi signIn(AppRule app) {
        FundsTest t = new FundsTest();
        t.app = app;
        return t.signIn(null);
    }

    @Test
    public void collectGoldTab() {
        signIn(app);
        FundsTest t = open();
        FundMainFragment funds = t.openFunds();
        TabLayout tabs = t.home.findViewById(R.id.tabs);
        // Tabs are picked by index; the next test checks index 3's title before selecting it.
        tabs.getTabAt(2).select();
        settle();
        // tab throws AssertionError when no child fragment of that class exists; the call itself
        // is the check.
        FundsTest.tab(funds, CollectGoldFragment.class);
        // A new account holds no EGT, so the tab reads zero with two decimals and then the
        // localized EGT unit.
        waitShows(t.home, "0.00 " + t.home.getString(R.string.egt));
    }

    @Test
    public void egtTransferOtcAndHistory() {
        signIn(app);
        FundsTest t = open();
        FundMainFragment funds = t.openFunds();
        TabLayout tabs = t.home.findViewById(R.id.tabs);
        // The title check makes sure index 3 is the EGT transfer tab before it is selected.
        assertEquals(t.home.getString(R.string.title_Transfer_EGT), tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        settle();
        EGTTransferFragment transfer = FundsTest.tab(funds, EGTTransferFragment.class);
        transfer.requireView().findViewById(R.id.btn_direct_bank).performClick();
        // next takes intents from the queue up to the OTC one, so the history intent started below
        // is still there to be found.
        EGTTransferOTCActivity otc = FundsTest.next(t.home, EGTTransferOTCActivity.class);
        assertShows(otc, otc.getString(R.string.title_Transfer_EGT));
        Fragment shown = otc.getSupportFragmentManager().findFragmentById(R.id.container_content);
        assertTrue(shown instanceof TransferOtcFragment);
        transfer.requireView().findViewById(R.id.btn_history).performClick();
        EGTTransferHistoryActivity history = FundsTest.next(t.home, EGTTransferHistoryActivity.class);
        assertShows(history, history.getString(R.string.title_Transfer_EGT_History));
    }

    @Test
    public void viewMyBankAccount() {
        ExchangeApi api = signIn(app);
        FundsTest.addBank(app, api);
        // Account settings opens it with no extras once a bank account exists
        EditBankAccountActivity edit = Robolectric.buildActivity(EditBankAccountActivity.class, new Intent()).setup().get();
        waitShows(edit, "1234567890");
        assertShows(edit, "TAN AH KOW");
        edit.findViewById(R.id.support_email).performClick();
        // The support tap may queue other intents first. They are skipped until a SENDTO one; if
        // none is found, mail is null and the next line throws.
        Intent mail = shadowOf(edit).getNextStartedActivity();
        while (mail != null && !Intent.ACTION_SENDTO.equals(mail.getAction())) mail = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the mailto scheme is checked, not the address.
        assertTrue(mail.getData().toString().startsWith("mailto:"));
    }
}
