/*
 * Drives sign-up, sign-in, balance, price feed, chained-request and expired-session paths through
 * Robolectric activities and the view models their own factories build, then checks LiveData
 * values, views and started intents. Every test except the price-feed test first runs register,
 * which requests a phone code, checks it and creates the account in that order, because later
 * calls need the stored token and user it leaves behind. The price-feed test does the same after
 * the markets have loaded. Progress is observed through waitFor, which advances the main looper in
 * 10 ms steps and sleeps between polls so answers from io threads get posted back, failing after
 * ten seconds. nextStarted and findText read what the screens started or drew.
 */
package gold.everest.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.cache.LocalDataSource;
import gold.everest.android.factory.app.TradingViewModel;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.home.HomeViewModel;
import gold.everest.android.ui.onboard.OnBoardActivity;
import gold.everest.android.ui.onboard.OnBoardViewModel;
import gold.everest.android.ui.onboard.landing.SplashActivity;
import gold.everest.android.ui.rewards.RewardsViewModel;
import gold.everest.android.ui.setting.GesturesPasswordActivity;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's networking end to end: ExchangeApi and the view models from the real component, signed
 * requests to the stand-in backend, the envelope back, and price frames from the market socket.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Besides setting up the app, the rule's backend field lets tests credit balances, set the
     * price and read the last code sent to a phone.
     */
    @Rule public AppRule app = new AppRule();

    /**
     * Phone, password and device id are shared by register and the later sign-in calls, so each
     * sign-in matches the account just created.
     */
    private static final String PHONE = "91234567";
    private static final String PASSWORD = "Secret123";
    private static final String DEVICE = "device-1";

    @Test
    public void registersLogsInAndReadsTheBalance() {
        OnBoardActivity screen = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        // Built with the activity's own view-model factory, so OnBoardViewModel and HomeViewModel
        // below come from the same provider scoped to this screen.
        ViewModelProvider models = new ViewModelProvider(screen, screen.getViewModelFactory());
        OnBoardViewModel onBoard = models.get(OnBoardViewModel.class);
        register(onBoard);
        HomeViewModel home = models.get(HomeViewModel.class);
        // Logout is confirmed by the token becoming the empty string, which the quick login must
        // then replace with a real one.
        home.logout();
        assertEquals("", onBoard.getDataManager().getLoginManager().getToken());

        // The result LiveData starts out null, so any non-null value means the answer has arrived,
        // success or not.
        onBoard.quickLogin("", PHONE, PASSWORD, DEVICE);
        waitFor("login", () -> onBoard.getQuickLoginResult().getValue() != null);
        // "0" is the success code in the answer envelope; anything else means the login was
        // refused.
        assertEquals("0", onBoard.getQuickLoginResult().getValue().getCode());
        assertNotEquals("", onBoard.getDataManager().getLoginManager().getToken());

        app.backend.credit(PHONE, "EGT", "2.5");
        home.loadAccountBalance();
        // The total reads "-" until loaded, so the wait ends on any other text.
        waitFor("balance", () -> !"-".equals(home.getTotalBalance().getValue()));
        // Thousands separators are stripped and the values are compared with compareTo, so "2.50"
        // and "2.5" both pass, where BigDecimal.equals would fail on the differing scale.
        assertEquals(0, new BigDecimal(home.getTotalBalance().getValue().replace(",", "")).compareTo(new BigDecimal("2.5")));
        // points: 100 for signing up, 10 for the day's first sign-in
        assertEquals(0, new BigDecimal(home.getGpsBalance().getValue().replace(",", "")).compareTo(new BigDecimal(110)));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageOnTheSignInScreen() {
        OnBoardActivity screen = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        register(new ViewModelProvider(screen, screen.getViewModelFactory()).get(OnBoardViewModel.class));
        // Clearing the token after register leaves the screen signed out, so a token appearing
        // later would mean the wrong password was accepted.
        screen.getViewModel().getDataManager().getLoginManager().saveToken("");
        // The click below goes through the screen rather than the view model, so the device id is
        // written to ANDROID_ID, matching DEVICE used at sign-up.
        Settings.Secure.putString(screen.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);

        ((EditText) screen.findViewById(R.id.edt_email_signin)).setText(PHONE);
        ((EditText) screen.findViewById(R.id.edt_password_signin)).setText("Wrong1234");
        // performClick only starts the request; its answer is seen once waitFor idles the looper.
        screen.findViewById(R.id.btn_next_signin).performClick();

        // findText walks the activity's whole view tree, so the message may sit in any TextView on
        // the screen.
        waitFor("error message", () -> findText(screen.getWindow().getDecorView(), "Incorrect account or password"));
        assertEquals("", screen.getViewModel().getDataManager().getLoginManager().getToken());
    }

    @Test
    public void priceFramesFromTheSocketReachTheHomeViewModel() {
        // the launcher screen loads the markets that the home card subscribes to
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waiting on the cache ensures the coin list is there before registering and opening home.
        OnBoardActivity screen = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        waitFor("markets", () -> !screen.getViewModel().cache().getAllCoins().isEmpty());
        register(new ViewModelProvider(screen, screen.getViewModelFactory()).get(OnBoardViewModel.class));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling lets HomeActivity attach its fragments before the fragment list is scanned.
        ShadowLooper.idleMainLooper();
        Fragment card = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Matched by simple-name prefix, so any class whose name starts this way counts; with
            // several matches the last one wins.
            if (f.getClass().getSimpleName().startsWith("GoldHomeFragment")) card = f;
        }
        assertTrue("home card shown", card != null);
        // The provider is scoped to the card fragment's store, so it shares the TradingViewModel
        // instance the fragment holds there.
        TradingViewModel trading = new ViewModelProvider(card).get(TradingViewModel.class);

        app.backend.setPrice("123.45");
        // The null check comes first because no frame may have arrived yet.
        waitFor("ticker", () -> trading.getGoldPrice().getValue() != null
                && "123.45".equals(trading.getGoldPrice().getValue().getPrice()));
        // A second price proves frames keep arriving after the first; the null check is dropped
        // since a value already exists.
        app.backend.setPrice("120.10");
        waitFor("next ticker", () -> "120.10".equals(trading.getGoldPrice().getValue().getPrice()));
    }

    @Test
    public void requestStartedFromAnotherRequestsAnswerDelivers() {
        OnBoardActivity screen = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        ViewModelProvider models = new ViewModelProvider(screen, screen.getViewModelFactory());
        register(models.get(OnBoardViewModel.class));
        // From the same provider as the onboarding view model, so it uses the session register
        // just stored.
        RewardsViewModel rewards = models.get(RewardsViewModel.class);

        // the project list's answer starts the detail request from the io thread, with loading shown
        rewards.loadPrimaryAccount();
        // The balance is filled only by the detail request that the list's answer starts, so a
        // value here proves the nested request delivered.
        waitFor("project detail", () -> rewards.getBalance().getValue() != null);
        // The id must equal the project id kept in preferences, tying the answer to the chained
        // request rather than to any other project.
        assertEquals(rewards.getDataRepository().getPreferencesHelper().getIeoProjectId(), rewards.getBalance().getValue().getId());
    }

    @Test
    public void expiredSessionOnTheHomeScreenAsksToUnlockOrSignsOut() {
        OnBoardActivity screen = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        register(new ViewModelProvider(screen, screen.getViewModelFactory()).get(OnBoardViewModel.class));
        LocalDataSource session = screen.getViewModel().getDataManager().getLoginManager();
        // a token the server no longer knows
        session.saveToken("expired-session");

        // the stored user keeps its session token: unlock with the gesture password
        Intent unlock = nextStarted(Robolectric.buildActivity(HomeActivity.class).setup().get(), GesturesPasswordActivity.class);
        // The extra tells the gesture screen it was opened because the session timed out.
        assertTrue(unlock.getBooleanExtra("SESSION_TIMEOUT", false));
        assertEquals("expired-session", session.getToken());

        // no stored user: the session is cleared and the task restarts at the sign-in screen
        session.saveUserInfo(null);
        // With the user cleared, the same expired token now leads to the sign-in screen instead of
        // unlocking.
        Intent signIn = nextStarted(Robolectric.buildActivity(HomeActivity.class).setup().get(), OnBoardActivity.class);
        // CLEAR_TASK drops home and anything above it, so back cannot return to the signed-out
        // screens.
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", session.getToken());
    }

    /** Waits for the screen to start an activity of the given class; returns its Intent. */
    private static Intent nextStarted(Activity from, Class<?> target) {
        // A one-element array lets the lambda store the match, since locals it captures must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor(target.getSimpleName(), () -> {
            Intent started;
            // Drains started intents one at a time until a match; non-matching ones are consumed,
            // so a later call cannot see them.
            while (found[0] == null && (started = shadowOf(from).getNextStartedActivity()) != null) {
                if (started.getComponent().getClassName().equals(target.getName())) found[0] = started;
            }
            return found[0] != null;
        });
        // Non-null here, since waitFor only returns once the condition found a match and throws
        // otherwise.
        return found[0];
    }

    /** Signs up by phone as the sign-up screens do: code requested, code checked, password set. */
    private void register(OnBoardViewModel onBoard) {
        // Country code and phone; the code the backend records is read back below instead of from
        // an SMS.
        onBoard.requestPhoneCode("65", PHONE);
        // Either the LiveData answer or a code recorded for the phone ends the wait, as the code
        // is all the next step needs.
        waitFor("code sent", () -> onBoard.getPhoneCodeResult().getValue() != null || app.backend.lastCode(PHONE) != null);
        onBoard.verifyCode(PHONE, app.backend.lastCode(PHONE));
        waitFor("code checked", () -> onBoard.getCodeVerifyResult().getValue() != null);
        // Registers with the same device id later used to sign in.
        onBoard.registerAccount(PHONE, PASSWORD, "65", "", DEVICE);
        // registered, and the user its answer asks for stored (a session check reads the user's token)
        waitFor("registered", () -> onBoard.getRegisterResult().getValue() != null
                && onBoard.getDataManager().getLoginManager().getUserInfo() != null);
        // A non-empty token proves registration also signed the user in.
        assertNotEquals("", onBoard.getDataManager().getLoginManager().getToken());
    }

    /**
     * Depth-first search: a TextView matches when its text contains the given substring, a
     * ViewGroup's children are searched in order, and the first hit returns true.
     */
    static boolean findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (findText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Idles the main looper until the condition holds (network answers arrive on io threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        // Deadline of ten seconds of wall time, checked only after each poll.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idleFor moves the paused main looper's clock forward 10 ms, running tasks posted or
            // due within that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // A real sleep gives io threads time to progress, since idling the looper runs
                // only main-thread work.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }
}
