/*
 * Covers the account settings in SettingsActivity: nickname, login password with SMS check,
 * linking and unlinking the authenticator, and the fingerprint switch. Each test signs up its own
 * number, opens settings with open, and gets verification codes from the rule's backend
 * (messagesTo, lastCode, googleCode). Results are checked both on the server through fetchUserInfo
 * and in the locally cached user or preferences. The fingerprint tests set Goldfinger's device
 * flags and reset them in finally, so no other test sees them.
 */
package gold.everest.android.settings;

import static gold.everest.android.settings.SignedIn.shows;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static gold.everest.android.settings.SignedIn.dialog;
import static gold.everest.android.settings.SignedIn.dialogShows;
import static gold.everest.android.settings.SignedIn.tapRightButton;
import static gold.everest.android.settings.SignedIn.typeInto;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import co.infinum.goldfinger.Goldfinger;
import gold.everest.android.ui.setting.ResetPasswordActivity;
import gold.everest.android.ui.setting.fragment.AccountSettingsFragment;
import gold.everest.android.ui.setting.fragment.BindGoogleFragment;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.ResourceIds;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.components.RightButtonEditText;
import gold.everest.android.ui.setting.SettingsActivity;
import gold.everest.android.ui.setting.fragment.ChangeNicknameFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    @Rule public AppRule app = new AppRule();

    /**
     * setup runs the activity up to resumed, and settle lets its first fragment and requests
     * finish before any view is looked up.
     */
    private SettingsActivity open() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SignedIn.settle();
        return a;
    }

    @Test
    public void changeNickname() {
        ExchangeApi api = SignedIn.phoneUser(app, "65", "91234567", "Passw0rd!");
        SettingsActivity a = open();
        a.findViewById(ResourceIds.btnChangeNickname).performClick();
        SignedIn.settle();
        // empty: the code's own prompt, nothing sent
        a.findViewById(ResourceIds.btnDone).performClick();
        SignedIn.settle();
        assertTrue(shows(a, a.getString(R.string.please_enter_a_nickname)));

        ((RightButtonEditText) a.findViewById(ResourceIds.edt_nickname)).setText("Goldie");
        a.findViewById(ResourceIds.btnDone).performClick();
        // Leaving the change-nickname screen is the sign that the update succeeded.
        waitFor(() -> !(a.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof ChangeNicknameFragment));
        // Both the server's record and the login manager's cached user must carry the new
        // nickname.
        assertEquals("Goldie", api.fetchUserInfo().blockingFirst().getData().getNickname());
        assertEquals("Goldie", api.getLoginManager().getUserInfo().getNickname());
    }

    @Test
    public void changeLoginPassword() {
        String phone = "91234568";
        ExchangeApi api = SignedIn.phoneUser(app, "65", phone, "Passw0rd!");
        SettingsActivity s = open();
        s.findViewById(R.id.btn_change_pwd).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the captured intent so it gets the extras the settings screen
        // put in.
        ResetPasswordActivity r = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        SignedIn.settle();
        View root = r.getWindow().getDecorView();
        typeInto(root, R.id.edt_old_password, "Passw0rd!");

        // the rules, each with the code's message: confirm must match first, then 8-20 with a letter and a digit
        String[][] wrong = {{"abc12345", "abc12346", "password_inconsistent"}, {"abcdefgh", "abcdefgh", "msg_new_pass_error"},
                {"1234567890", "1234567890", "msg_new_pass_error"}, {"abc1234", "abc1234", "msg_new_pass_error"},
                {"abc123456789012345678", "abc123456789012345678", "msg_new_pass_error"}};
        for (String[] w : wrong) {
            typeInto(root, R.id.edt_new_password, w[0]);
            typeInto(root, R.id.edt_confirm_password, w[1]);
            r.findViewById(R.id.btn_submit).performClick();
            SignedIn.settle();
            // getIdentifier turns the message name in the row into its string id at runtime.
            int msg = r.getResources().getIdentifier(w[2], "string", r.getPackageName());
            assertTrue(w[0], shows(r, r.getString(msg)));
        }

        // Only the new field has spaces around it; the confirm without them still matches and the
        // stored password checked at the end is the trimmed one.
        typeInto(root, R.id.edt_new_password, " NewPass123 ");
        typeInto(root, R.id.edt_confirm_password, "NewPass123");
        r.findViewById(R.id.btn_submit).performClick();
        SignedIn.settle();
        View d = dialog().getWindow().getDecorView();
        // phone bound, Google not: the SMS code only
        assertEquals(View.VISIBLE, d.findViewById(R.id.edt_sms_code).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.edt_google_code).getVisibility());
        d.findViewById(R.id.btn_next).performClick();
        // Tapping next with no code gives a toast and sends nothing.
        assertEquals(r.getString(R.string.please_input_sms_code), ShadowToast.getTextOfLatestToast());
        // The count is taken before tapping the field's send button, so the wait sees exactly one
        // new message.
        int sent = app.backend.messagesTo(phone).size();
        tapRightButton(d, R.id.edt_sms_code);
        waitFor(() -> app.backend.messagesTo(phone).size() == sent + 1);
        typeInto(d, R.id.edt_sms_code, app.backend.lastCode(phone));
        d.findViewById(R.id.btn_next).performClick();
        waitFor(() -> dialogShows(r.getString(R.string.msg_password_change_successfully)));
        assertEquals("NewPass123", api.getLoginManager().getPassword());
        // A return code of 0 means the login worked; the old password must now fail.
        assertEquals(0, api.loginNormal(phone, "NewPass123", "", "", "").blockingFirst().getCode());
        assertNotEquals(0, api.loginNormal(phone, "Passw0rd!", "", "", "").blockingFirst().getCode());
    }

    @Test
    public void linkAndUnlinkGoogleAuthenticator() {
        String phone = "91234569";
        ExchangeApi api = SignedIn.phoneUser(app, "65", phone, "Passw0rd!");
        SettingsActivity s = open();
        s.findViewById(R.id.switch_google_auth).performClick();
        SignedIn.settle();
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof BindGoogleFragment);
        TextView key = s.findViewById(R.id.tv_google_code);
        // Waits for the secret key to load before any button is tapped.
        waitFor(() -> key.getText().length() > 0);
        // empty code, then empty password: the code's messages
        s.findViewById(R.id.btn_next).performClick();
        assertTrue(shows(s, s.getString(R.string.toast_no_google_code)));
        // The backend works out the current code for this user's key.
        typeInto(s.getWindow().getDecorView(), R.id.edt_verification_code, app.backend.googleCode(phone));
        s.findViewById(R.id.btn_next).performClick();
        assertTrue(shows(s, s.getString(R.string.hint_input_login_pass)));
        typeInto(s.getWindow().getDecorView(), R.id.edt_password, "Passw0rd!");
        s.findViewById(R.id.btn_next).performClick();
        // Success returns to the account settings screen and sets the server's status to 1.
        waitFor(() -> s.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof AccountSettingsFragment);
        assertEquals(1, api.fetchUserInfo().blockingFirst().getData().getGoogleStatus());

        // unlink: the switch asks for an SMS code
        waitFor(() -> api.getLoginManager().getUserInfo().isGoogleAuthOn());
        s.findViewById(R.id.switch_google_auth).performClick();
        SignedIn.settle();
        View d = dialog().getWindow().getDecorView();
        int sent = app.backend.messagesTo(phone).size();
        tapRightButton(d, R.id.edt_sms_code);
        waitFor(() -> app.backend.messagesTo(phone).size() == sent + 1);
        typeInto(d, R.id.edt_sms_code, app.backend.lastCode(phone));
        d.findViewById(R.id.btn_next).performClick();
        // The SMS code alone is enough to unlink; the status goes back to 0.
        waitFor(() -> api.fetchUserInfo().blockingFirst().getData().getGoogleStatus() == 0);
    }

    @Test
    public void fingerprintSwitch() {
        // Both device flags true makes the fingerprint row show.
        Goldfinger.setDevice(true, true);
        try {
            ExchangeApi api = SignedIn.phoneUser(app, "65", "91234570", "Passw0rd!");
            SettingsActivity s = open();
            assertEquals(View.VISIBLE, s.findViewById(R.id.container_biometric).getVisibility());
            Switch sw = s.findViewById(R.id.switch_biometric);
            // Turning it on asks for nothing and sets the preference at once.
            sw.performClick();
            SignedIn.settle();
            assertTrue(api.getPreferencesHelper().isBiometricEnabled());

            // off asks for the login password, checked against the stored one
            sw.performClick();
            SignedIn.settle();
            View d = dialog().getWindow().getDecorView();
            typeInto(d, R.id.edt_password, "wrong-pass1");
            d.findViewById(R.id.btn_next).performClick();
            SignedIn.settle();
            // A wrong password gives a toast and leaves both the switch and the preference on.
            assertEquals(s.getString(R.string.error_wrong_password), ShadowToast.getTextOfLatestToast());
            assertTrue(sw.isChecked());
            assertTrue(api.getPreferencesHelper().isBiometricEnabled());

            sw.performClick();
            SignedIn.settle();
            d = dialog().getWindow().getDecorView();
            typeInto(d, R.id.edt_password, "Passw0rd!");
            d.findViewById(R.id.btn_next).performClick();
            SignedIn.settle();
            assertFalse(sw.isChecked());
            assertFalse(api.getPreferencesHelper().isBiometricEnabled());
        } finally {
            // Reset even on failure, so later tests run without the fingerprint flags.
            Goldfinger.setDevice(false, false);
        }
    }

    @Test
    public void biometricHiddenWithoutEnrolledFinger() {
        // Only the enrolled flag is false here, which is enough to hide the fingerprint row.
        Goldfinger.setDevice(true, false);
        try {
            SignedIn.phoneUser(app, "65", "91234571", "Passw0rd!");
            SettingsActivity s = open();
            assertEquals(View.GONE, s.findViewById(R.id.container_biometric).getVisibility());
        } finally {
            Goldfinger.setDevice(false, false);
        }
    }
}
