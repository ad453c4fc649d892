/*
 * Checks through the UI that the PEP answer on the due diligence question decides which upload
 * steps follow. KycFlow opens the KYC activity on the question fragment, and answering hands over
 * to UploadInfoFragment. For each answer, the test compares that fragment's step titles, its pager
 * page count, the view model's current section and the EDD flag. Both answers run in one test,
 * each in its own activity.
 */
package gold.everest.android.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import gold.everest.android.AppRule;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.R;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.kyc.DueDiligenceQuestionFragment;
import gold.everest.android.ui.kyc.KYCMainActivity;
import gold.everest.android.ui.kyc.KycSubmittedSuccessFragment;
import gold.everest.android.ui.kyc.UploadInfoFragment;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KycSectionsTest {
    @Rule public AppRule app = new AppRule();

    /** The help button shows and hides the PEP explanation; the PEP answer picks the steps and pages: PEP adds the income step. */
    @Test
    public void pepAnswerPicksTheSections() {
        SignedIn.phoneUser(app, "65", "92234503", "Passw0rd!");
        KYCMainActivity a = KycFlow.open();
        assertTrue(KycFlow.shown(a) instanceof DueDiligenceQuestionFragment);
        View help = a.findViewById(R.id.container_help);
        // The help button toggles the help container: the first tap shows it and the second hides
        // it again.
        a.findViewById(R.id.btn_help).performClick();
        assertEquals(View.VISIBLE, help.getVisibility());
        a.findViewById(R.id.btn_help).performClick();
        assertEquals(View.GONE, help.getVisibility());
        // Skip has no action and stays hidden; Yes names enhanced due diligence in the toolbar
        assertEquals(View.GONE, a.findViewById(R.id.btnSkip).getVisibility());
        // Choosing Yes changes the toolbar title before Continue is tapped.
        a.findViewById(R.id.rad_yes).performClick();
        assertTrue(SignedIn.shows(a, a.getString(R.string.enhanced_due_diligence)));
        UploadInfoFragment pep = KycFlow.answer(a, true);
        // Yes gives three step titles, with income third. The pager still holds one page more than
        // there are steps, here 4 pages against 3 titles.
        assertEquals(Arrays.asList(a.getString(R.string.official_id), a.getString(R.string.selfie_with_id), a.getString(R.string.income)), pep.getSteps());
        assertEquals(4, pep.getViewPagerAdapter().getCount());
        // The view model's current section equals the page count: 4 after Yes, and 3 after No
        // below.
        assertEquals(Integer.valueOf(4), KycFlow.model(pep).getCurrentSection().getValue());
        // isEdd returns a number, 1 or 0, rather than a boolean.
        assertEquals(1, KycFlow.model(pep).getKycData().isEdd());

        // A second activity for the No answer, opened in the same test with the same signed-in
        // user.
        KYCMainActivity b = KycFlow.open();
        UploadInfoFragment cdd = KycFlow.answer(b, false);
        assertEquals(Arrays.asList(a.getString(R.string.official_id), a.getString(R.string.selfie_with_id)), cdd.getSteps());
        assertEquals(3, cdd.getViewPagerAdapter().getCount());
        assertEquals(Integer.valueOf(3), KycFlow.model(cdd).getCurrentSection().getValue());
        assertEquals(0, KycFlow.model(cdd).getKycData().isEdd());
    }
}
