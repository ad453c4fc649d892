/*
 * Checks the profit leaderboard opened from home's menu, with its ranked pages, the nickname
 * dialog, the more-info page, surviving a rotation, and sharing the card as an image. Each test
 * funds users through depositor, opens the board with Home and reads what the pages, dialogs and
 * started intents show. All accounts in a test share the rule's backend, so every account that
 * should be ranked must exist and be credited before the last depositor call, which leaves the
 * viewer signed in.
 */
package gold.everest.android.rewards;

import static gold.everest.android.rewards.Home.texts;
import static gold.everest.android.rewards.Home.waitShows;
import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.timmy.tdialog.TDialog;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.bank.model.DepositRequest;
import gold.everest.android.factory.auth.LeaderboardFragment;
import gold.everest.android.factory.auth.LowestProfitListFragment;
import gold.everest.android.factory.auth.TopProfitListFragment;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.setting.WebviewActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The profit leaderboard from the drawer: ranking, the nickname it asks for, more info and sharing. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    /**
     * A fresh rule for each test; its backend is credited and read directly to set up profits
     * without going through the screens.
     */
    @Rule public AppRule app = new AppRule();

    /** Signs phone up and deposits 1000 SGD by bank transfer; returns the app's repository, signed in as phone. */
    ExchangeApi depositor(String phone) {
        // The returned api acts as this user for later calls, and the latest sign-up decides who
        // is the viewer on screen.
        ExchangeApi api = SignedIn.phoneUser(app, "+65", phone, "Passw0rd!");
        // blockingFirst waits for the deposit to be recorded before returning; the transaction id
        // takes the phone, so each user's differs, e.g. "TX-81110001".
        api.submitDeposit(new DepositRequest("SGD", "TX-" + phone, "1000", "", "")).blockingFirst();
        return api;
    }

    /**
     * Returns the first child fragment of the given type, or null when the pager has not created
     * that page yet; the waitFor conditions rely on that null.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void leaderboardRanksAndAsksForNickname() {
        depositor("81110001");
        // 1 EGT is worth 105.00 at market, and 105 / 1000 deposited gives +10.5 %.
        app.backend.credit("81110001", "EGT", "1");          // +105.00 at market: +10.5 %
        depositor("81110002");
        // Taking 200 from the 1000 deposited gives -200 / 1000 = -20 %, which ranks on the
        // lowest-profit tab instead of the top one.
        app.backend.credit("81110002", "SGD", "-200");       // -200.00: -20 %
        depositor("91234567");                                // me: 0 %
        Home home = new Home();
        // tapMenu throws AssertionError until the drawer has the entry, so the lambda turns that
        // into false and waitFor retries.
        waitFor(() -> { try { home.tapMenu("Leaderboards"); return true; } catch (AssertionError e) { return false; } });
        LeaderboardFragment board = home.fragment(LeaderboardFragment.class);
        settle();
        TopProfitListFragment top = child(board, TopProfitListFragment.class);
        // More than two texts means at least one ranked row has loaded.
        waitFor(() -> texts(top.requireView()).size() > 2);

        // no nickname yet: the list asks for one
        TDialog ask = (TDialog) home.activity.getSupportFragmentManager().findFragmentByTag("TDialog");
        // The dialog is looked up by its tag in the activity's fragment manager, not the board's,
        // and must be added because the viewer has no nickname yet.
        assertTrue(ask != null && ask.isAdded());
        ((EditText) ask.requireView().findViewById(R.id.edt_nickname)).setText("GoldBug");
        ask.requireView().findViewById(R.id.btn_next).performClick();
        waitShows(top.requireView(), "GoldBug");
        settle();
        // ranked by profit on the SGD paid in: +10.5 % first, then me at 0 %; the loss is on the other tab
        assertEquals(java.util.Arrays.asList("S$105.00", "****0001", "1", "S$0.00", "GoldBug", "2"), texts(top.requireView()));
        ((androidx.viewpager.widget.ViewPager) board.requireView().findViewById(R.id.leaderboard_view_pager)).setCurrentItem(1);
        // The pager creates the second page only after setCurrentItem, so the fragment and then
        // its view may be null at first, and both are checked before reading texts.
        waitFor(() -> child(board, LowestProfitListFragment.class) != null && child(board, LowestProfitListFragment.class).getView() != null
            && texts(child(board, LowestProfitListFragment.class).requireView()).contains("****0002"));
        assertEquals(java.util.Arrays.asList("- S$200.00", "****0002", "1"), texts(child(board, LowestProfitListFragment.class).requireView()));

        // more info
        board.requireView().findViewById(R.id.textViewMoreInfo).performClick();
        // The more-info tap starts a WebviewActivity whose URL comes in the URL_EXTRA extra.
        Intent info = shadowOf(home.activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("https://www.everest.example/competition", info.getStringExtra("URL_EXTRA"));

    }

    /** A rotation recreates the home, and the system rebuilds the leaderboard's pages without arguments. */
    @Test
    public void leaderboardPagesSurviveRecreation() {
        // Setting the nickname first keeps the nickname dialog from opening over the board.
        depositor("81110009").updateNickname("Rota").blockingFirst();   // no nickname dialog
        // A controller is kept, not a Home, so the activity can be recreated later.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> { try { Home.tapMenu(c.get(), "Leaderboards"); return true; } catch (AssertionError e) { return false; } });
        settle();
        // Waits until the board has created its top page, so the recreation has child pages to
        // restore.
        waitFor(() -> c.get().getSupportFragmentManager().getFragments().stream()
            .anyMatch(f -> f instanceof LeaderboardFragment && child(f, TopProfitListFragment.class) != null));
        // Passes only if rebuilding the restored pages without arguments does not crash and the
        // new home ends up with content.
        c.recreate();   // restores the pages with the board before the new home replaces it
        settle();
        assertTrue(c.get().getSupportFragmentManager().findFragmentById(R.id.container_content) != null);
    }

    /**
     * Native graphics lets the card really draw, so the shared JPEG decodes to the card's measured
     * size.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sharesTopRanksCardAsImage() throws Exception {
        depositor("91234567");
        Home home = new Home();
        waitFor(() -> { try { home.tapMenu("Leaderboards"); return true; } catch (AssertionError e) { return false; } });
        LeaderboardFragment board = home.fragment(LeaderboardFragment.class);
        View card = board.requireView().findViewById(R.id.topleaderboardcontenthidden);
        waitShows(card, "Monthly trading competition");

        // without the storage permission only the code's message shows
        while (shadowOf(home.activity).getNextStartedActivity() != null) { }
        board.requireView().findViewById(R.id.imgInfoToolTip).performClick();
        settle();
        assertTrue(texts(home.activity.getWindow().getDecorView()).contains(home.activity.getString(R.string.no_storage_permission)));
        assertEquals(null, shadowOf(home.activity).getNextStartedActivity());

        // With the permission granted the same tap now writes the image and starts a chooser.
        shadowOf(home.activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        board.requireView().findViewById(R.id.imgInfoToolTip).performClick();
        settle();
        Intent chooser = shadowOf(home.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://gold.everest.android.provider/external/everestgoldrank.jpg", uri.toString());
        // The file the board exposes is read back and decoded to show that it holds the card drawn
        // at the card's width and height.
        byte[] jpeg = java.nio.file.Files.readAllBytes(board.getImageFile().toPath());
        android.graphics.Bitmap image = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(card.getWidth(), image.getWidth());
        assertEquals(card.getHeight(), image.getHeight());
    }
}
