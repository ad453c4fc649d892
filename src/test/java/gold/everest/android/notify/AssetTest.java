/*
 * Signs a phone user in, opens the asset list from home's drawer, then follows one row into
 * AssetInformationActivity and one document into ImageViewerActivity, checking row count, total
 * weight, tab titles, event lines and the URL loaded. The helpers come from SignedIn (waitFor,
 * find, settle), Home.tapMenu and NewsTest.started; started consumes intents the activity
 * recorded, so clearNextStartedActivities runs before each click whose intent is read.
 */
package gold.everest.android.notify;

import static gold.everest.android.notify.NewsTest.started;
import static gold.everest.android.rewards.Home.tapMenu;
import static gold.everest.android.settings.SignedIn.find;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.assetlist.AssetInformationActivity;
import gold.everest.android.ui.assetlist.AssetListFragment;
import gold.everest.android.ui.assetlist.ImageViewerActivity;
import gold.everest.android.ui.home.HomeActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

/** The vault's gold bars: the drawer's asset list, one asset's documents and events, a document's image. */
@RunWith(RobolectricTestRunner.class)
public class AssetTest {
    @Rule public AppRule app = new AppRule();

    @Test
    public void assetListInformationAndDocumentImage() {
        SignedIn.phoneUser(app, "+65", "91230004", "Passw0rd!");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the sign-in and home loading finish before the drawer is used.
        SignedIn.settle();
        tapMenu(home, "Asset information");
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof AssetListFragment);
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.container_content);
        RecyclerView list = f.requireView().findViewById(R.id.list_asset);
        // The wait ends only when exactly three rows are bound, one per bar.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // bars in the vault: 1000 + 1000 + 500 g
        assertEquals("2500", ((TextView) f.requireView().findViewById(R.id.textView32)).getText().toString());

        // Drops intents started while home loaded, so started below finds the one this click
        // sends.
        shadowOf(home).clearNextStartedActivities();
        waitFor(() -> find(list, "SG-2024-0102") != null);
        View row = find(list, "SG-2024-0102");
        while (row.getParent() != list) row = (View) row.getParent();
        // The row, not just the serial text, must show the bar's weight.
        assertTrue(find(row, "500 g") != null);
        // The row's root view is clicked, reached by climbing from the serial text to the
        // RecyclerView's direct child, because that is where the list sets its click handler.
        row.performClick();
        Intent info = started(home, AssetInformationActivity.class);

        // Started with the captured intent, so the asset's extras reach the screen as the list
        // sent them.
        AssetInformationActivity asset = Robolectric.buildActivity(AssetInformationActivity.class, info).setup().get();
        SignedIn.settle();
        TabLayout tabs = asset.findViewById(R.id.tab_asset_document);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Vendor", tabs.getTabAt(0).getText().toString());
        View page = asset.getWindow().getDecorView();
        // the pager grows to its current page (an animated height change)
        for (int i = 0; i < 20 && find(page, "assay.pdf") == null; i++) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(find(page, "assay.pdf") != null);
        // the asset's events on the information card, the document events on the Events tab
        assertTrue(find(page, "15/01/2024: Deposited in vault") != null);
        // The newline shows this event is split over two lines on the Events tab.
        assertTrue(find(page, "30/06/2024:\nAudited") != null);

        find(page, "assay.pdf").performClick();
        Intent image = started(asset, ImageViewerActivity.class);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, image).setup().get();
        // The WebView shadow reports the URL the viewer handed to loadUrl.
        String url = shadowOf((WebView) viewer.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://ipfs.everest.example/ipfs/") && url.endsWith("/assay.pdf"));

        // the Custodian tab lists the custodian's documents
        tabs.getTabAt(2).select();
        for (int i = 0; i < 20 && find(page, "receipt.pdf") == null; i++) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(find(page, "receipt.pdf") != null);
    }
}
