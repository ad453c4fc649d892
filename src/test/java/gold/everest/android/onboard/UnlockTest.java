/*
 * Robolectric tests for what follows a sign-in: the fingerprint offer and its routing, the intro
 * cards, and unlocking a stored session with a fingerprint, a gesture or a fresh sign-in. State
 * lives in the account's preferences (fingerprint flag, IEO id, login times) and in the simulated
 * sensor, which is set through Goldfinger.setDevice and reset after every test. draw turns cell
 * numbers into touch strokes on the 3x3 gesture view, and setGesture stores a pattern on the
 * server by the same cell numbers, so "01258" is drawn as 0, 1, 2, 5, 8.
 */
package gold.everest.android.onboard;

import static gold.everest.android.onboard.Flow.*;
import static gold.everest.android.settings.SignedIn.shows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import co.infinum.goldfinger.Goldfinger;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.storage.UserCache;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.onboard.EnableBiometricActivity;
import gold.everest.android.ui.onboard.LoginBiometricActivity;
import gold.everest.android.ui.onboard.OnBoardActivity;
import gold.everest.android.ui.onboard.intro_onboard.IntroOnBoardActivity;
import gold.everest.android.ui.onboard.landing.SplashActivity;
import gold.everest.android.ui.rewards.ActivityRunningIEOEvent;
import gold.everest.android.ui.setting.GesturesPasswordActivity;
import gold.everest.android.ui.setting.SettingsActivity;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    @Rule public AppRule app = new AppRule();

    @Before
    public void device() {
        // Each test runs as DEVICE, the id that its signUp uses.
        setDeviceId(DEVICE);
    }

    @After
    public void noSensor() {
        // The sensor setting is static, so turning it off after each test keeps one test's sensor
        // from reaching the next.
        Goldfinger.setDevice(false, false);
    }

    /**
     * Builds an explicit intent for cls against the Robolectric application; the tests add the
     * extras.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Yes turns fingerprint unlock on; then the intro, home or the running IEO event. */
    @Test
    public void fingerprintOfferThenRoute() {
        ExchangeApi api = app.signUp("gus@mail.example", "secret123", DEVICE);
        UserCache prefs = api.getPreferencesHelper();
        // No IEO id, fingerprint off and an empty first-login set, so the offer shows and Yes
        // turns fingerprint on before the route is chosen.
        prefs.setIeoProjectId(-1);
        prefs.setBiometricEnabled(false);
        prefs.setUserFirstLogin(new java.util.HashSet<>());
        Goldfinger.setDevice(true, true);

        EnableBiometricActivity e = start(EnableBiometricActivity.class, intent(EnableBiometricActivity.class).putExtra("is_login", true));
        tap(e, R.id.btn_yes);
        assertTrue(prefs.isBiometricEnabled());
        next(IntroOnBoardActivity.class);          // the first sign-in on this phone
        assertTrue(e.isFinishing());

        e = start(EnableBiometricActivity.class, intent(EnableBiometricActivity.class).putExtra("is_login", true));
        tap(e, R.id.btn_no);
        // No opens home with CLEAR_TASK once the first sign-in has been recorded.
        assertTrue((next(HomeActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Once the stored IEO id is 7 and the login-time map is empty, No goes to the running
        // event and passes id 7 as PROJECT_ID_EXTRA.
        prefs.setIeoProjectId(7);
        prefs.saveUserLoginTimeMap("{}");          // the last sign-in has lapsed
        e = start(EnableBiometricActivity.class, intent(EnableBiometricActivity.class).putExtra("is_login", true));
        tap(e, R.id.btn_no);
        assertEquals(7, next(ActivityRunningIEOEvent.class).getIntExtra("PROJECT_ID_EXTRA", 0));

        // a new account always sees the intro; without a sensor the offer is skipped
        Goldfinger.setDevice(false, false);
        // With no sensor and is_login false, the screen shows no offer and goes straight to the
        // intro.
        e = start(EnableBiometricActivity.class, intent(EnableBiometricActivity.class).putExtra("is_login", false));
        next(IntroOnBoardActivity.class);
        assertTrue(e.isFinishing());
    }

    /** Next swipes the three cards, Previous brings one back, the last card's button opens home. */
    @Test
    public void introCards() {
        IntroOnBoardActivity i = start(IntroOnBoardActivity.class, intent(IntroOnBoardActivity.class));
        Button next = i.findViewById(R.id.btn_next);
        // There are three cards, so the second Next reaches the last card, whose button reads
        // start trading.
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) i.findViewById(R.id.card_stack_view)).getAdapter().getItemCount());
        tap(i, R.id.btn_next);
        // Two seconds of looper time let the card swipe finish before the buttons are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, i.findViewById(R.id.btn_previous).getVisibility());
        tap(i, R.id.btn_next);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(str(R.string.start_trading_button), next.getText().toString());
        tap(i, R.id.btn_previous);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(str(R.string.intro_next_button), next.getText().toString());
        tap(i, R.id.btn_next);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        tap(i, R.id.btn_next);
        // Next on the last card opens home with CLEAR_TASK and finishes the intro.
        assertTrue((next(HomeActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(i.isFinishing());
    }

    /** On a later start a fingerprint signs in again with the stored account; a failed reading goes back to sign-in. */
    @Test
    public void fingerprintUnlock() {
        ExchangeApi api = app.signUp("hal@mail.example", "secret123", DEVICE);
        // A login time of now, unlike the empty map used in gestureUnlock, is part of what sends
        // Splash to the fingerprint screen here.
        api.getPreferencesHelper().saveUserLoginTime(new Date().getTime(), null);
        api.getPreferencesHelper().setIeoProjectId(-1);
        String oldToken = api.getLoginManager().getToken();
        Goldfinger.setDevice(true, true);

        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginBiometricActivity l = follow(LoginBiometricActivity.class);
        // A successful reading signs in again with the stored account: the token changes, and the
        // new one still fetches the same user.
        assertTrue(Goldfinger.touchSensor(Goldfinger.Type.SUCCESS, "ok"));
        next(HomeActivity.class);
        assertTrue(l.isFinishing());
        String token = api.getLoginManager().getToken();
        assertNotEquals(oldToken, token);
        assertEquals("hal@mail.example", api.fetchUserInfo().blockingFirst().getData().getEmail());

        l = start(LoginBiometricActivity.class, intent(LoginBiometricActivity.class));
        // A failed reading is shown in a dialog, and OK sends the user back to sign-in.
        assertTrue(Goldfinger.touchSensor(Goldfinger.Type.ERROR, "Too many attempts"));
        // Runs the queued main-thread work so that the dialog exists before it is read.
        ShadowLooper.idleMainLooper();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(d.findViewById(android.R.id.message));
        assertEquals("Too many attempts", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        next(OnBoardActivity.class);
        assertTrue(l.isFinishing());
    }

    /** Draws points (cells 0-8 of the 3x3 grid) on the gesture view. */
    public static void draw(View lock, int... cells) {
        // The grid is a square of side min(width, height), centred in the view. For example,
        // 900x1200 gives cell 300, left 0 and top 150.
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        float left = (lock.getWidth() - cell * 3) / 2f, top = (lock.getHeight() - cell * 3) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < cells.length; k++) {
            // Cell c is at column c % 3 and row c / 3, touched at its centre. Cell 5 in the
            // 900x1200 view is (0 + 300 * 2.5, 150 + 300 * 1.5) = (750, 600).
            float x = left + cell * (cells[k] % 3 + 0.5f), y = top + cell * (cells[k] / 3 + 0.5f);
            // The first point is DOWN and the rest are MOVE, 1 ms apart, so the view sees one
            // continuous stroke; UP ends it at the last point.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t + k, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (k == cells.length - 1) lock.dispatchTouchEvent(MotionEvent.obtain(t, t + k + 1, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Runs the main-looper work queued by the touches before the caller checks the screen.
        ShadowLooper.idleMainLooper();
    }

    /** Sets a gesture on the server for the signed-in account (login password and an emailed code). */
    private void setGesture(ExchangeApi api, String email, String password, String pattern) {
        // An emailed code is sent first; the login password and that code then yield a token, and
        // that token is what setHandPassword accepts with the pattern.
        api.sendEmailCodeByType("", 0).blockingFirst();
        String token = api.verifyLoginSecurity(password, app.backend.lastCode(email), "").blockingFirst().getData().get("token").getAsString();
        api.setHandPassword(token, pattern).blockingFirst();
    }

    /** A stored session whose sign-in has lapsed opens the gesture lock; the right pattern signs in and Splash goes home. */
    @Test
    public void gestureUnlock() {
        ExchangeApi api = app.signUp("ida@mail.example", "secret123", DEVICE);
        setGesture(api, "ida@mail.example", "secret123", "01258");
        // An empty login-time map marks the sign-in as lapsed, so Splash asks for the gesture.
        api.getPreferencesHelper().saveUserLoginTimeMap("{}");
        String oldToken = api.getLoginManager().getToken();

        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash starts the lock for a result and moves on only when receiveResult delivers that
        // result below.
        Intent lockIntent = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(GesturesPasswordActivity.class.getName(), lockIntent.getComponent().getClassName());
        GesturesPasswordActivity g = start(GesturesPasswordActivity.class, lockIntent);
        View lock = g.findViewById(R.id.gesture_lock_view);
        // Two cells are too short and are refused on the screen. Four cells pass the length check
        // but don't match "01258", so the server refuses them. Only 0, 1, 2, 5, 8 matches.
        draw(lock, 0, 1);
        assertEquals(str(R.string.gesture_too_short), ((TextView) g.findViewById(R.id.tv_gestures_title_second)).getText().toString());
        draw(lock, 0, 1, 2, 4);
        waitFor(() -> shows(g, "Incorrect gesture password"));
        draw(lock, 0, 1, 2, 5, 8);
        waitFor(g::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(g).getResultCode());
        // Unlocking signed in again, so the stored token is a new one.
        assertNotEquals(oldToken, api.getLoginManager().getToken());

        // Handing RESULT_OK back to Splash is what makes it go on to home.
        shadowOf(s).receiveResult(lockIntent, Activity.RESULT_OK, null);
        next(HomeActivity.class);
    }

    /** A session the server no longer knows: fingerprint unlock when turned on, else the gesture lock, else sign-in. */
    @Test
    public void sessionErrorSendsBackToUnlock() {
        ExchangeApi api = app.signUp("jo@mail.example", "secret123", DEVICE);
        // A token the backend doesn't know makes the request Settings sends on start fail with a
        // session error.
        api.getLoginManager().saveToken("expired-session");
        api.getPreferencesHelper().setBiometricEnabled(true);
        Goldfinger.setDevice(true, true);
        // With fingerprint on and a sensor present, that error leads to fingerprint unlock.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        next(LoginBiometricActivity.class);

        Goldfinger.setDevice(false, false);
        // Without a sensor the gesture lock opens instead, with the session-timeout title.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        GesturesPasswordActivity g = follow(GesturesPasswordActivity.class);
        assertEquals(str(R.string.gesture_session_timeout), ((TextView) g.findViewById(R.id.tv_gestures_title_second)).getText().toString());

        api.getPreferencesHelper().setBiometricEnabled(false);
        api.getLoginManager().saveUserInfo(null);   // no session kept with the user
        // With fingerprint off and no stored user, the error goes to sign-in and the token is
        // cleared.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        next(OnBoardActivity.class);
        assertTrue(api.getLoginManager().getToken().isEmpty());
    }
}
