/*
 * Sets the fiat password in SetOrResetFiatPasswordActivity. A mismatched pair and then a
 * rule-breaking pair must each show their message, and a valid pair sends an SMS code that a
 * dialog asks for. The test checks that the activity finishes with RESULT_OK and that the password
 * shows as set both on the server and in the cached user.
 */
package gold.everest.android.settings;

import static gold.everest.android.settings.SignedIn.dialog;
import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.shows;
import static gold.everest.android.settings.SignedIn.typeInto;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.ui.setting.SetOrResetFiatPasswordActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FiatPasswordTest {
    @Rule public AppRule app = new AppRule();

    /** SetOrResetFiatPasswordActivity as SecuritySettingFragment starts it to set the password (IS_SET_PASSWORD). */
    @Test
    public void setFiatPasswordWithItsRules() {
        String phone = "96234501";
        ExchangeApi api = SignedIn.phoneUser(app, "65", phone, "Passw0rd!");
        // The IS_SET_PASSWORD extra set to true puts the screen in set mode, whose title is
        // checked next.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SetOrResetFiatPasswordActivity.class).putExtra("IS_SET_PASSWORD", true);
        SetOrResetFiatPasswordActivity a = Robolectric.buildActivity(SetOrResetFiatPasswordActivity.class, i).setup().get();
        settle();
        View root = a.getWindow().getDecorView();
        assertTrue(shows(a, a.getString(R.string.safety_action_otcPassword)));

        // The two fields differ by one character, which must give the inconsistent-password
        // message.
        typeInto(root, R.id.edtFundPwd, "Fund1234");
        typeInto(root, R.id.edtCapitalPwd, "Fund12345");
        a.findViewById(R.id.btn_submit).performClick();
        assertTrue(shows(a, a.getString(R.string.toast_pass_inconsistent)));
        // The pair matches, but all letters fails the password rule and shows the new-password
        // hint.
        typeInto(root, R.id.edtFundPwd, "fundfund");
        typeInto(root, R.id.edtCapitalPwd, "fundfund");
        a.findViewById(R.id.btn_submit).performClick();
        assertTrue(shows(a, a.getString(R.string.hint_new_pass)));

        typeInto(root, R.id.edtFundPwd, "Fund1234");
        typeInto(root, R.id.edtCapitalPwd, "Fund1234");
        // The count is taken before submitting, because the submit itself sends the code.
        int sent = app.backend.messagesTo(phone).size();
        a.findViewById(R.id.btn_submit).performClick();
        // the submit sends the SMS code; the dialog asks for it
        waitFor(() -> app.backend.messagesTo(phone).size() == sent + 1);
        View d = dialog().getWindow().getDecorView();
        typeInto(d, R.id.edt_sms_code, app.backend.lastCode(phone));
        d.findViewById(R.id.btn_next).performClick();
        // On success the activity finishes by itself; the wait then lets the result code be read.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, api.fetchUserInfo().blockingFirst().getData().getFiatPasswordStatus());
        // the stored user, which security settings read on the next tap, has it set: change mode
        assertEquals(1, api.getLoginManager().getUserInfo().getFiatPasswordStatus());
    }
}
