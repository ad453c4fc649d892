/*
 * Exercises HomeActivity under Robolectric for a freshly signed-up account: the pop-up notice, the
 * update prompt, the alert bell, the currency and language spinners, and the double back press.
 * Each test starts home through HomeSession.startHome and then drives views. It checks the outcome
 * through shown dialogs, started intents, shared preferences and toasts. Results from io threads
 * arrive while HomeSession.await idles the main looper, so any state loaded in the background is
 * asserted inside or after an await.
 */
package gold.everest.android.home;

import static gold.everest.android.home.HomeSession.await;
import static gold.everest.android.home.HomeSession.find;
import static gold.everest.android.home.HomeSession.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.ui.common.item_detail.ItemDetailActivity;
import gold.everest.android.ui.home.HomeActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** HomeActivity's own parts: pop-up notice, update prompt, bell, currency list, double back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {
    /**
     * JUnit builds a new test instance for each method, so every test gets its own AppRule with
     * its own backend and api.
     */
    @Rule public AppRule app = new AppRule();

    @Test
    public void popUpAnnouncementShowsOnceAndOpensItsPage() {
        // The controller is kept, not just the activity, so the test can pause and resume home
        // later and make it check for a notice again.
        ActivityController<HomeActivity> c = HomeSession.startHome(app, "notice@everest.example");
        HomeActivity home = c.get();
        Dialog notice = dialogWith(R.id.dialog_announcement_image);
        assertNotNull(notice);
        // The same name serves as both the preferences file and the key, with a default of 0, so a
        // 0 here would mean nothing was recorded when the notice appeared.
        assertEquals(3, home.getSharedPreferences("isAnnouncementSkipNumber", 0).getInt("isAnnouncementSkipNumber", 0));
        // A tap on the image must both dismiss the dialog and open the notice's detail page.
        notice.findViewById(R.id.dialog_announcement_image).performClick();
        assertFalse(notice.isShowing());
        // started drains the recorded intents up to the first one for ItemDetailActivity and
        // throws if there is none.
        android.content.Intent page = started(home, ItemDetailActivity.class);
        assertEquals("Lucky wheel is live", page.getStringExtra("title"));
        assertEquals("3", page.getStringExtra("html_url"));
        // the same notice is not shown again
        c.pause().resume();
        // This waits a fixed 1.5 seconds of real time while idling the looper, so a late answer
        // that showed the notice again would be caught by the null check below.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
        // dialogWith returns only dialogs that are still showing, so the dismissed first notice is
        // not counted.
        assertNull(dialogWith(R.id.dialog_announcement_image));
    }

    @Test
    public void updatePromptForANewerBuild() {
        // The backend publishes version code 7 before the activity exists, so the check that runs
        // at start sees it.
        app.backend.setLatestVersionCode(7);
        HomeActivity home = HomeSession.startHome(app, "update@everest.example").get();
        // The version check answers asynchronously, so the dialog is waited for and identified by
        // its first_button.
        await(() -> dialogWith(R.id.first_button) != null);
        Dialog update = dialogWith(R.id.first_button);
        assertEquals(View.VISIBLE, update.findViewById(R.id.second_button).getVisibility()); // not forced: may skip
        update.findViewById(R.id.second_button).performClick();
        assertFalse(update.isShowing());
        // the skipped build is the published one, which the next start compares with
        assertEquals(7, home.getSharedPreferences("isbuildForceUpdateSkipNumber", 0).getInt("isbuildForceUpdateSkipNumber", 0));
    }

    @Test
    public void bellShowsUnreadMessages() {
        ActivityController<HomeActivity> c = HomeSession.startHome(app, "bell@everest.example");
        ImageButton bell = find(c.get().getWindow().getDecorView(), R.id.icon_alert_btn);
        // the welcome message is unread
        await(() -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.ic_alert_available);
        ExchangeApi api = app.api();
        // blockingFirst waits for the server to finish marking before resume, so the refresh on
        // resume finds nothing unread.
        api.markAllMessagesRead().blockingFirst();
        c.pause().resume();
        // Drawables have no useful equality, so the shadow's source resource id tells which icon
        // is set.
        await(() -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.ic_alert);
    }

    @Test
    public void currencyListComesFromThePublicSettings() {
        HomeActivity home = HomeSession.startHome(app, "currency@everest.example").get();
        // The currency control is a container (spn_currency) with an inner view whose id is
        // spinner; HomeSession.signUp saved the public settings that fill it, giving the single
        // entry SGD.
        Spinner spinner = find(find(home.getWindow().getDecorView(), R.id.spn_currency), R.id.spinner);
        assertEquals(1, spinner.getAdapter().getCount());
        assertEquals("SGD", spinner.getAdapter().getItem(0));
    }

    @Test
    public void languageChosenOnHomeRestartsHomeInIt() {
        HomeActivity home = HomeSession.startHome(app, "language@everest.example").get();
        Spinner spinner = find(find(home.getWindow().getDecorView(), R.id.spn_language), R.id.spinner);
        assertEquals(2, spinner.getAdapter().getCount());
        String before = gold.everest.android.util.LanguageManager.INSTANCE.getCurrentLanguage();
        try {
            // With two entries, 1 - position flips to the other one: position 0 becomes 1 and
            // position 1 becomes 0.
            spinner.setSelection(1 - spinner.getSelectedItemPosition());
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            started(home, HomeActivity.class);
            // The expected code comes from the newly selected label: "中文" means zh and anything
            // else means en.
            assertEquals("中文".equals(spinner.getSelectedItem()) ? "zh" : "en", gold.everest.android.util.LanguageManager.INSTANCE.getCurrentLanguage());
        } finally {
            // LanguageManager.INSTANCE is shared, saved state, so the earlier language is restored
            // even when an assertion fails.
            gold.everest.android.util.LanguageManager.INSTANCE.saveLanguage(before);
        }
    }

    @Test
    public void doubleBackLeaves() {
        HomeActivity home = HomeSession.startHome(app, "back@everest.example").get();
        ShadowDialog.reset();
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // after two seconds the first press no longer counts
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Dismissed dialogs stay in ShadowDialog's list, so isShowing filters them out before the view
     * id picks the dialog.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }
}
