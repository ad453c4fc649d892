/*
 * Launches the app's MAIN/LAUNCHER activity as the system does and checks where it sends the user.
 * On a fresh install, the sign-in and sign-up buttons open OnBoardActivity in the matching mode.
 * For a stored user, the route depends on whether the last login time is recent, the device state
 * passed to Goldfinger.setDevice, and whether the stored user has a token. launch() resolves and
 * starts the launcher activity, start() builds any activity, and next() takes the next started
 * intent and checks its class.
 */
package gold.everest.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import co.infinum.goldfinger.Goldfinger;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.role.UserInfo;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.onboard.LoginBiometricActivity;
import gold.everest.android.ui.onboard.OnBoardActivity;
import gold.everest.android.ui.setting.GesturesPasswordActivity;
import java.util.Date;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The launcher screen: its Sign in / Sign up buttons on a fresh install, and where it sends a stored user. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule public AppRule app = new AppRule();

    private ExchangeApi api;

    @Before
    public void freshInstall() {
        // Each test starts with the device state set to false, false and with both login info and
        // user info cleared, so the launcher finds no user.
        Goldfinger.setDevice(false, false);
        api = app.api();
        api.getLoginManager().saveLoginInfo(null);
        api.getLoginManager().saveUserInfo(null);
    }

    @Test
    public void freshInstallSignInAndSignUpOpenOnBoardInTheirMode() {
        Activity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_sign_in).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_sign_up).getVisibility());
        splash.findViewById(R.id.btn_sign_in).performClick();
        Intent signIn = next(OnBoardActivity.class);
        // The default passed to getBooleanExtra is true, so a missing extra also fails the sign-in
        // check. The sign-up check below uses false for the same reason.
        assertFalse(signIn.getBooleanExtra("IS_SIGN_UP", true));
        assertTrue(splash.isFinishing());
        Activity onBoard = start(OnBoardActivity.class, signIn);
        assertEquals(R.id.layout_signin, ((ViewSwitcher) onBoard.findViewById(R.id.view_switcher_onboard)).getCurrentView().getId());

        // launch() first drains intents already started, so the next() call that follows sees only
        // what this new launch starts.
        splash = launch();
        splash.findViewById(R.id.btn_sign_up).performClick();
        Intent signUp = next(OnBoardActivity.class);
        assertTrue(signUp.getBooleanExtra("IS_SIGN_UP", false));
        onBoard = start(OnBoardActivity.class, signUp);
        assertEquals(R.id.layout_signup, ((ViewSwitcher) onBoard.findViewById(R.id.view_switcher_onboard)).getCurrentView().getId());
        assertTrue(((RadioButton) onBoard.findViewById(R.id.btn_signup)).isChecked());
        assertEquals(View.VISIBLE, onBoard.findViewById(R.id.toggleifsignup).getVisibility());
    }

    /**
     * A stored user: signed in lately goes to fingerprint sign-in when a finger is enrolled, else
     * home; an expired sign-in with a session token goes to the gesture lock (home once unlocked,
     * sign-in when backed out of); without a token, home.
     */
    @Test
    public void storedUserRoutes() {
        // signUp stores the session and saves the current time as the login time, so the launches
        // below count as a recent sign-in.
        signUp("route@example.com", "Passw0rd!");

        Goldfinger.setDevice(true, true);
        // With the device state true, true, the recent user goes to LoginBiometricActivity,
        // started single-top. With true, false or false, false the user goes home.
        Intent biometric = next(LoginBiometricActivity.class, launch());
        assertTrue((biometric.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertFalse(start(LoginBiometricActivity.class, biometric).isFinishing());

        Goldfinger.setDevice(true, false);
        next(HomeActivity.class, launch());
        Goldfinger.setDevice(false, false);
        Intent home = next(HomeActivity.class, launch());
        assertFalse(start(HomeActivity.class, home).isFinishing());

        // A login time of 0 makes the sign-in old. With the token also removed from the stored
        // user, the launcher still goes home.
        api.getPreferencesHelper().saveUserLoginTime(0L, null);
        UserInfo user = api.getLoginManager().getUserInfo();
        user.setToken(null);
        api.getLoginManager().saveUserInfo(user);
        next(HomeActivity.class, launch());

        // With the token put back, the launcher starts the gesture lock for a result. It stays
        // open, not finishing, waiting for that result.
        user.setToken(api.getLoginManager().getToken());
        api.getLoginManager().saveUserInfo(user);
        Activity splash = launch();
        ShadowActivity.IntentForResult unlock = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(GesturesPasswordActivity.class.getName(), unlock.intent.getComponent().getClassName());
        assertEquals(323, unlock.requestCode);
        assertEquals(1, unlock.intent.getIntExtra("SET_TYPE", 0));
        assertEquals("", unlock.intent.getStringExtra("SET_TOKEN"));
        assertTrue(unlock.intent.getBooleanExtra("SET_STATUS", false));
        assertFalse(splash.isFinishing());
        Activity lock = start(GesturesPasswordActivity.class, unlock.intent);
        assertEquals(lock.getString(R.string.gesture_draw_to_unlock), ((TextView) lock.findViewById(R.id.tv_gestures_title_second)).getText().toString());

        // The result is delivered by hand. RESULT_OK sends the user home and finishes the
        // launcher, and RESULT_CANCELED from a new launch sends them to OnBoardActivity in sign-in
        // mode.
        shadowOf(splash).receiveResult(unlock.intent, Activity.RESULT_OK, null);
        next(HomeActivity.class, splash);
        assertTrue(splash.isFinishing());
        splash = launch();
        unlock = shadowOf(splash).getNextStartedActivityForResult();
        shadowOf(splash).receiveResult(unlock.intent, Activity.RESULT_CANCELED, null);
        assertFalse(next(OnBoardActivity.class, splash).getBooleanExtra("IS_SIGN_UP", true));
    }

    /** Registers an account on the stand-in backend through the app's api and stores its session as sign-up does. */
    private void signUp(String email, String password) {
        // Registers the account through the rule with the device id "device-1", then records now
        // as the login time.
        app.signUp(email, password, "device-1");
        api.getPreferencesHelper().saveUserLoginTime(new Date().getTime(), null);
    }

    /** Starts the MAIN/LAUNCHER activity as the launcher does (screens started before are passed over). */
    private Activity launch() {
        // Drains the application's queue of started activities, so intents from earlier screens
        // are not mistaken for this launch's.
        while (shadowOf(app.app).getNextStartedActivity() != null) { }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.app.getPackageName());
        // Takes the first activity that resolves for MAIN/LAUNCHER in this package. get(0) throws
        // if none resolves.
        ResolveInfo launcher = app.app.getPackageManager().queryIntentActivities(main, 0).get(0);
        try {
            return start(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idles once so work posted during setup, such as routing to the next screen, runs before
        // the caller inspects what was started.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next activity that the app started, which must be of the given type. */
    private Intent next(Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each call to next() consumes
        // one started screen.
        Intent intent = shadowOf(app.app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The same, for a screen that from must have finished to start. */
    private Intent next(Class<? extends Activity> type, Activity from) {
        Intent intent = next(type);
        // A screen that routes elsewhere must also have finished. A test that expects the screen
        // to stay open calls the one-argument next() or checks isFinishing itself.
        assertTrue(from.isFinishing());
        return intent;
    }
}
