/*
 * Robolectric tests that walk the forgot-password flow through its screens against the backend the
 * AppRule provides. codePage goes from sign-in's Forgot password link through the email form's
 * checks to the code page, and waits for the code message; both tests begin there. One test
 * finishes with a new password and checks the old and new passwords through the API. The other
 * binds Google Authenticator first, so that the code page hands off to the authenticator step.
 */
package gold.everest.android.onboard;

import static gold.everest.android.onboard.Flow.*;
import static gold.everest.android.settings.SignedIn.shows;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.ui.onboard.GoogleVerificationActivity;
import gold.everest.android.ui.onboard.OnBoardActivity;
import gold.everest.android.ui.onboard.forgotpassword.ForgotPasswordActivity;
import gold.everest.android.ui.onboard.forgotpassword.NewPasswordActivity;
import gold.everest.android.ui.onboard.forgotpassword.VerificationActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * JUnit 4 creates a new test instance, and with it a new AppRule, for every test method, so
     * each test registers its own account and reads its own messages.
     */
    @Rule public AppRule app = new AppRule();

    /** From sign-in's Forgot password to the emailed code page for the account. */
    private VerificationActivity codePage(String email) {
        OnBoardActivity a = start(OnBoardActivity.class, new Intent(RuntimeEnvironment.getApplication(), OnBoardActivity.class));
        tap(a, R.id.btn_forgot_password);
        ForgotPasswordActivity f = follow(ForgotPasswordActivity.class);
        tap(f, R.id.btn_email);
        tap(f, R.id.btn_next_email);
        // Next with an empty field must give the missing-email error before any format check.
        // String.valueOf turns a null error into "null", so a missing error fails the assert
        // instead of throwing.
        assertEquals(str(R.string.warn_input_email_msg), String.valueOf(error(f, R.id.edt_email)));
        type(f, R.id.edt_email, "no-at-sign");
        tap(f, R.id.btn_next_email);
        assertEquals(str(R.string.error_invalid_email), String.valueOf(error(f, R.id.edt_email)));
        type(f, R.id.edt_email, email);
        tap(f, R.id.btn_next_email);
        Intent v = next(VerificationActivity.class);
        // The code page is told that the reset goes by email through FORGOT_TYPE 2; the default 0
        // makes a missing extra fail the check.
        assertEquals(2, v.getIntExtra("FORGOT_TYPE", 0));
        // The count is taken before the page starts, so the wait below looks for exactly one new
        // message, the code sent when the page opens, whatever the address received earlier.
        int sent = app.backend.messagesTo(email).size();
        VerificationActivity page = start(VerificationActivity.class, v);
        waitFor(() -> app.backend.messagesTo(email).size() == sent + 1);
        assertEquals(str(R.string.hint_email_verification), ((EditText) page.findViewById(R.id.edt_code)).getHint().toString());
        return page;
    }

    /** Account, emailed code, new password twice: the old password stops working, the new one signs in. */
    @Test
    public void resetByEmail() {
        app.register("kim@mail.example", "secret123", DEVICE);
        VerificationActivity v = codePage("kim@mail.example");
        tap(v, R.id.btn_next);
        // Next with no code puts the verify-code hint on the code field as its error, and the
        // screen stays put.
        assertEquals(str(R.string.hint_otp_verify_code), String.valueOf(error(v, R.id.edt_code)));
        type(v, R.id.edt_code, app.backend.lastCode("kim@mail.example"));
        tap(v, R.id.btn_next);
        NewPasswordActivity n = follow(NewPasswordActivity.class);

        tap(n, R.id.btn_next);
        assertEquals(str(R.string.warn_input_password), String.valueOf(error(n, R.id.edt_new_password)));
        type(n, R.id.edt_new_password, "newpass12");
        // A confirmation that differs is refused first. The letters-only pair then gets past that
        // check and is refused by the strength rule, so each tap reaches a different message.
        type(n, R.id.edt_confirm_password, "newpass13");
        tap(n, R.id.btn_next);
        assertTrue(shows(n, str(R.string.password_inconsistent)));
        type(n, R.id.edt_new_password, "onlyletters");
        type(n, R.id.edt_confirm_password, "onlyletters");
        tap(n, R.id.btn_next);
        assertTrue(shows(n, str(R.string.msg_new_pass_error)));
        type(n, R.id.edt_new_password, "newpass12");
        type(n, R.id.edt_confirm_password, "newpass12");
        tap(n, R.id.btn_next);

        // Success goes back to sign-in with FLAG_ACTIVITY_CLEAR_TASK, which removes the reset
        // screens from the back stack.
        assertTrue((next(OnBoardActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(str(R.string.msg_password_change_successfully), ShadowToast.getTextOfLatestToast());
        // A login code of 0 means success, so the old password must now fail and the new one must
        // succeed.
        assertNotEquals(0, app.api().loginNormal("kim@mail.example", "secret123", "", "", "").blockingFirst().getCode());
        assertEquals(0, app.api().loginNormal("kim@mail.example", "newpass12", "", "", "").blockingFirst().getCode());
    }

    /** With Google Authenticator bound the code page leads to the authenticator step, whose code is checked. */
    @Test
    public void resetAsksForGoogleCode() {
        ExchangeApi api = app.signUp("lee@mail.example", "secret123", DEVICE);
        // The key the profile reports is bound with a current authenticator code from the backend,
        // so the account then requires the Google step.
        String key = api.getUserProfile().blockingFirst().getData().get("googleKey").getAsString();
        assertEquals(0, api.bindGoogleAuth(key, "secret123", app.backend.googleCode("lee@mail.example")).blockingFirst().getCode());
        // Saving an empty token signs the API out, so the reset runs as it would for a signed-out
        // user.
        api.getLoginManager().saveToken("");

        VerificationActivity v = codePage("lee@mail.example");
        type(v, R.id.edt_code, app.backend.lastCode("lee@mail.example"));
        tap(v, R.id.btn_next);
        GoogleVerificationActivity g = follow(GoogleVerificationActivity.class);
        // The code page finishes as it hands off to the authenticator screen.
        assertTrue(v.isFinishing());
        tap(g, R.id.btn_next);
        assertEquals(str(R.string.hint_otp_verify_code), String.valueOf(error(g, R.id.edt_google_authenticator)));
        String right = app.backend.googleCode("lee@mail.example");
        // This picks a six-digit code that always differs from the right one: 111111 if the right
        // code happens to be 000000, otherwise 000000.
        type(g, R.id.edt_google_authenticator, right.equals("000000") ? "111111" : "000000");
        tap(g, R.id.btn_next);
        waitFor(() -> shows(g, "Incorrect Google Authenticator code"));
        type(g, R.id.edt_google_authenticator, app.backend.googleCode("lee@mail.example"));
        tap(g, R.id.btn_next);
        // The token from the code page reaches the new-password screen unchanged as EXTRA_TOKEN
        // once the authenticator code is accepted.
        assertEquals(v.getToken(), next(NewPasswordActivity.class).getStringExtra("EXTRA_TOKEN"));
    }
}
