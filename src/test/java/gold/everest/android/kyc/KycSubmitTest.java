/*
 * Drives the KYC upload pager all the way to submission and checks what the server and other
 * screens show afterwards. The due diligence test walks each page itself. It first taps Next
 * without a photo to see the page's message, then takes a photo and waits until the view model
 * holds its path. After proof of address it confirms the pending dialog, the user info fetched
 * from the API, the submitted fragment and the settings screens. The PEP test reuses KycFlow's
 * helpers with the SIM country set to sg and waits only for the EDD pending message.
 */
package gold.everest.android.kyc;

import static gold.everest.android.settings.SignedIn.dialog;
import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.shows;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.ResourceIds;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.role.UserInfo;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.kyc.KYCMainActivity;
import gold.everest.android.ui.kyc.KycSubmittedSuccessFragment;
import gold.everest.android.ui.kyc.KycViewModel;
import gold.everest.android.ui.kyc.UploadInfoFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class KycSubmitTest {
    @Rule public AppRule app = new AppRule();

    /** Customer due diligence: selfie with the ID, then proof of address, which submits; then the submitted status. */
    @Test
    public void selfieAndProofOfAddressSubmitTheKyc() throws Exception {
        ExchangeApi api = SignedIn.phoneUser(app, "65", "92234502", "Passw0rd!");
        KYCMainActivity a = KycFlow.open();
        UploadInfoFragment upload = KycFlow.answer(a, false);
        KycViewModel vm = KycFlow.model(upload);
        // officialId leaves the pager on page 1, the selfie with the ID.
        KycFlow.officialId(a, upload);

        View selfie = KycFlow.page(upload, 1);
        // Next without a photo shows the selfie message, and the page does not change.
        selfie.findViewById(R.id.btnNext).performClick();
        assertTrue(shows(a, a.getString(R.string.msg_please_choose_selfie_id)));
        KycFlow.takePhoto(a, selfie.findViewById(R.id.btn_upload));
        // The selfie's path lands in the third photo field only some time after the camera result,
        // so the test polls for it.
        waitFor(() -> !vm.getKycData().getThirdPhoto().isEmpty());
        selfie.findViewById(R.id.btnNext).performClick();
        settle();
        assertEquals(2, KycFlow.currentPage(upload));

        View proof = KycFlow.page(upload, 2);
        // The proof page refuses Next in the same way until a file is uploaded.
        proof.findViewById(R.id.btnNext).performClick();
        assertTrue(shows(a, a.getString(R.string.please_upload_a_file)));
        KycFlow.takePhoto(a, proof.findViewById(R.id.btn_upload));
        waitFor(() -> !vm.getKycData().getFourthPhoto().isEmpty());
        // On the proof page Next submits the KYC. The test polls until a dialog with a Done button
        // is showing.
        proof.findViewById(R.id.btnNext).performClick();
        waitFor(() -> dialog().isShowing() && SignedIn.find(dialog().getWindow().getDecorView(), a.getString(R.string.done_button)) != null);
        // the answer No: customer due diligence pending
        assertTrue(SignedIn.dialogShows(a.getString(R.string.msg_kyc_cdd_sumitted_pending)));

        // Read straight from the server: real name status 1 and auth level 0. The user name joins
        // the first and family names typed in officialId, "Ada" and "Tan", with a space.
        UserInfo u = api.fetchUserInfo().blockingFirst().getData();
        assertEquals(1, u.getRealNameStatus());
        assertEquals(Integer.valueOf(0), u.getAuthLevel());
        assertEquals("Ada Tan", u.getUserName());

        // Done: the submitted notice
        SignedIn.find(dialog().getWindow().getDecorView(), a.getString(R.string.done_button)).performClick();
        settle();
        assertTrue(KycFlow.shown(a) instanceof KycSubmittedSuccessFragment);
        assertTrue(shows(a, a.getString(R.string.msg_kyc_cdd_sumitted_pending)));

        // settings then show the user as verified, and KYC opens on the submitted notice
        gold.everest.android.ui.setting.SettingsActivity s = org.robolectric.Robolectric.buildActivity(gold.everest.android.ui.setting.SettingsActivity.class).setup().get();
        waitFor(() -> shows(s, s.getString(R.string.verified_user)));
        // identity checked, due diligence not yet: the settings hub offers it
        android.content.Intent main = new android.content.Intent(s, s.getClass()).putExtra(gold.everest.android.ui.setting.SettingsActivity.MAIN_SETTINGS, true);
        android.app.Activity hub = org.robolectric.Robolectric.buildActivity(s.getClass(), main).setup().get();
        settle();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.group_ecdd).getVisibility());
        // Opening KYC again starts on the submitted notice instead of the question.
        assertTrue(KycFlow.shown(KycFlow.open()) instanceof KycSubmittedSuccessFragment);
    }

    /** A PEP in Singapore (the SIM's country) submits at proof of address, and is told the EDD is pending. */
    @Test
    public void pepInSingaporeSubmitsAtProofOfAddress() throws Exception {
        SignedIn.phoneUser(app, "65", "92234504", "Passw0rd!");
        // The SIM country is set before the activity opens, so the KYC screens see sg from the
        // start.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("sg");
        KYCMainActivity a = KycFlow.open();
        UploadInfoFragment upload = KycFlow.answer(a, true);
        KycFlow.officialId(a, upload);
        KycFlow.selfieAndProof(a, upload);
        waitFor(() -> SignedIn.dialogShows(a.getString(R.string.msg_kyc_edd_sumitted_pending)));
    }
}
