/*
 * Exercises the funds overview and bank-transfer deposits and withdrawals end to end under
 * Robolectric, against the backend AppRule provides. It also holds static helpers that
 * FundsTabsTest reuses. A test signs up through the onboarding view model, optionally credits SGD,
 * opens HomeActivity and taps the drawer balance card to reach FundMainFragment. From there it
 * finds a tab's child fragment and clicks through. Started activities are read from the shadow's
 * intent queue and built by hand, and activity results are fed back by hand too. Answers arrive on
 * io threads, so checks wait by polling with tick, which advances the main looper and sleeps in 20
 * ms steps.
 */
package gold.everest.android.funds;

import static gold.everest.android.settings.SignedIn.dialogShows;
import static gold.everest.android.settings.SignedIn.shows;
import static gold.everest.android.settings.SignedIn.typeInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.bank.model.AddBankRequest;
import gold.everest.android.kyc.EcddRequest;
import gold.everest.android.ui.funds.DepositDirectBankActivity;
import gold.everest.android.ui.funds.DepositDirectBankConfirmActivity;
import gold.everest.android.ui.funds.DepositFragment;
import gold.everest.android.ui.funds.FundMainFragment;
import gold.everest.android.ui.funds.WithDrawDirectBankActivity;
import gold.everest.android.ui.funds.WithDrawDirectBankConfirmActivity;
import gold.everest.android.ui.funds.WithdrawalFragment;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.kyc.KYCMainActivity;
import gold.everest.android.ui.onboard.OnBoardActivity;
import gold.everest.android.ui.onboard.OnBoardViewModel;
import org.robolectric.android.controller.ActivityController;
import gold.everest.android.settings.SignedIn;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Funds: the overview reached from the drawer, deposits and withdrawals by bank transfer, and their checks. */
@RunWith(RobolectricTestRunner.class)
public class FundsTest {
    /**
     * The only phone used for test accounts. Backend lookups for codes, messages and balances key
     * on it, so each test holds one account.
     */
    static final String PHONE = "91234567";
    @Rule public AppRule app = new AppRule();
    /**
     * Set by openFunds and read by tests and by the helpers that pull started intents from it;
     * null until openFunds runs.
     */
    HomeActivity home;

    /**
     * Signs a phone account up through the sign-up screen's view model, which stores the session as
     * the app does; credits it with sgd (null: nothing).
     */
    ExchangeApi signIn(String sgd) {
        // The activity is set up only to reach its view model; the steps below bypass its views.
        ActivityController<OnBoardActivity> c = Robolectric.buildActivity(OnBoardActivity.class).setup();
        OnBoardViewModel vm = c.get().getViewModel();
        vm.requestPhoneCode("+65", PHONE);
        // The backend records the last code sent per phone; polling waits until the async request
        // has reached it.
        waitFor(() -> app.backend.lastCode(PHONE) != null);
        vm.verifyCode(PHONE, app.backend.lastCode(PHONE));
        // Each call is made only after the previous step's LiveData result has been posted.
        waitFor(() -> vm.getCodeVerifyResult().getValue() != null);
        vm.registerAccount(PHONE, "Passw0rd!", "+65", "", "test-device");
        waitFor(() -> vm.getRegisterResult().getValue() != null);
        settle();
        ExchangeApi api = vm.getDataRepository();
        // Fetches the profile synchronously and stores it, so later screens read a signed-in user.
        // depositLimitFollowsDueDiligence repeats this after each verification change.
        api.getLoginManager().saveUserInfo(api.fetchUserInfo().blockingFirst().getData());
        // The sign-up activity is taken through pause, stop and destroy so it is not left running
        // while later screens are built.
        c.pause().stop().destroy();
        // Credited once the account exists in the backend; a null sgd leaves the balance
        // untouched.
        if (sgd != null) app.backend.credit(PHONE, "SGD", sgd);
        return api;
    }

