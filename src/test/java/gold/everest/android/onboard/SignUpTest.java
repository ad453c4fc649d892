/*
 * Robolectric tests for creating an account: email and phone sign-up on OnBoardActivity, the
 * emailed-code screen, and the older SignUpActivity to InputPhoneActivity path. The form checks
 * its fields in a fixed order and goes to the server only when all of them pass; a code screen
 * then confirms the account with the code the backend records. registerWithEmail also signs up a
 * friend account first, so that its invite code can be used and the reward it earns can be
 * measured on the backend.
 */
package gold.everest.android.onboard;

import static gold.everest.android.onboard.Flow.*;
import static gold.everest.android.settings.SignedIn.shows;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.CheckBox;
import com.hbb20.CountryCodePicker;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.components.RightButtonEditText;
import gold.everest.android.ui.onboard.EnableBiometricActivity;
import gold.everest.android.ui.onboard.InputPhoneActivity;
import gold.everest.android.ui.onboard.OTPEmailVerificationActivity;
import gold.everest.android.ui.onboard.OTPVerificationActivity;
import gold.everest.android.ui.onboard.OnBoardActivity;
import gold.everest.android.ui.onboard.SignUpActivity;
import java.math.BigDecimal;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @Rule public AppRule app = new AppRule();

    @Before
    public void device() {
        // The device id is set before each test, so every account created here is tied to DEVICE.
        setDeviceId(DEVICE);
    }

    private OnBoardActivity signUpForm() {
        return start(OnBoardActivity.class, new Intent(RuntimeEnvironment.getApplication(), OnBoardActivity.class).putExtra("IS_SIGN_UP", true));
    }

    /**
     * Sets the two agreement checkboxes; the form checks the first before the second.
     */
    private static void agree(OnBoardActivity a, boolean first, boolean second) {
        ((CheckBox) a.findViewById(R.id.chk_agree_1)).setChecked(first);
        ((CheckBox) a.findViewById(R.id.chk_agree_2)).setChecked(second);
    }

    /** Email, password, a friend's referral code and both agreements; the emailed code opens the account. */
    @Test
    public void registerWithEmail() {
        // The friend account supplies a real invite code and a starting GPS balance to measure the
        // reward against. Its token is then cleared, so the sign-up begins signed out.
        ExchangeApi friend = app.signUp("friend@mail.example", "secret123", DEVICE);
        String invite = friend.getLoginManager().getUserInfo().getInviteCode();
        friend.getLoginManager().saveToken("");
        BigDecimal before = app.backend.balances("friend@mail.example").get("GPS");

        OnBoardActivity a = signUpForm();
        // Switches the sign-up form to email entry.
        tap(a, R.id.btn_signupbyemail);
        type(a, R.id.edt_emailif, "dora@mail.example");
        type(a, R.id.edt_password_signup, "secret123");
        type(a, R.id.edt_referral_code, invite);
        agree(a, true, true);
        tap(a, R.id.btn_next_signup);
        OTPEmailVerificationActivity o = follow(OTPEmailVerificationActivity.class);
        // After Next the new address has two messages; the resend below raises the count to four.
        waitFor(() -> app.backend.messagesTo("dora@mail.example").size() == 2);
        RightButtonEditText code = o.findViewById(R.id.edt_otp_emailcode);
        String shown = code.getRightButton().getText().toString();
        // The shown text is the assert message, so a failure prints it; 60 or 59 allows for one
        // second already elapsed.
        assertTrue(shown, shown.equals(str(R.string.resend_code_in_format_email, 60L)) || shown.equals(str(R.string.resend_code_in_format_email, 59L)));
        assertFalse(code.getRightButton().isClickable());
        // 61 seconds of looper time end the 60-second countdown, so the right button reads Resend
        // and can be clicked.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(str(R.string.resend_code), code.getRightButton().getText().toString());
        code.getRightButton().performClick();
        waitFor(() -> app.backend.messagesTo("dora@mail.example").size() == 4);
        code.setText(app.backend.lastCode("dora@mail.example"));
        tap(o, R.id.btn_next);

        // The default of true makes a missing extra fail, and false marks the fingerprint offer as
        // coming after a sign-up.
        assertFalse(next(EnableBiometricActivity.class).getBooleanExtra("is_login", true));
        assertEquals(str(R.string.msg_register_successfully), ShadowToast.getTextOfLatestToast());
        // The new account has a GPS balance on the backend as soon as registration succeeds.
        assertNotNull(app.backend.balances("dora@mail.example").get("GPS"));
        // the referral code reached the server: the friend earned the invitation reward
        assertEquals(0, new BigDecimal("50").compareTo(app.backend.balances("friend@mail.example").get("GPS").subtract(before)));
        // The stored user is read through the code screen's repository, the one that sign-up
        // writes to.
        ExchangeApi api = o.getViewModel().getDataRepository();
        // the user stored after sign-up is the new one, not the friend signed in before
        waitFor(() -> api.getLoginManager().getUserInfo() != null && "dora@mail.example".equals(api.getLoginManager().getUserInfo().getEmail()));
    }

    /** The sign-up form's checks in order: email, password, its length, then each agreement. */
    @Test
    public void emailSignUpChecksItsInput() {
        OnBoardActivity a = signUpForm();
        tap(a, R.id.btn_signupbyemail);
        tap(a, R.id.btn_next_signup);
        // The checks fire one per tap in a fixed order: empty email, empty password, then length.
        // "1234567" (7 characters) is refused and "12345678" (8) passes, so 8 is the minimum.
        assertEquals(str(R.string.warn_input_email_msg), String.valueOf(error(a, R.id.edt_emailif)));
        type(a, R.id.edt_emailif, "eve@mail.example");
        tap(a, R.id.btn_next_signup);
        assertEquals(str(R.string.warn_input_password), String.valueOf(error(a, R.id.edt_password_signup)));
        type(a, R.id.edt_password_signup, "1234567");
        tap(a, R.id.btn_next_signup);
        assertEquals(str(R.string.warn_input_password_min), String.valueOf(error(a, R.id.edt_password_signup)));
        type(a, R.id.edt_password_signup, "12345678");
        tap(a, R.id.btn_next_signup);
        // The agreement checks show a message on the screen rather than setting a field error.
        assertTrue(shows(a, str(R.string.warn_check_user_agreement)));
        agree(a, true, false);
        tap(a, R.id.btn_next_signup);
        assertTrue(shows(a, str(R.string.warn_check_privacy)));
        // No code was sent, so every tap so far was stopped on the device.
        assertNull(app.backend.lastCode("eve@mail.example"));
        // the server refuses an address without '@'
        type(a, R.id.edt_emailif, "eve.mail.example");
        // With both boxes ticked, the address without '@' is refused by the server.
        agree(a, true, true);
        tap(a, R.id.btn_next_signup);
        waitFor(() -> shows(a, "Invalid email address"));
    }

    /** The emailed-code screen checks the address and the code before it asks the server. */
    @Test
    public void emailCodeScreenChecksItsInput() {
        // Opened with no extras, the screen starts with an empty address and code.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OTPEmailVerificationActivity.class);
        OTPEmailVerificationActivity o = start(OTPEmailVerificationActivity.class, i);
        tap(o, R.id.btn_next);
        assertTrue(shows(o, str(R.string.warn_input_email_msg)));
        ((RightButtonEditText) o.findViewById(R.id.edt_email_address)).setText("not-an-email");
        tap(o, R.id.btn_next);
        assertTrue(shows(o, str(R.string.error_invalid_email)));
        ((RightButtonEditText) o.findViewById(R.id.edt_email_address)).setText("fay@mail.example");
        tap(o, R.id.btn_next);
        // With a valid address but no code, the code hint is shown, and each of the three taps was
        // answered on the screen itself.
        assertTrue(shows(o, str(R.string.hint_otp_verify_code)));
    }

    /** Country picker, phone and password; the SMS code opens the phone account. */
    @Test
    public void registerWithPhone() {
        OnBoardActivity a = signUpForm();
        // Chooses phone entry on the sign-up form; Next with no number then sets the
        // required-number error.
        tap(a, R.id.btn_signinbyphone);
        tap(a, R.id.btn_next_signup);
        assertEquals(str(R.string.phone_number_required), String.valueOf(error(a, R.id.edt_phone_number)));
        ((CountryCodePicker) a.findViewById(R.id.pick_country)).setCountryForNameCode("sg");
        type(a, R.id.edt_phone_number, "91234567");
        type(a, R.id.edt_password_signup, "secret123");
        agree(a, true, true);
        tap(a, R.id.btn_next_signup);
        Intent otp = next(OTPVerificationActivity.class);
        // Picking "sg" makes the intent carry the dialling code 65 without a plus sign.
        assertEquals("65", otp.getStringExtra("COUNTRY_REGISTER_EXTRA"));
        OTPVerificationActivity o = start(OTPVerificationActivity.class, otp);
        // The backend records messages under the bare number, without the country code.
        waitFor(() -> app.backend.messagesTo("91234567").size() == 2);
        type(o, R.id.edt_otp, app.backend.lastCode("91234567"));
        tap(o, R.id.btn_next);
        assertFalse(next(EnableBiometricActivity.class).getBooleanExtra("is_login", true));
        assertNotNull(app.backend.balances("91234567").get("GPS"));
        ExchangeApi api = o.getViewModel().getDataRepository();
        waitFor(() -> api.getLoginManager().getUserInfo() != null);
        // The stored user's mobile number is the bare number that was typed.
        assertEquals("91234567", api.getLoginManager().getUserInfo().getMobileNumber());
    }

    /** The older path: SignUpActivity's Next opens InputPhoneActivity, which has the code sent to the phone. */
    @Test
    public void olderPhonePath() {
        // setup() takes the activity through create, start and resume to a visible state.
        SignUpActivity s = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        tap(s, R.id.btn_next);
        InputPhoneActivity p = follow(InputPhoneActivity.class);
        tap(p, R.id.btn_next);
        assertEquals(str(R.string.phone_number_required), String.valueOf(error(p, R.id.edt_phone_number)));
        ((CountryCodePicker) p.findViewById(R.id.pick_country)).setCountryForNameCode("sg");
        type(p, R.id.edt_phone_number, "81234567");
        tap(p, R.id.btn_next);
        Intent otp = next(OTPVerificationActivity.class);
        // The number goes to the code screen as PHONE_REGISTER_EXTRA, and the code is already
        // recorded before that screen opens.
        assertEquals("81234567", otp.getStringExtra("PHONE_REGISTER_EXTRA"));
        assertNotNull(app.backend.lastCode("81234567"));
    }
}
