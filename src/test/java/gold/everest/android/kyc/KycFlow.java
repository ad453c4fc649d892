package gold.everest.android.kyc;

import static gold.everest.android.settings.SignedIn.dialog;
import static gold.everest.android.settings.SignedIn.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import gold.everest.android.R;
import gold.everest.android.ui.kyc.KYCMainActivity;
import gold.everest.android.ui.kyc.UploadInfoFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Steps of the KYC screens as a user takes them: the questionnaire, the pager's pages, a photo from the camera. */
final class KycFlow {
    private KycFlow() {}

    /** KYCMainActivity as the app starts it (a plain Intent), with the storage and camera permissions granted. */
    static KYCMainActivity open() {
        camera();
        KYCMainActivity a = Robolectric.buildActivity(KYCMainActivity.class).setup().get();
        settle();
        return a;
    }

    /**
     * A device with a camera and storage: permissions granted, storage mounted. FileProvider keeps
     * its roots in a static cache, which would still hold an earlier test's storage folder.
     */
    static void camera() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static Fragment shown(KYCMainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container_content);
    }

    /** Answers the PEP question and continues to the upload pager. */
    static UploadInfoFragment answer(KYCMainActivity a, boolean pep) {
        a.findViewById(pep ? R.id.rad_yes : R.id.rad_no).performClick();
        a.findViewById(R.id.btn_continue).performClick();
        settle();
        return (UploadInfoFragment) shown(a);
    }

    static View page(UploadInfoFragment f, int i) {
        return f.getViewPagerAdapter().getItem(i).requireView();
    }

    static int currentPage(UploadInfoFragment f) {
        return ((androidx.viewpager.widget.ViewPager) f.requireView().findViewById(R.id.view_pager)).getCurrentItem();
    }

    static List<EditText> editTexts(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) editTexts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Picks a date in the date of birth picker the page opens. */
    static void dateOfBirth(View page, int year, int month, int day) {
        page.findViewById(R.id.choose_dob).performClick();
        settle();
        DatePickerDialog d = (DatePickerDialog) dialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Taps an upload button, chooses "take photo" in the list the app shows, and answers the camera
     * intent PhotoPicker sends with a JPEG written where it asked.
     */
    static void takePhoto(Activity a, View uploadButton) throws Exception {
        uploadButton.performClick();
        settle();
        RecyclerView list = dialog().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(Environment.getExternalStorageDirectory() + "/FNComman/" + out.getLastPathSegment());
        file.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        try (FileOutputStream s = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, s);
        }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        settle();
    }

    static List<EditText> fields(View page) {
        return editTexts(page, new ArrayList<>());
    }

    static gold.everest.android.ui.kyc.KycViewModel model(UploadInfoFragment f) {
        return (gold.everest.android.ui.kyc.KycViewModel) ((gold.everest.android.base.BaseFragment<?>) f).getViewModel();
    }

    /** Fills the official ID page (number, names, an adult's birth date, the front photo) and goes on to the selfie. */
    static void officialId(KYCMainActivity a, UploadInfoFragment f) throws Exception {
        View id = page(f, 0);
        List<EditText> e = fields(id);
        e.get(0).setText("S1234567A");
        e.get(1).setText("Ada");
        e.get(2).setText("Tan");
        dateOfBirth(id, 1990, 4, 17);
        takePhoto(a, id.findViewById(R.id.btn_upload_passport));
        gold.everest.android.settings.SignedIn.waitFor(() -> !model(f).getKycData().getFirstPhoto().isEmpty());
        id.findViewById(R.id.btnNext).performClick();
        settle();
        assertEquals(1, currentPage(f));
    }

    /** Takes the selfie with the ID and the proof of address photos, tapping Next on each page. */
    static void selfieAndProof(KYCMainActivity a, UploadInfoFragment f) throws Exception {
        View selfie = page(f, 1);
        takePhoto(a, selfie.findViewById(R.id.btn_upload));
        gold.everest.android.settings.SignedIn.waitFor(() -> !model(f).getKycData().getThirdPhoto().isEmpty());
        selfie.findViewById(R.id.btnNext).performClick();
        View proof = page(f, 2);
        takePhoto(a, proof.findViewById(R.id.btn_upload));
        gold.everest.android.settings.SignedIn.waitFor(() -> !model(f).getKycData().getFourthPhoto().isEmpty());
        proof.findViewById(R.id.btnNext).performClick();
    }

    /** Chooses an entry of a SelectorSpinner's dropdown (its inner Spinner lays out and reports the choice). */
    static void select(View selector, int position) {
        android.widget.Spinner sp = selector.findViewById(gold.everest.android.ResourceIds.spinner);
        sp.setSelection(position);
        sp.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        sp.layout(0, 0, 600, 120);
        settle();
    }

    static int count(View selector) {
        android.widget.Spinner sp = selector.findViewById(gold.everest.android.ResourceIds.spinner);
        return sp.getAdapter() == null ? 0 : sp.getAdapter().getCount();
    }
}
