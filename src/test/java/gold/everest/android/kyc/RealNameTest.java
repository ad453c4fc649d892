/*
 * Covers the older real-name certification reached from the settings hub's personal info. Two
 * users submit an identity through the API with the same ID number, S7654321B. The second user's
 * login manager must reach kyc status 2 before the UI steps begin. The flow then goes from edit
 * personal info to the name and number form, to the upload fragment with three photo slots, and to
 * the success fragment. The server is then asked whether the kyc status is 1, and Done returns to
 * personal info.
 */
package gold.everest.android.kyc;

import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.shows;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.setting.SettingViewModel;
import gold.everest.android.ui.setting.SettingsActivity;
import gold.everest.android.ui.setting.fragment.EditPersonalInfoFragment;
import gold.everest.android.ui.setting.fragment.RealNameCertificationFragment;
import gold.everest.android.ui.setting.fragment.RealNameUploadFragment;
import gold.everest.android.ui.setting.fragment.VerifyRealNameSuccessFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The older real-name certification, from the settings hub's personal info, after a rejected identity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class RealNameTest {
    @Rule public AppRule app = new AppRule();

    /**
     * Sent through uploadImageData. The filename in the answer becomes the photo passed to
     * submitIdentity.
     */
    private static final String IMAGE = "data:image/jpeg;base64,/9j/4AAQSkZJRgABAQ==";

    private static Fragment shown(SettingsActivity s) {
        return s.getSupportFragmentManager().findFragmentById(R.id.container_content);
    }

    /**
     * The form fields are wrappers with their EditText as child 0. A different layout inside a
     * wrapper breaks this cast.
     */
    private static void type(View field, String text) {
        ((EditText) ((ViewGroup) field).getChildAt(0)).setText(text);
    }

    @Test
    public void rejectedIdentityIsCertifiedAgain() throws Exception {
        // The first user only claims the ID number. Its token is not used after this.
        ExchangeApi other = SignedIn.phoneUser(app, "65", "91234511", "Passw0rd!");
        String photo = other.uploadImageData(IMAGE).blockingFirst().getData().get("filename").getAsString();
        other.submitIdentity("+65", 1, "S7654321B", "Ada Tan", photo, "", "").blockingFirst();
        // The second user signs in last, so its api and login manager are the ones the screens
        // below use.
        ExchangeApi api = SignedIn.phoneUser(app, "65", "91234512", "Passw0rd!");
        photo = api.uploadImageData(IMAGE).blockingFirst().getData().get("filename").getAsString();
        api.submitIdentity("+65", 1, "S7654321B", "Bo Lim", photo, "", "").blockingFirst();

        // Clears FileProvider's cache and grants camera and storage before takePhoto needs them.
        KycFlow.camera();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra(SettingsActivity.MAIN_SETTINGS, true);
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, i).setup().get();
        // Polls the login manager's stored user info until the hub's loading sets kyc status 2.
        waitFor(() -> Integer.valueOf(2).equals(api.getLoginManager().getUserInfo().getKycStatus()));
        shown(s).requireView().findViewById(R.id.btn_edit_personal_info).performClick();
        settle();
        assertTrue(shown(s) instanceof EditPersonalInfoFragment);
        shown(s).requireView().findViewById(R.id.btnUpdateProfile).performClick();
        settle();
        assertTrue(shown(s) instanceof RealNameCertificationFragment);

        View form = shown(s).requireView();
        // Next checks the real name first, then the ID number.
        form.findViewById(R.id.btn_next).performClick();
        assertTrue(shows(s, s.getString(R.string.input_real_name_hint)));
        type(form.findViewById(R.id.tvRealName), "Bo Lim");
        form.findViewById(R.id.btn_next).performClick();
        assertTrue(shows(s, s.getString(R.string.input_real_name_authentication_id_hint)));
        // A different ID number from the one both users submitted earlier.
        type(form.findViewById(R.id.tvCertification), "S7654321C");
        form.findViewById(R.id.btn_next).performClick();
        settle();
        assertTrue(shown(s) instanceof RealNameUploadFragment);

        View upload = shown(s).requireView();
        upload.findViewById(R.id.btn_next).performClick();
        assertTrue(shows(s, s.getString(R.string.upload_photo_required)));
        // The upload fragment's view model publishes each upload answer here.
        androidx.lifecycle.LiveData<?> uploaded = ((SettingViewModel) ((gold.everest.android.base.BaseFragment<?>) shown(s)).getViewModel()).getJsonLiveData();
        for (int slot : new int[] {R.id.iv_frist, R.id.iv_second, R.id.iv_third}) {
            Object before = uploaded.getValue();
            KycFlow.takePhoto(s, upload.findViewById(slot));
            // Compares by reference: each loop waits until a new value object replaces the one
            // recorded before its photo.
            waitFor(() -> uploaded.getValue() != before);
        }
        upload.findViewById(R.id.btn_next).performClick();
        waitFor(() -> shown(s) instanceof VerifyRealNameSuccessFragment);
        // After the three photos, Next submits, and the server then reports kyc status 1.
        assertEquals(Integer.valueOf(1), api.fetchUserInfo().blockingFirst().getData().getKycStatus());
        shown(s).requireView().findViewById(R.id.btn_done).performClick();
        settle();
        assertTrue(shown(s) instanceof EditPersonalInfoFragment);
    }
}
