/*
 * Tests the enhanced due-diligence forms: the stand-alone DueDiligenceActivity and, in the KYC
 * flow, the income page shown to a PEP. SignedIn signs up a phone account and supplies the waits,
 * dialog lookups and message checks. KycFlow handles spinners, photos and page navigation. Each
 * test first checks that submitting without the occupation photo is refused. After a real
 * submission it reads the status back from the server through fetchUserInfo.
 */
package gold.everest.android.kyc;

import static gold.everest.android.settings.SignedIn.dialog;
import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.shows;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.role.UserInfo;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.kyc.DueDiligenceActivity;
import gold.everest.android.ui.kyc.DueDiligenceFragment;
import gold.everest.android.ui.kyc.KYCMainActivity;
import gold.everest.android.ui.kyc.KycSubmittedSuccessFragment;
import gold.everest.android.ui.kyc.KycViewModel;
import gold.everest.android.ui.kyc.UploadInfoFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class DueDiligenceTest {
    @Rule public AppRule app = new AppRule();

    /** The stand-alone EDD form (DueDiligenceActivity, as the direct-bank screens open it), with its checks. */
    @Test
    public void submitEnhancedDueDiligence() throws Exception {
        ExchangeApi api = SignedIn.phoneUser(app, "65", "95234501", "Passw0rd!");
        KycFlow.camera();
        DueDiligenceActivity a = Robolectric.buildActivity(DueDiligenceActivity.class).setup().get();
        // settle lets the fragment be attached before it is looked up in R.id.root.
        settle();
        DueDiligenceFragment f = (DueDiligenceFragment) a.getSupportFragmentManager().findFragmentById(R.id.root);
        View v = f.requireView();
        // The option lists arrive from the server, so the test waits until there are 6 occupations
        // and 4 income bands.
        waitFor(() -> KycFlow.count(v.findViewById(R.id.spinnerOccupation)) == 6 && KycFlow.count(v.findViewById(R.id.spinnerAnnualIncome)) == 4);

        // the lists' first entries are taken as chosen; the occupation photo is required
        assertEquals("1", f.getOccupational());
        // With no occupation photo, Next only shows the upload_photo_required message.
        v.findViewById(R.id.btnNext).performClick();
        assertTrue(shows(a, a.getString(R.string.upload_photo_required)));
        // For these lists, position 1 gives occupation "2" and position 2 gives income "3", as the
        // asserts below trace.
        KycFlow.select(v.findViewById(R.id.spinnerOccupation), 1);
        KycFlow.select(v.findViewById(R.id.spinnerAnnualIncome), 2);
        assertEquals("2", f.getOccupational());
        assertEquals("3", f.getAnnualIncome());

        KycFlow.takePhoto(a, v.findViewById(R.id.btn_upload_occupation));
        // The photo is handled asynchronously, so the test waits until the fragment holds a
        // non-empty value before submitting.
        waitFor(() -> !f.getOccupationPhoto().isEmpty());
        v.findViewById(R.id.btnNext).performClick();
        waitFor(() -> dialog().isShowing() && SignedIn.find(dialog().getWindow().getDecorView(), a.getString(R.string.msg_kyc_edd_sumitted_pending)) != null);
        UserInfo u = api.fetchUserInfo().blockingFirst().getData();
        // The server must report diligence status "1" once the form is in.
        assertEquals("1", u.getDiligenceStatus());

        SignedIn.find(dialog().getWindow().getDecorView(), a.getString(R.string.done_button)).performClick();
        settle();
        // The Done button on the pending dialog replaces the form with
        // KycSubmittedSuccessFragment.
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.root) instanceof KycSubmittedSuccessFragment);
        // Back to dashboard: home asked for the dashboard, the form closes
        a.findViewById(R.id.btn_back_to_dashboard).performClick();
        // The default of false means the started intent must explicitly ask for the dashboard.
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("SHOW_DASHBOARD", false));
        assertTrue(a.isFinishing());
    }

    /** PEP: the income page after proof of address, its lists from the server, then the submission. */
    @Test
    public void declareIncomeAndOccupationAsPep() throws Exception {
        ExchangeApi api = SignedIn.phoneUser(app, "65", "95234502", "Passw0rd!");
        KYCMainActivity a = KycFlow.open();
        // Answering true marks the user as a PEP, which adds the income page after the address
        // proof.
        UploadInfoFragment upload = KycFlow.answer(a, true);
        KycViewModel vm = KycFlow.model(upload);
        KycFlow.officialId(a, upload);
        KycFlow.selfieAndProof(a, upload);
        settle();
        // After the ID, selfie and proof steps the pager must be on page 3, the income page.
        assertEquals(3, KycFlow.currentPage(upload));

        View income = KycFlow.page(upload, 3);
        waitFor(() -> KycFlow.count(income.findViewById(R.id.spinnerOccupation)) == 6);
        income.findViewById(R.id.btnSubmit).performClick();
        // As on the stand-alone form, submitting without the occupation photo is refused with the
        // same message.
        assertTrue(shows(a, a.getString(R.string.upload_photo_required)));
        KycFlow.select(income.findViewById(R.id.spinnerOccupation), 3);
        KycFlow.select(income.findViewById(R.id.spinnerAnnualIncome), 1);
        // Unlike the stand-alone form's numeric values, the view model keeps the occupation as
        // text: position 3 gives "student".
        assertEquals("student", vm.getKycData().getOccupation());
        KycFlow.takePhoto(a, income.findViewById(R.id.btn_upload_occupation));
        // The occupation photo lands in the view model as its fifth photo, and submission waits
        // until that is non-empty.
        waitFor(() -> !vm.getKycData().getFifthPhoto().isEmpty());
        income.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> dialog().isShowing() && SignedIn.find(dialog().getWindow().getDecorView(), a.getString(R.string.msg_kyc_edd_sumitted_pending)) != null);
        UserInfo u = api.fetchUserInfo().blockingFirst().getData();
        // After submission the server reports real-name status 1 and marks the user as EDD with
        // "1".
        assertEquals(1, u.getRealNameStatus());
        assertEquals("1", u.isEdd());
    }
}
