/*
 * Covers news: the drawer's feed list and banners, a notice tapped into ItemDetailActivity, home's
 * pop-up announcement shown once, and a notice with no content that loads a page by URL. The
 * static helpers are shared with other tests in this package: started consumes an activity's
 * recorded intents until one targets the class, detailHtml starts the detail screen and returns
 * the HTML given to its WebView, and announcement scans the dialogs Robolectric has seen shown for
 * the announcement image.
 */
package gold.everest.android.notify;

import static gold.everest.android.settings.SignedIn.find;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.rewards.Home;
import gold.everest.android.factory.storage.NewsFeedFragment;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.common.item_detail.ItemDetailActivity;
import gold.everest.android.ui.home.HomeActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** News: the drawer's news feed with its banners, a notice opened in ItemDetailActivity, and home's pop-up announcement. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule public AppRule app = new AppRule();

    /**
     * Each intent read is removed from the shadow's queue, so those before the match are lost, and
     * intents without a component are skipped; it throws once the queue empties, so callers clear
     * the queue before the click.
     */
    static Intent started(android.app.Activity a, Class<?> target) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null)
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) return i;
        throw new AssertionError("not started: " + target.getName());
    }

    /** Starts the detail screen with the intent its caller sent; returns the HTML its web view was given. */
    static String detailHtml(Intent intent) {
        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        WebView web = detail.findViewById(R.id.web_view);
        // Reads what was passed through loadDataWithBaseURL, which is how the detail screen shows
        // a notice's own HTML.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The pop-up announcement among the dialogs shown so far, or null. */
    static Dialog announcement() {
        // The dialog is recognised by its announcement image view rather than its class, and the
        // first one shown wins.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.findViewById(R.id.dialog_announcement_image) != null) return d;
        return null;
    }

    @Test
    public void newsFeedShowsBannersAndNoticesAndOpensOne() {
        // Each test signs up its own phone number.
        SignedIn.phoneUser(app, "+65", "91230002", "Passw0rd!");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SignedIn.settle();
        Home.tapMenu(home, "News feed");
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof NewsFeedFragment);
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.container_content);
        RecyclerView news = f.requireView().findViewById(R.id.list_newsfeed);
        // Both conditions are needed, since a count of three does not mean the row views exist
        // yet.
        waitFor(() -> news.getAdapter().getItemCount() == 3 && find(news, "SGD deposits by bank transfer") != null);
        // the notice's time (seconds) as a date
        View card = find(news, "SGD deposits by bank transfer");
        // The date is the second child of the title's parent, a sibling of the title view.
        String date = ((TextView) ((android.view.ViewGroup) card.getParent()).getChildAt(1)).getText().toString();
        // Two days are accepted because the same seconds value falls on different calendar days in
        // different time zones.
        assertTrue(date, date.matches("(30/04|01/05)/2024 \\d\\d:\\d\\d"));
        RecyclerView banners = f.requireView().findViewById(R.id.list_banner);
        waitFor(() -> banners.getAdapter().getItemCount() == 2);

        shadowOf(home).clearNextStartedActivities();
        View row = find(news, "SGD deposits by bank transfer");
        while (row.getParent() != news) row = (View) row.getParent();
        // Clicked at the row's root, found by climbing to the RecyclerView's direct child as in
        // the asset list.
        row.performClick();
        Intent intent = started(home, ItemDetailActivity.class);
        assertEquals("SGD deposits by bank transfer", intent.getStringExtra("title"));
        // The HTML must be the notice's own content, passed on in the intent, not fetched again.
        assertTrue(detailHtml(intent).startsWith("Transfer SGD to our DBS account"));
    }

    @Test
    public void popUpAnnouncementOpensTheNotice() {
        SignedIn.phoneUser(app, "+65", "91230003", "Passw0rd!");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No settle first: the dialog comes from home's own loading, so the wait alone covers it.
        waitFor(() -> announcement() != null);
        Dialog dialog = announcement();
        assertTrue(dialog.isShowing());
        shadowOf(home).clearNextStartedActivities();
        dialog.findViewById(R.id.dialog_announcement_image).performClick();
        // Tapping the image dismisses the dialog before opening the notice.
        assertTrue(!dialog.isShowing());
        Intent intent = started(home, ItemDetailActivity.class);
        assertEquals("Lucky wheel is live", intent.getStringExtra("title"));
        assertTrue(detailHtml(intent).startsWith("Spin the lucky wheel"));

        // the same announcement pops up once: home opened again shows none
        ShadowDialog.reset();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the notice list, so the check runs after the data a pop-up would come from has
        // loaded.
        waitFor(() -> again.getViewModel().getNoticeItems().getValue() != null);
        SignedIn.settle();
        assertEquals(null, announcement());
    }

    @Test
    public void noticeWithoutContentLoadsTheH5Page() {
        // A bare Activity is enough as caller, since only the intent it starts is used.
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // a notice that carries no HTML and no title: the page comes from the h5_url setting, under a default title
        ItemDetailActivity.Companion.launch(caller, "2", "", true, "");
        // The detail screen is started from the intent launch sent, read back through started.
        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, started(caller, ItemDetailActivity.class)).setup().get();
        WebView web = detail.findViewById(R.id.web_view);
        // The page URL is loaded asynchronously, so the test waits for it.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.everest.example/h5/noticeDetail?id=2&isapp=1&lan="));
        assertEquals("Notice Details", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Both the back button and the default title are visible in this mode.
        assertTrue(detail.findViewById(R.id.btn_back).isShown() && detail.findViewById(R.id.tv_title).isShown());
    }
}
