/*
 * Robolectric tests for signing in on OnBoardActivity and for the code screens that confirm a
 * sign-in from an unknown device. Accounts are registered on the backend with a device id. When
 * that id matches DEVICE, the id set before each test, the password alone signs in and leads to
 * the fingerprint offer. When it differs, the sign-in must be confirmed by the code sent to the
 * account, either on OTPVerificationActivity or on the emailed-code screen, which the tests open
 * with the same intent extras.
 */
package gold.everest.android.onboard;

import static gold.everest.android.onboard.Flow.*;
import static gold.everest.android.settings.SignedIn.shows;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.Button;
import android.widget.ViewSwitcher;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.components.RightButtonEditText;
import gold.everest.android.ui.onboard.EnableBiometricActivity;
import gold.everest.android.ui.onboard.OTPEmailVerificationActivity;
import gold.everest.android.ui.onboard.OTPVerificationActivity;
import gold.everest.android.ui.onboard.OnBoardActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule public AppRule app = new AppRule();

    @Before
    public void device() {
        // Each test runs as DEVICE, so an account registered with DEVICE counts as known, and one
        // registered with another id does not.
        setDeviceId(DEVICE);
    }

    /**
     * IS_SIGN_UP picks the form the screen opens on: false for sign-in, true for sign-up.
     */
    private OnBoardActivity onBoard(boolean signUp) {
        return start(OnBoardActivity.class, new Intent(RuntimeEnvironment.getApplication(), OnBoardActivity.class).putExtra("IS_SIGN_UP", signUp));
    }

    /** Splash's Sign in / Sign up open OnBoard on the matching form. */
    @Test
    public void landingOpensTheChosenForm() {
        // The ViewSwitcher's current child tells which form is showing.
        assertEquals(R.id.layout_signin, ((ViewSwitcher) onBoard(false).findViewById(R.id.view_switcher_onboard)).getCurrentView().getId());
        assertEquals(R.id.layout_signup, ((ViewSwitcher) onBoard(true).findViewById(R.id.view_switcher_onboard)).getCurrentView().getId());
    }

    /** A known device signs in at once: session and user stored, then the fingerprint offer. */
    @Test
    public void signInFromKnownDevice() {
        app.register("ann@mail.example", "secret123", DEVICE);
        OnBoardActivity a = onBoard(false);
        type(a, R.id.edt_email_signin, "ann@mail.example");
        type(a, R.id.edt_password_signin, "secret123");
        tap(a, R.id.btn_next_signin);
        Intent next = next(EnableBiometricActivity.class);
        // is_login true (its default is false) marks the fingerprint offer as coming after a
        // sign-in.
        assertTrue(next.getBooleanExtra("is_login", false));
        // The session is read through the same repository the screen's view model uses, which is
        // where the sign-in stored it.
        ExchangeApi api = a.getViewModel().getDataRepository();
        // User info is stored after the navigation, so the test waits for it before reading the
        // email.
        waitFor(() -> api.getLoginManager().getUserInfo() != null);
        assertEquals("ann@mail.example", api.getLoginManager().getUserInfo().getEmail());
        assertEquals("ann@mail.example", api.getLoginManager().getLoginInfo().getAccount());
        // The login info keeps the account and the password exactly as they were typed.
        assertEquals("secret123", api.getLoginManager().getLoginInfo().getPassword());
        assertFalse(api.getLoginManager().getToken().isEmpty());
    }

    /** The sign-in form's checks, in order, and the server's answer to a wrong password. */
    @Test
    public void signInChecksItsInput() {
        app.register("bob@mail.example", "secret123", DEVICE);
        OnBoardActivity a = onBoard(false);
        tap(a, R.id.btn_next_signin);
        assertEquals(str(R.string.warn_input_email_msg), String.valueOf(error(a, R.id.edt_email_signin)));
        type(a, R.id.edt_email_signin, "bob@mail.example");
        // A password of spaces only is treated as empty and gets the same error as a blank field.
        type(a, R.id.edt_password_signin, "   ");
        tap(a, R.id.btn_next_signin);
        assertEquals(str(R.string.warn_input_password), String.valueOf(error(a, R.id.edt_password_signin)));
        type(a, R.id.edt_password_signin, "wrong-pass");
        tap(a, R.id.btn_next_signin);
        // The server's refusal is shown on the screen and leaves no token stored.
        waitFor(() -> shows(a, "Incorrect account or password"));
        assertTrue(a.getViewModel().getDataRepository().getLoginManager().getToken().isEmpty());
    }

    /** Signs email in from a device the account doesn't know; returns the code screen's intent. */
    private Intent signInOnNewDevice(String email) {
        // Registering with "old-phone" while this device is DEVICE makes the sign-in come from a
        // device the account does not know.
        app.register(email, "secret123", "old-phone");
        OnBoardActivity a = onBoard(false);
        type(a, R.id.edt_email_signin, email);
        type(a, R.id.edt_password_signin, "secret123");
        tap(a, R.id.btn_next_signin);
        return next(OTPVerificationActivity.class);
    }

    /** A new device needs the code sent to the account; the countdown holds Resend for 60 s. */
    @Test
    public void newDeviceConfirmsWithCode() {
        Intent otp = signInOnNewDevice("cid@mail.example");
        assertTrue(otp.getBooleanExtra("IS_LOGIN", false));
        OTPVerificationActivity o = start(OTPVerificationActivity.class, otp);
        // The code page sends the code when it opens, and this wait makes sure the code reached
        // the backend before it is read.
        waitFor(() -> app.backend.lastCode("cid@mail.example") != null);
        Button resend = o.findViewById(R.id.btn_resend_code);
        // Either 60 or 59 is accepted, because one second of the countdown may already have passed
        // when the wait checks the text.
        waitFor(() -> resend.getText().toString().equals(str(R.string.resend_code_in_format, 60L))
                || resend.getText().toString().equals(str(R.string.resend_code_in_format, 59L)));
        assertFalse(resend.isClickable());

        tap(o, R.id.btn_next);
        assertEquals(str(R.string.msg_opt_is_required), String.valueOf(error(o, R.id.edt_otp)));
        // Types a six-digit code that always differs from the sent one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(o, R.id.edt_otp, "000000".equals(app.backend.lastCode("cid@mail.example")) ? "111111" : "000000");
        tap(o, R.id.btn_next);
        waitFor(() -> shows(o, "Incorrect verification code"));

        // Advancing the main looper by 61 seconds runs the whole 60-second countdown, after which
        // Resend is labelled and clickable again.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(str(R.string.resend_code), resend.getText().toString());
        assertTrue(resend.isClickable());
        tap(o, R.id.btn_resend_code);
        // Resend adds a message to the address, and the wait is for the count to reach three.
        waitFor(() -> app.backend.messagesTo("cid@mail.example").size() == 3);

        type(o, R.id.edt_otp, app.backend.lastCode("cid@mail.example"));
        tap(o, R.id.btn_next);
        assertTrue(next(EnableBiometricActivity.class).getBooleanExtra("is_login", false));
        // the device is now known: the next sign-in needs no code
        assertEquals("0", app.api().loginByMobile("", "cid@mail.example", "secret123", DEVICE).blockingFirst().getData().getCode());
    }

    /** Opened from sign-in, the emailed-code screen confirms the sign-in with the code. */
    @Test
    public void emailCodeScreenConfirmsSignIn() {
        Intent otp = signInOnNewDevice("dee@mail.example");
        start(OTPVerificationActivity.class, otp);
        waitFor(() -> app.backend.lastCode("dee@mail.example") != null);
        // The emailed-code screen gets a copy of the sign-in intent with only its target class
        // changed, so it carries the same extras as the code screen.
        OTPEmailVerificationActivity o = start(OTPEmailVerificationActivity.class,
            new Intent(otp).setClass(RuntimeEnvironment.getApplication(), OTPEmailVerificationActivity.class));
        ((RightButtonEditText) o.findViewById(R.id.edt_email_address)).setText("dee@mail.example");
        ((RightButtonEditText) o.findViewById(R.id.edt_otp_emailcode)).setText(app.backend.lastCode("dee@mail.example"));
        // The address and the latest code are filled in before Next, and the confirmed sign-in
        // leads to the fingerprint offer with is_login true.
        tap(o, R.id.btn_next);
        assertTrue(next(EnableBiometricActivity.class).getBooleanExtra("is_login", false));
    }
}
