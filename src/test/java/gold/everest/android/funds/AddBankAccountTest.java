/*
 * Drives the add-bank-account flow through the real screens under Robolectric, signed in through
 * FundsTest's helpers against the AppRule backend. open walks from the funds tab to the add screen
 * and waits for the bank list. uploadStatement answers the photo picker from a test
 * ContentProvider that returns one temporary JPEG's path. The main test fills the form, confirms,
 * requests and types the SMS code the backend recorded for PHONE, then checks the user's bank list
 * through the API. The second test checks the form's messages in order.
 */
package gold.everest.android.funds;

import static gold.everest.android.funds.FundsTest.PHONE;
import static gold.everest.android.funds.FundsTest.assertShows;
import static gold.everest.android.funds.FundsTest.settle;
import static gold.everest.android.funds.FundsTest.waitFor;
import static gold.everest.android.settings.SignedIn.dialogShows;
import static gold.everest.android.settings.SignedIn.typeInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.role.UserInfo;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.funds.AddBankAccountActivity;
import gold.everest.android.ui.funds.AddBankAccountConfirmActivity;
import gold.everest.android.ui.funds.DepositDirectBankActivity;
import gold.everest.android.ui.funds.DepositFragment;
import gold.everest.android.ui.funds.FundMainFragment;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Adding a bank account from the deposit screen: bank, account, name, statement photo, SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AddBankAccountTest {
    @Rule public AppRule app = new AppRule();
    /**
     * This instance is built before the rule has run, so open sets its app field before calling
     * any of its methods.
     */
    FundsTest funds = new FundsTest();

    /** The gallery: one picked image, answered with its file path as MediaStore does. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; uploadStatement sets
         * the path before registering the provider.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Any query, whatever the uri or projection, gets one row whose MediaStore DATA column
         * holds path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Exact 1080x1920 layout, so views have sizes and the dialog's RecyclerView creates its row
     * children.
     */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    ExchangeApi api;

    /** Signs in, then drawer -> funds -> deposit by bank transfer -> add bank account. */
    AddBankAccountActivity open() {
        funds.app = app;
        api = funds.signIn(null);
        // Robolectric grants no runtime permission by itself, so storage write access is granted
        // before any screen opens.
        shadowOf(app.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FundMainFragment main = funds.openFunds();
        FundsTest.tab(main, DepositFragment.class).requireView().findViewById(R.id.btn_direct_bank).performClick();
        DepositDirectBankActivity deposit = FundsTest.next(funds.home, DepositDirectBankActivity.class);
        deposit.findViewById(R.id.btn_add_bank).performClick();
        AddBankAccountActivity add = FundsTest.next(deposit, AddBankAccountActivity.class);
        // Waits for the view model's bank list to load before layout, since the test then picks a
        // bank from the spinner.
        waitFor(() -> add.getViewModel().banks().getValue() != null);
        layout(add.getWindow().getDecorView());
        settle();
        return add;
    }

    /** Upload: the photo-source list, "from albums", the gallery's answer, then the upload. */
    void uploadStatement(AddBankAccountActivity add) throws Exception {
        File image = File.createTempFile("statement", ".jpg");
        // An 8x8 JPEG written with desktop ImageIO gives the picker a real, decodable file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", image);
        Gallery.path = image.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "gold.test.gallery");
        add.findViewById(R.id.btn_upload_front).performClick();
        settle();
        View list = SignedIn.dialog().getWindow().getDecorView();
        layout(list);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.getChildAt(0).performClick();
        // The tap may start other activities for result first, so they are skipped until the
        // ACTION_PICK one; if none is left, the call returns null and the loop fails on
        // pick.intent.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        while (!Intent.ACTION_PICK.equals(pick.intent.getAction())) pick = shadowOf(add).getNextStartedActivityForResult();
        // Answers that pick intent with RESULT_OK and a Gallery uri, as the system would after an
        // image is chosen.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gold.test.gallery/1")));
        // The screen's front-image value stays empty until the picked image has been handled, so
        // this wait closes the upload step.
        waitFor(() -> !add.getFirstCardImg().isEmpty());
    }

    @Test
    public void addBankAccount() throws Exception {
        AddBankAccountActivity add = open();
        ((Spinner) ((ViewGroup) add.findViewById(R.id.spinnerSelectBank)).getChildAt(0)).setSelection(1);
        // Laid out again after the spinner selection, so any views the choice changed have sizes
        // before typing.
        layout(add.getWindow().getDecorView());
        settle();
        typeInto(add.getWindow().getDecorView(), R.id.edt_bank_account_num, "2345678901");
        typeInto(add.getWindow().getDecorView(), R.id.edt_bank_statement_name, "TAN AH KOW");
        uploadStatement(add);
        add.findViewById(R.id.btn_continue).performClick();
        AddBankAccountConfirmActivity confirm = FundsTest.next(add, AddBankAccountConfirmActivity.class);
        assertShows(confirm, "OCBC Bank");
        assertShows(confirm, "2345678901");
        confirm.findViewById(R.id.btn_confirm).performClick();
        settle();
        View dialog = SignedIn.dialog().getWindow().getDecorView();
        // Counts the messages already sent to PHONE, so the wait below detects the one new code
        // that the tap sends.
        int sent = app.backend.messagesTo(PHONE).size();
        SignedIn.tapRightButton(dialog, R.id.edt_sms_code);
        waitFor(() -> app.backend.messagesTo(PHONE).size() == sent + 1);
        typeInto(dialog, R.id.edt_sms_code, app.backend.lastCode(PHONE));
        dialog.findViewById(R.id.btn_next).performClick();
        waitFor(() -> dialogShows(confirm.getString(R.string.msg_add_bank_acc_success)));
        // Checks the backend through the API, not just the screen: exactly one bank, with the
        // chosen name and the typed number.
        UserInfo user = api.fetchUserInfo().blockingFirst().getData();
        assertEquals(1, user.getBankList().size());
        assertEquals("OCBC Bank", user.getBankList().get(0).getBankName());
        assertEquals("2345678901", user.getBankList().get(0).getCardNo());
        SignedIn.find(SignedIn.dialog().getWindow().getDecorView(), confirm.getString(R.string.done_button)).performClick();
        // Done finishes the confirm screen with RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void addBankInputChecks() throws Exception {
        AddBankAccountActivity add = open();
        View root = add.getWindow().getDecorView();
        // checked in order, one message at a time: account number, statement name, uploaded photo
        typeInto(root, R.id.edt_bank_account_num, "   ");
        // A number of only spaces still gets the account-number message, so blank input counts as
        // empty.
        add.findViewById(R.id.btn_continue).performClick();
        assertShows(add, add.getString(R.string.please_input_account_num));
        typeInto(root, R.id.edt_bank_account_num, "2345678901");
        add.findViewById(R.id.btn_continue).performClick();
        assertShows(add, add.getString(R.string.msg_input_bank_statement_name));
        typeInto(root, R.id.edt_bank_statement_name, "TAN AH KOW");
        add.findViewById(R.id.btn_continue).performClick();
        assertShows(add, add.getString(R.string.upload_photo_required));
        // Failed checks never open the confirm screen.
        assertEquals(null, FundsTest.started(add, AddBankAccountConfirmActivity.class));
    }
}
