/*
 * Robolectric tests of the settings hub opened with the main-settings extra, and of the screens
 * reached from it. They cover gesture password, fingerprint, fiat password, unlinking Google
 * Authenticator, general settings, nickname editing and the terms pages. Each test creates a user
 * through SignedIn.phoneUser, then opens the hub with hub() or the security screen with
 * security(). It clicks views and uses settle and waitFor to let asynchronous work finish before
 * it checks the UI and the backend through ExchangeApi. Verification codes come from app.backend's
 * lastCode and googleCode for the test's phone number, and messagesTo counts the messages sent to
 * that number.
 */
package gold.everest.android.settings;

import static gold.everest.android.settings.SignedIn.dialog;
import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.shows;
import static gold.everest.android.settings.SignedIn.typeInto;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.Switch;
import com.google.gson.JsonObject;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.onboard.UnlockTest;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.setting.GesturesPasswordActivity;
import gold.everest.android.util.LanguageManager;
import gold.everest.android.ui.setting.SettingsActivity;
import gold.everest.android.ui.setting.WebviewActivity;
import gold.everest.android.ui.setting.fragment.EditPersonalInfoFragment;
import gold.everest.android.ui.setting.fragment.SecuritySettingFragment;
import gold.everest.android.ui.setting.fragment.TermsPoliciesFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The settings hub (MainSettingFragment) that the drawer's gear opens, and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {
    @Rule public AppRule app = new AppRule();

    /**
     * The MAIN_SETTINGS extra makes the activity open on the hub. settle runs before returning so
     * each test starts from a settled screen.
     */
    private SettingsActivity hub() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra(SettingsActivity.MAIN_SETTINGS, true);
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, i).setup().get();
        settle();
        return s;
    }

    /**
     * Asserts on the fragment so a test fails here if the security row does not navigate.
     */
    private SettingsActivity security() {
        SettingsActivity s = hub();
        s.findViewById(R.id.btn_security_setting).performClick();
        settle();
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof SecuritySettingFragment);
        return s;
    }

    /** Login password and SMS code in the confirm dialog. */
    private void confirm(String phone) {
        // Waits for both a code sent to this phone and a visible dialog, so the code typed below
        // is the one just requested.
        waitFor(() -> app.backend.lastCode(phone) != null && dialog() != null && dialog().isShowing());
        View d = dialog().getWindow().getDecorView();
        typeInto(d, R.id.edt_password, "Passw0rd!");
        typeInto(d, R.id.edt_sms_code, app.backend.lastCode(phone));
        d.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void gesturePasswordOnAndOff() {
        // Each test uses its own number, so lastCode and messagesTo never pick up another test's
        // messages.
        String phone = "95234501";
        ExchangeApi api = SignedIn.phoneUser(app, "65", phone, "Passw0rd!");
        SettingsActivity s = security();
        CompoundButton gesture = s.findViewById(R.id.switch_gesture_pwd);
        // Turning the switch on first asks for the password and SMS confirmation.
        gesture.performClick();
        confirm(phone);
        // After confirming, the screen starts the gesture activity for a result, which is taken
        // here to drive it.
        waitFor(() -> shadowOf(s).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult lock = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(GesturesPasswordActivity.class.getName(), lock.intent.getComponent().getClassName());
        GesturesPasswordActivity g = Robolectric.buildActivity(GesturesPasswordActivity.class, lock.intent).setup().get();
        View view = g.findViewById(R.id.gesture_lock_view);
        // The same four-point pattern is drawn twice, as a first entry and a repeat. The activity
        // is then expected to finish.
        UnlockTest.draw(view, 0, 1, 2, 5);
        UnlockTest.draw(view, 0, 1, 2, 5);
        waitFor(g::isFinishing);
        // Separately built Robolectric activities do not pass results to each other, so the
        // gesture activity's result code is handed back by hand.
        shadowOf(s).receiveResult(lock.intent, shadowOf(g).getResultCode(), null);
        assertTrue(gesture.isChecked());
        // After the gesture is set, the backend reports "1" for it.
        assertEquals("1", api.fetchUserInfo().blockingFirst().getData().getGesturePwd());

        gesture.performClick();
        confirm(phone);
        // Turning the switch off needs the same confirmation; the wait lasts until the backend
        // clears the gesture value.
        waitFor(() -> "".equals(api.fetchUserInfo().blockingFirst().getData().getGesturePwd()));
        settle();
        assertFalse(gesture.isChecked());
    }

    @Test
    public void fingerprintRefusedWhileGestureIsOn() {
        String phone = "95234502";
        ExchangeApi api = SignedIn.phoneUser(app, "65", phone, "Passw0rd!");
        // Sets a gesture password through the API alone: an SMS code, then verifyLoginSecurity for
        // a token, then setHandPassword with that token.
        api.sendSmsCode("", "", "", gold.everest.android.config.AppConfig.Companion.getCodeSecondary()).blockingFirst();
        JsonObject token = api.verifyLoginSecurity("Passw0rd!", app.backend.lastCode(phone), "").blockingFirst().getData();
        api.setHandPassword(token.get("token").getAsString(), "0125").blockingFirst();
        // User info is fetched so the screen opens after the server holds the gesture.
        api.fetchUserInfo().blockingFirst();
        SettingsActivity s = security();
        CompoundButton fingerprint = s.findViewById(R.id.switch_fingerprint_pwd);
        // With a gesture set, the fingerprint switch must stay off and show the limit tip, and the
        // biometric preference must stay disabled.
        fingerprint.performClick();
        assertFalse(fingerprint.isChecked());
        assertTrue(shows(s, s.getString(R.string.common_tip_activeLimit)));
        assertFalse(api.getPreferencesHelper().isBiometricEnabled());
    }

    @Test
    public void fiatPasswordAsksForNicknameFirst() {
        SignedIn.phoneUser(app, "65", "95234503", "Passw0rd!");
        SettingsActivity s = security();
        // A new user has no nickname, so the fiat password row shows a dialog. Its setup button
        // leads to personal info.
        s.findViewById(R.id.fiat_password).performClick();
        settle();
        dialog().getWindow().getDecorView().findViewById(R.id.btn_setup).performClick();
        settle();
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof EditPersonalInfoFragment);
    }

    @Test
    public void unlinkGoogleAuthenticator() {
        String phone = "95234504";
        ExchangeApi api = SignedIn.phoneUser(app, "65", phone, "Passw0rd!");
        // The profile supplies the authenticator key, which is bound with a code from the backend
        // before the screen opens.
        JsonObject key = api.getUserProfile().blockingFirst().getData();
        api.bindGoogleAuth(key.get("googleKey").getAsString(), "Passw0rd!", app.backend.googleCode(phone)).blockingFirst();
        api.fetchUserInfo().blockingFirst();
        SettingsActivity s = security();
        // The count is taken before the click so the wait below detects exactly one new message,
        // the SMS sent for unlinking.
        int sent = app.backend.messagesTo(phone).size();
        s.findViewById(R.id.bind_google_authenticator).performClick();
        waitFor(() -> app.backend.messagesTo(phone).size() == sent + 1);
        View d = dialog().getWindow().getDecorView();
        // Unlinking needs both the SMS code and the authenticator code.
        typeInto(d, R.id.edt_sms_code, app.backend.lastCode(phone));
        typeInto(d, R.id.edt_google_code, app.backend.googleCode(phone));
        d.findViewById(R.id.btn_next).performClick();
        waitFor(() -> shows(s, s.getString(R.string.unbind_google_auth_success)));
        // A status of 0 shows the backend no longer has the authenticator bound.
        assertEquals(0, api.fetchUserInfo().blockingFirst().getData().getGoogleStatus());
    }

    @Test
    public void languageFromGeneralSettingsHelpAndDueDiligence() {
        SignedIn.phoneUser(app, "65", "95234505", "Passw0rd!");
        SettingsActivity s = hub();
        // the notifications row flips its switch
        Switch notify = s.findViewById(R.id.switch_notification);
        boolean was = notify.isChecked();
        s.findViewById(R.id.btn_notification_setting).performClick();
        assertEquals(!was, notify.isChecked());
        s.findViewById(R.id.btn_help_setting).performClick();
        // Help opens a web activity, with the address passed in the URL_EXTRA extra.
        assertEquals("https://help.vendor.example/en/signup/", shadowOf(s).getNextStartedActivity().getStringExtra("URL_EXTRA"));
        // no identity yet: due diligence starts with KYC
        s.findViewById(R.id.btn_ecdd_setting).performClick();
        assertEquals(gold.everest.android.ui.kyc.KYCMainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.findViewById(R.id.btn_general_setting).performClick();
        settle();
        // The language spinner sits inside a compound view and is reached through its inner
        // spinner id.
        android.widget.Spinner language = s.findViewById(R.id.spn_language).findViewById(gold.everest.android.ResourceIds.spinner);
        // LanguageManager.INSTANCE outlives the test, so the current language is kept and restored
        // in finally.
        String before = LanguageManager.INSTANCE.getCurrentLanguage();
        try {
            // 1 - position swaps between the first two entries: from 0 it selects 1, and from 1 it
            // selects 0.
            language.setSelection(1 - language.getSelectedItemPosition());
            // A spinner reports a changed selection while it lays out, so it is measured and laid
            // out at a fixed size.
            language.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
            language.layout(0, 0, 600, 120);
            settle();
            s.findViewById(R.id.btn_save_changes).performClick();
            // Saving restarts the home screen.
            assertEquals(HomeActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
            // The expected code follows whichever entry ended up selected.
            assertEquals("中文".equals(language.getSelectedItem()) ? "zh" : "en", LanguageManager.INSTANCE.getCurrentLanguage());
        } finally {
            LanguageManager.INSTANCE.saveLanguage(before);
        }
    }

    @Test
    public void nicknameFromPersonalInfo() {
        ExchangeApi api = SignedIn.phoneUser(app, "65", "95234506", "Passw0rd!");
        SettingsActivity s = hub();
        s.findViewById(R.id.btn_edit_personal_info).performClick();
        settle();
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof EditPersonalInfoFragment);
        // The nickname button lives in the fragment's view, not in the activity's layout.
        s.getSupportFragmentManager().findFragmentById(R.id.container_content).requireView().findViewById(R.id.btnChangeNickname).performClick();
        settle();
        View d = dialog().getWindow().getDecorView();
        ((android.widget.EditText) d.findViewById(R.id.edt_nickname)).setText("Goldie");
        d.findViewById(R.id.btn_next).performClick();
        // The dialog closes once the change succeeds. The new name is then checked on the backend
        // and on screen.
        waitFor(() -> !dialog().isShowing());
        assertEquals("Goldie", api.fetchUserInfo().blockingFirst().getData().getNickname());
        waitFor(() -> shows(s, "Goldie"));
    }

    @Test
    public void readTermsAndPolicies() {
        SignedIn.phoneUser(app, "65", "95234507", "Passw0rd!");
        SettingsActivity s = hub();
        s.findViewById(R.id.btn_privacy_setting).performClick();
        settle();
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof TermsPoliciesFragment);
        // The privacy button launches a web activity with the address in URL_EXTRA. That activity
        // is then built from the same intent to check it loads the address with JavaScript
        // enabled.
        s.findViewById(R.id.btn_privacy).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals("https://www.legal.example/en/privacy-policy/", i.getStringExtra("URL_EXTRA"));
        WebviewActivity w = Robolectric.buildActivity(WebviewActivity.class, i).setup().get();
        settle();
        WebView web = w.findViewById(R.id.web_view);
        assertEquals("https://www.legal.example/en/privacy-policy/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
