/*
 * Drives the settings screen as a signed-up phone user through three flows: replacing the bound
 * phone number, binding an email once the authenticator is on, and the rows that open the KYC and
 * add-bank screens. Each test signs up with SignedIn.phoneUser and opens SettingsActivity through
 * open(). It clicks views and takes verification codes from app.backend. It then checks the user
 * data that the api fetches back. Clicks that start network work are followed by settle() or
 * waitFor(), because answers arrive on other threads and reach the views only when the main looper
 * is idled.
 */
package gold.everest.android.settings;

import static gold.everest.android.settings.SignedIn.dialog;
import static gold.everest.android.settings.SignedIn.dialogShows;
import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.tapRightButton;
import static gold.everest.android.settings.SignedIn.typeInto;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.google.gson.JsonObject;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.ui.funds.AddBankAccountActivity;
import gold.everest.android.ui.kyc.KYCMainActivity;
import gold.everest.android.ui.setting.SettingsActivity;
import gold.everest.android.ui.setting.fragment.BindPhoneFragment;
import gold.everest.android.ui.setting.fragment.ChangeEmailFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecurityBindingTest {
    /**
     * The rule supplies the application and app.backend, from which the tests read the codes the
     * backend sent and count its messages.
     */
    @Rule public AppRule app = new AppRule();

    /**
     * Builds SettingsActivity with no extras and runs it through setup. It then idles so requests
     * started during setup have answered before any view is clicked.
     */
    private SettingsActivity open() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle();
        return a;
    }

    @Test
    public void changeBoundPhone() {
        ExchangeApi api = SignedIn.phoneUser(app, "65", "93234501", "Passw0rd!");
        SettingsActivity s = open();
        s.findViewById(R.id.btn_change_phone).performClick();
        settle();
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof BindPhoneFragment);
        View root = s.getWindow().getDecorView();
        // An empty number has to be refused on the device. The toast is read right after the
        // click, with no settle, so nothing that waits on a network answer can produce it.
        typeInto(root, R.id.edt_phone, "");
        s.findViewById(R.id.btnDone).performClick();
        assertEquals(s.getString(R.string.phone_number_required), ShadowToast.getTextOfLatestToast());

        String newPhone = "93234599";
        typeInto(root, R.id.edt_phone, newPhone);
        s.findViewById(R.id.btnDone).performClick();
        settle();
        // Confirming the new number opens a dialog, and the right button of its SMS field asks for
        // a code. That code goes to the new number, so the wait polls lastCode(newPhone) rather
        // than the old phone.
        View d = dialog().getWindow().getDecorView();
        tapRightButton(d, R.id.edt_sms_code);
        waitFor(() -> app.backend.lastCode(newPhone) != null);
        typeInto(d, R.id.edt_sms_code, app.backend.lastCode(newPhone));
        d.findViewById(R.id.btn_next).performClick();
        waitFor(() -> dialogShows(s.getString(R.string.msg_bind_phone_successfully)));
        // Re-fetching the user shows that the backend stores the new number, not only that the
        // success dialog appeared.
        assertEquals(newPhone, api.fetchUserInfo().blockingFirst().getData().getMobileNumber());
    }

    @Test
    public void bindEmailOnlyWithGoogleAuthenticator() {
        String phone = "93234502";
        ExchangeApi api = SignedIn.phoneUser(app, "65", phone, "Passw0rd!");
        SettingsActivity s = open();
        // no Google Authenticator: the gate's message
        s.findViewById(R.id.btn_update_email).performClick();
        assertEquals(s.getString(R.string.msg_verification_warn), ShadowToast.getTextOfLatestToast());
        // The first screen is closed. The next screen is opened only after the authenticator is
        // bound through the api.
        s.finish();

        JsonObject key = api.getUserProfile().blockingFirst().getData();
        // The key comes from the profile's googleKey and the current code from
        // app.backend.googleCode for this phone. A response code of 0 is what the test takes as a
        // successful bind.
        assertEquals(0, api.bindGoogleAuth(key.get("googleKey").getAsString(), "Passw0rd!", app.backend.googleCode(phone)).blockingFirst().getCode());
        SettingsActivity t = open();
        // Waits until the login manager's stored user info reports the authenticator on, so the
        // email button is tried again only once that state has reached the app.
        waitFor(() -> api.getLoginManager().getUserInfo().isGoogleAuthOn());
        t.findViewById(R.id.btn_update_email).performClick();
        settle();
        assertTrue(t.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof ChangeEmailFragment);
        String email = "ada@example.org";
        typeInto(t.getWindow().getDecorView(), R.id.edt_email, email);
        t.findViewById(R.id.btnDone).performClick();
        settle();
        View d = dialog().getWindow().getDecorView();
        // phoneUser already waited for a code to this phone, so lastCode(phone) is non-null before
        // the tap. Counting messages first lets the wait recognise the new SMS as count sent + 1.
        int sent = app.backend.messagesTo(phone).size();
        tapRightButton(d, R.id.edt_sms_code);
        tapRightButton(d, R.id.edt_email_code);
        waitFor(() -> app.backend.messagesTo(phone).size() == sent + 1 && app.backend.lastCode(email) != null);
        // Binding an email needs three codes at once: the SMS to the phone, the code mailed to the
        // new address, and the current authenticator code.
        typeInto(d, R.id.edt_sms_code, app.backend.lastCode(phone));
        typeInto(d, R.id.edt_email_code, app.backend.lastCode(email));
        typeInto(d, R.id.edt_google_code, app.backend.googleCode(phone));
        d.findViewById(R.id.btn_next).performClick();
        waitFor(() -> dialogShows(t.getString(R.string.msg_bind_email_successfully)));
        assertEquals(email, api.fetchUserInfo().blockingFirst().getData().getEmail());
    }

    @Test
    public void openKycAndAddBankFromSettings() {
        SignedIn.phoneUser(app, "65", "93234503", "Passw0rd!");
        SettingsActivity s = open();
        s.findViewById(R.id.btnUpdateProfile).performClick();
        // getNextStartedActivity removes the intent it returns. Each assertion therefore sees only
        // the activity started by the click just before it.
        assertEquals(KYCMainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.findViewById(R.id.container_user_status).performClick();
        assertEquals(KYCMainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.findViewById(R.id.btn_add_bank).performClick();
        assertEquals(AddBankAccountActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
