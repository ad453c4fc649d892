/*
 * Walks the official ID page, pager page 0, through the checks its Next button makes, in the order
 * they are reported. The order is ID number, front photo, back photo for an identity card, first
 * name, family name, date of birth and age. Each failure is seen as a message on screen while the
 * pager stays put. Only the final pass moves to page 1, and the view model then holds the typed
 * number, names and gender.
 */
package gold.everest.android.kyc;

import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.shows;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.ResourceIds;
import gold.everest.android.ui.kyc.KYCMainActivity;
import gold.everest.android.ui.kyc.KycViewModel;
import gold.everest.android.ui.kyc.UploadInfoFragment;
import gold.everest.android.settings.SignedIn;
import java.util.Calendar;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class OfficialIdTest {
    @Rule public AppRule app = new AppRule();

    @Test
    public void uploadOfficialIdWithItsChecks() throws Exception {
        SignedIn.phoneUser(app, "65", "92234501", "Passw0rd!");
        KYCMainActivity a = KycFlow.open();
        UploadInfoFragment upload = KycFlow.answer(a, false);
        // The same cast KycFlow.model makes, used to read KycData.
        KycViewModel vm = (KycViewModel) ((gold.everest.android.base.BaseFragment<?>) upload).getViewModel();
        View id = KycFlow.page(upload, 0);
        View next = id.findViewById(R.id.btnNext);
        List<EditText> f = KycFlow.fields(id);   // ID number, first name, family name

        next.performClick();
        assertTrue(shows(a, a.getString(R.string.msg_please_nric_identication_number)));
        f.get(0).setText("S1234567A");
        next.performClick();
        assertTrue(shows(a, a.getString(R.string.msg_please_choose_front_photo)));

        KycFlow.takePhoto(a, id.findViewById(R.id.btn_upload_passport));
        // The stored front photo is the server's path, which starts with "upload/", and it arrives
        // some time after the camera result.
        waitFor(() -> vm.getKycData().getFirstPhoto().startsWith("upload/"));
        // an identity card (type 1) needs the back photo; a passport (type 2, the first entry) may go
        // without; a change of type clears the number
        View type = id.findViewById(R.id.choose_id_type);
        // Dropdown position 1 is the identity card, type 1. The photo label changes to "back
        // photo", and Next then asks for one.
        KycFlow.select(type, 1);
        assertEquals(a.getString(R.string.type_certificate_id_card), ((Spinner) type.findViewById(ResourceIds.spinner)).getSelectedItem());
        assertEquals(Integer.valueOf(1), vm.getKycData().getCertificateType());
        assertTrue(shows(a, a.getString(R.string.back_photo)));
        // Changing the type clears the number, so it is typed again before each Next.
        f.get(0).setText("S1234567A");
        next.performClick();
        assertTrue(shows(a, a.getString(R.string.msg_please_choose_back_photo)));
        // Position 0 is the passport, type 2. Its back photo is optional, so the next check
        // reached is the first name.
        KycFlow.select(type, 0);
        assertEquals(a.getString(R.string.type_certificate_passport), ((Spinner) type.findViewById(ResourceIds.spinner)).getSelectedItem());
        assertEquals(Integer.valueOf(2), vm.getKycData().getCertificateType());
        assertTrue(shows(a, a.getString(R.string.back_photo_if_available)));
        f.get(0).setText("S1234567A");
        next.performClick();
        assertTrue(shows(a, a.getString(R.string.msg_please_input_first_name)));
        f.get(1).setText("Ada");
        next.performClick();
        assertTrue(shows(a, a.getString(R.string.msg_please_input_last_name)));
        f.get(2).setText("Tan");
        // The ID type dropdown offers exactly two entries.
        assertEquals(2, KycFlow.count(id.findViewById(R.id.choose_id_type)));
        // Gender position 0 then 1. The final position 1 is stored as gender 2, as checked at the
        // end.
        KycFlow.select(id.findViewById(R.id.choose_gender), 0);
        KycFlow.select(id.findViewById(R.id.choose_gender), 1);
        next.performClick();
        assertTrue(shows(a, a.getString(R.string.msg_please_select_date_of_birth)));

        // 18 tomorrow is too young; 18 today passes
        Calendar c = Calendar.getInstance();
        // Moving back 18 years and then forward one day gives a birth date one day short of an
        // 18th birthday. Calendar.MONTH is zero-based, as is DatePickerDialog.updateDate's month,
        // so the value passes through unchanged.
        c.add(Calendar.YEAR, -18);
        c.add(Calendar.DAY_OF_MONTH, 1);
        KycFlow.dateOfBirth(id, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        next.performClick();
        assertTrue(shows(a, a.getString(R.string.msg_age_warning)));
        // An age failure keeps the pager on the ID page.
        assertEquals(0, KycFlow.currentPage(upload));
        // Going back one day makes the user exactly 18 today, which passes.
        c.add(Calendar.DAY_OF_MONTH, -1);
        KycFlow.dateOfBirth(id, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        next.performClick();
        // settle lets the pager's page change take effect before the page is read.
        settle();
        assertEquals(1, KycFlow.currentPage(upload));
        assertEquals("S1234567A", vm.getKycData().getCertificateNumber());
        assertEquals("Ada", vm.getKycData().getName());
        assertEquals("Tan", vm.getKycData().getFamilyName());
        assertEquals(Integer.valueOf(2), vm.getKycData().getGender());
    }
}