    /** Home, then the drawer's balance card (MenuFragment.openDepositScreen) opens the funds screen. */
    FundMainFragment openFunds() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.findViewById(R.id.coin_container).performClick();
        // Fragment transactions commit on the looper, so this waits on the fragment's class
        // instead of a fixed delay.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof FundMainFragment);
        settle();
        return (FundMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_content);
    }

    static <T extends Fragment> T tab(FundMainFragment funds, Class<T> type) {
        // Searches every child the pager has created, selected or not, and returns the first
        // instance of the type.
        for (Fragment f : funds.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Starts, as the system would, the activity of that type that was asked for (other screens' intents are passed over). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from, type);
        assertTrue("not started: " + type.getSimpleName(), intent != null);
        // Building from the captured intent gives the new activity the same extras the app passed.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return a;
    }

    /** The next intent asked for that opens type, or null when none was. */
    static Intent started(Activity from, Class<?> type) {
        // Each getNextStartedActivity call removes its intent, so intents skipped here for other
        // types are gone for later calls. A second lookup for the same type fails unless it was
        // started again.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity())
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    /** Runs the main looper's due tasks while the clock moves 20 ms (bindings run on frames); false when time is up. */
    static boolean tick(long end) {
        // Moves the looper's clock 20 ms and runs what became due, so posted and delayed UI work
        // runs.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // The real sleep gives background threads wall-clock time to deliver their answers; idling
        // the looper alone does not.
        try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        return System.currentTimeMillis() < end;
    }

    /** Idles until cond holds; io-thread answers arrive meanwhile (10 s at most). */
    static void waitFor(BooleanSupplier cond) {
        // The deadline is wall-clock time. A condition that becomes true after three ticks returns
        // after roughly 60 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) if (!tick(end)) throw new AssertionError("timed out waiting");
    }

    /** Idles a short while for answers that change nothing to wait on. */
    static void settle() {
        long end = System.currentTimeMillis() + 400;
        // Ticks until 400 ms have passed, roughly 20 ticks, whatever the screen state.
        while (tick(end)) { }
    }

    /** Waits until a shows text; on a timeout, fails with the texts it shows. */
    static void waitShows(Activity a, String text) {
        try {
            waitFor(() -> shows(a, text));
        } catch (AssertionError e) {
            // The timeout is replaced with a failure listing the visible texts, for diagnosis.
            StringBuilder b = new StringBuilder("\"" + text + "\" not shown; shown:");
            texts(a.getWindow().getDecorView(), b);
            throw new AssertionError(b.toString());
        }
    }

    static void assertShows(Activity a, String text) {
        // Checks once with no waiting; callers run it after a waitShows or settle has let answers
        // arrive.
        if (shows(a, text)) return;
        StringBuilder b = new StringBuilder("\"" + text + "\" not shown; shown:");
        texts(a.getWindow().getDecorView(), b);
        throw new AssertionError(b.toString());
    }

    /** The text is set on a view of a, shown or not (a panel that only opens on a state). */
    static void assertHasText(Activity a, String text) {
        // Unlike shows, hidden views count here.
        assertTrue("\"" + text + "\" not set", hasText(a.getWindow().getDecorView(), text));
    }

    static boolean hasText(View v, String text) {
        // Only a whole-text match counts, not a substring; contentEquals compares against any
        // CharSequence, so styled text still matches.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        // Depth-first over every child, whatever its visibility; EditTexts match too, since they
        // are TextViews.
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static void texts(View v, StringBuilder b) {
        // An invisible or gone view prunes its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, and each text is preceded by " | ".
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) b.append(" | ").append(((android.widget.TextView) v).getText());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), b);
    }

    static BigDecimal sgd(AppRule app) {
        // Read from the backend, not the screen. Callers compare with compareTo, so a scale
        // difference such as 1500 against 1500.00 still counts as equal.
        return app.backend.balances(PHONE).get("SGD");
    }

    @Test
    public void fundsOverviewFromDrawer() {
        signIn("1000");
        app.backend.credit(PHONE, "EGT", "2.5");
        FundMainFragment funds = openFunds();
        // Waiting on the symbol-prefixed total first lets the checks below run once each.
        waitShows(home, "S$1,000.00");
        // header: daily limit (normalBalance), available (normalBalance), total with symbol, EGT
        assertShows(home, "1,000.00");
        // Read from the binding to pin which view holds the plain value.
        assertEquals("1,000.00", funds.getBinding().titleSecondView.getText().toString());
        assertShows(home, "2.5");
        // deposit tab: today's deposits against the no-KYC limit of the stand-in
        assertShows(home, "Daily limit: S$0.00 / S$1,000.00");
        assertShows(home, "Exceeds daily deposit limit of S$1,000.00. Increase your limit by completing your KYC");
        // withdrawal tab: today's withdrawals against the daily maximum
        assertShows(home, "Daily limit: S$0.00 / S$50,000.00");
        assertShows(home, "Daily deposit and withdrawal limit: S$50,000.00");
    }

    @Test
    public void depositByBankTransfer() {
        signIn("1000");
        FundMainFragment funds = openFunds();
        tab(funds, DepositFragment.class).requireView().findViewById(R.id.btn_direct_bank).performClick();
        DepositDirectBankActivity request = next(home, DepositDirectBankActivity.class);
        // Account details load from the backend, so they are waited for before typing.
        waitShows(request, "Marina Bay 0721938465");
        typeInto(request.getWindow().getDecorView(), R.id.edt_amount, "500");
        typeInto(request.getWindow().getDecorView(), R.id.edt_transaction_no, "TX-77");
        request.findViewById(R.id.btn_continue).performClick();
        DepositDirectBankConfirmActivity confirm = next(request, DepositDirectBankConfirmActivity.class);
        assertShows(confirm, "500");
        assertShows(confirm, "TX-77");
        confirm.findViewById(R.id.btn_confirm).performClick();
        // The dialog appears only after the backend answers; the balance is then 1000 credited
        // plus 500 deposited, 1500.
        waitFor(() -> dialogShows(confirm.getString(R.string.msg_deposit_success)));
        assertEquals(0, new BigDecimal("1500").compareTo(sgd(app)));
        // "Done" returns RESULT_OK, which closes the request screen as well
        SignedIn.find(SignedIn.dialog().getWindow().getDecorView(), confirm.getString(R.string.done_button)).performClick();
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Results are not passed between separately built activities, so the confirm screen's
        // result is handed to the request screen, which must finish on RESULT_OK.
        shadowOf(request).receiveResult(new Intent(request, DepositDirectBankConfirmActivity.class), Activity.RESULT_OK, null);
        assertTrue(request.isFinishing());
    }

    @Test
    public void depositInputChecks() {
        signIn(null);
        FundMainFragment funds = openFunds();
        tab(funds, DepositFragment.class).requireView().findViewById(R.id.btn_direct_bank).performClick();
        DepositDirectBankActivity request = next(home, DepositDirectBankActivity.class);
        // The limit checks below read the loaded balance info.
        waitFor(() -> request.getViewModel().getBalanceInfo().getValue() != null);
        View root = request.getWindow().getDecorView();
        // The checks run in this order: empty amount, below the minimum of 50, missing transaction
        // number, then the daily limit.
        request.findViewById(R.id.btn_continue).performClick();
        assertShows(request, request.getString(R.string.please_enter_the_amount));
        // 49.99 is a cent under the minimum; 50 passes it.
        typeInto(root, R.id.edt_amount, "49.99");
        request.findViewById(R.id.btn_continue).performClick();
        assertShows(request, request.getString(R.string.msg_deposit_minimum_50));
        typeInto(root, R.id.edt_amount, "50");
        request.findViewById(R.id.btn_continue).performClick();
        assertShows(request, request.getString(R.string.msg_please_enter_transaction_no));
        // today's deposits plus the amount reaching the daily limit (S$1,000 without KYC): no screen opens
        typeInto(root, R.id.edt_transaction_no, "TX-1");
        // With nothing deposited today, 0 + 1000 reaches the 1000 limit and is refused, while
        // 999.99 stays under it.
        typeInto(root, R.id.edt_amount, "1000");
        // Lets the label recompute from the typed amount.
        settle();
        assertHasText(request, "Daily limit: S$1,000.00 / S$1,000.00");
        request.findViewById(R.id.btn_continue).performClick();
        assertNull(started(request, DepositDirectBankConfirmActivity.class));
        typeInto(root, R.id.edt_amount, "999.99");
        settle();
        assertHasText(request, "Daily limit: S$999.99 / S$1,000.00");
        request.findViewById(R.id.btn_continue).performClick();
        // This consumes the intent, so the next assertNull starts from an empty queue.
        assertTrue(started(request, DepositDirectBankConfirmActivity.class) != null);
        // The notice stays shown whatever amount is typed.
        assertShows(request, "Exceeds daily deposit limit of S$1,000.00. Increase your limit by completing your KYC");
        // a lone decimal separator counts as 0: below the minimum, no screen opens
        typeInto(root, R.id.edt_amount, ".");
        settle();
        assertHasText(request, "Daily limit: S$0.00 / S$1,000.00");
        request.findViewById(R.id.btn_continue).performClick();
        assertNull(started(request, DepositDirectBankConfirmActivity.class));
    }

    @Test
    public void raiseLimitsOpensKyc() {
        signIn(null);
        FundMainFragment funds = openFunds();
        // Drains the intents home queued while opening, so the check below sees only the tap's.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        tab(funds, DepositFragment.class).requireView().findViewById(R.id.btnOpenDiligence).performClick();
        assertTrue(started(home, KYCMainActivity.class) != null);
        while (shadowOf(home).getNextStartedActivity() != null) { }
        tab(funds, WithdrawalFragment.class).requireView().findViewById(R.id.btnOpenDiligence).performClick();
        assertTrue(started(home, KYCMainActivity.class) != null);
    }

    /** The limit and notice follow the due diligence done: identity only (KYC), then EDD as well. */
    @Test
    public void depositLimitFollowsDueDiligence() {
        ExchangeApi api = signIn(null);
        // The upload returns a stored filename, which the identity submission then refers to.
        String photo = api.uploadImageData("data:image/jpeg;base64,/9j/4AAQSkZJRgABAQ==").blockingFirst().getData().get("filename").getAsString();
        api.submitIdentity("+65", 1, "S1234567A", "Ada Tan", photo, "", "").blockingFirst();
        // The profile is refreshed, so the deposit screen reads the new verification level.
        api.getLoginManager().saveUserInfo(api.fetchUserInfo().blockingFirst().getData());
        DepositDirectBankActivity request = openDeposit();
        // After identity only, 60000 exceeds the 50,000 limit, so no confirm screen opens.
        assertShows(request, "Exceeds daily limit of S$50,000.00. Increase your limit by completing EDD");
        assertNull(continueWith(request, "60000"));

        // With EDD submitted the limit is 200,000, so the same 60000 passes.
        api.submitEcdd(new EcddRequest("1", "2", "3", "", "", "")).blockingFirst();
        api.getLoginManager().saveUserInfo(api.fetchUserInfo().blockingFirst().getData());
        // A new home and deposit screen are opened, since the earlier ones read the old profile.
        DepositDirectBankActivity edd = openDeposit();
        assertShows(edd, "Your daily deposit limit is S$200,000.00");
        assertTrue(continueWith(edd, "60000") != null);
    }

    /** Types a transaction number and the amount and taps Continue: the confirmation started, or null. */
    static Intent continueWith(DepositDirectBankActivity request, String amount) {
        // The transaction number is filled first, so only the amount decides the result.
        typeInto(request.getWindow().getDecorView(), R.id.edt_transaction_no, "TX-2");
        typeInto(request.getWindow().getDecorView(), R.id.edt_amount, amount);
        // Lets the screen's checks see the new amount before Continue.
        settle();
        request.findViewById(R.id.btn_continue).performClick();
        return started(request, DepositDirectBankConfirmActivity.class);
    }

    DepositDirectBankActivity openDeposit() {
        tab(openFunds(), DepositFragment.class).requireView().findViewById(R.id.btn_direct_bank).performClick();
        DepositDirectBankActivity request = next(home, DepositDirectBankActivity.class);
        // Waits for the balance info the limit check reads.
        waitFor(() -> request.getViewModel().getBalanceInfo().getValue() != null);
        settle();
        return request;
    }

    /** A bank account added through the app's API, with the SMS code the stand-in sent. */
    static void addBank(AppRule app, ExchangeApi api) {
        // Has the backend send an SMS code, which lastCode then supplies to the add request.
        api.requestOperationAuth().blockingFirst();
        api.addBankAccount(new AddBankRequest("1", "DBS Bank", "TAN AH KOW", "1234567890", "SGD",
            app.backend.lastCode(PHONE), "", "", "")).blockingFirst();
    }

    WithDrawDirectBankActivity openWithdraw() {
        FundMainFragment funds = openFunds();
        tab(funds, WithdrawalFragment.class).requireView().findViewById(R.id.btn_direct_bank).performClick();
        WithDrawDirectBankActivity request = next(home, WithDrawDirectBankActivity.class);
        // The screen checks against both the first bank and the balance, so both must be loaded.
        waitFor(() -> request.getViewModel().getFirstBank().getValue() != null && request.getViewModel().getBalanceInfo().getValue() != null);
        return request;
    }

    @Test
    public void withdrawToMyBank() {
        ExchangeApi api = signIn("1000");
        addBank(app, api);
        WithDrawDirectBankActivity request = openWithdraw();
        assertShows(request, "S$1,000.00 " + request.getString(R.string.available_for_withdrawal));
        typeInto(request.getWindow().getDecorView(), R.id.edt_amount, "200");
        request.findViewById(R.id.btn_continue).performClick();
        WithDrawDirectBankConfirmActivity confirm = next(request, WithDrawDirectBankConfirmActivity.class);
        // the bank, then the amount
        assertEquals("DBS Bank", confirm.getBinding().feeText.getText().toString());
        assertEquals("S$200.00", confirm.getBinding().sumText.getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        settle();
        // The confirm tap opens a dialog, so settle runs before it is read.
        View dialog = SignedIn.dialog().getWindow().getDecorView();
        // the phone is bound: the SMS code is asked for and sent on request
        int sent = app.backend.messagesTo(PHONE).size();
        SignedIn.tapRightButton(dialog, R.id.edt_sms_code);
        waitFor(() -> app.backend.messagesTo(PHONE).size() == sent + 1);
        typeInto(dialog, R.id.edt_sms_code, app.backend.lastCode(PHONE));
        dialog.findViewById(R.id.btn_next).performClick();
        waitFor(() -> dialogShows(confirm.getString(R.string.msg_withdrawal_success)));
        // 1000 credited minus 200 withdrawn leaves 800.
        assertEquals(0, new BigDecimal("800").compareTo(sgd(app)));
        SignedIn.find(SignedIn.dialog().getWindow().getDecorView(), confirm.getString(R.string.done_button)).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // The result is delivered by hand, as in the deposit test.
        shadowOf(request).receiveResult(new Intent(request, WithDrawDirectBankConfirmActivity.class), Activity.RESULT_OK, null);
        assertTrue(request.isFinishing());
    }

    @Test
    public void withdrawInputChecks() {
        // A balance of 300 makes 300.01 exceed what is available by one cent.
        ExchangeApi api = signIn("300");
        addBank(app, api);
        WithDrawDirectBankActivity request = openWithdraw();
        View root = request.getWindow().getDecorView();
        request.findViewById(R.id.btn_continue).performClick();
        assertShows(request, request.getString(R.string.please_input_amount));
        typeInto(root, R.id.edt_amount, "300.01");
        settle();
        // The label adds the typed amount to today's withdrawals (none yet) against the 50,000
        // maximum.
        assertHasText(request, "Daily limit: S$300.01 / S$50,000.00");
        request.findViewById(R.id.btn_continue).performClick();
        assertShows(request, request.getString(R.string.msg_error_amout_exceeds_available_assets));
        assertNull(started(request, WithDrawDirectBankConfirmActivity.class));
        // reaching the daily maximum: refused without a message
        typeInto(root, R.id.edt_amount, "50000");
        request.findViewById(R.id.btn_continue).performClick();
        assertNull(started(request, WithDrawDirectBankConfirmActivity.class));
        // Exactly the available balance is accepted and opens the confirm screen.
        typeInto(root, R.id.edt_amount, "300");
        request.findViewById(R.id.btn_continue).performClick();
        assertTrue(started(request, WithDrawDirectBankConfirmActivity.class) != null);
    }
}
