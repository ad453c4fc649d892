/*
 * Drives the drawer's MenuFragment inside HomeActivity. It first checks the header balances and
 * the menu's nickname, points and level once the drawer opens, then where each list row leads.
 * Nickname and credits are set through the api and AppRule's backend before the activity is built,
 * so its first loads already see them. Row destinations are checked as the fragment in
 * container_content or as started intents. The last tap signs out, which finishes home and clears
 * the stored token.
 */
package gold.everest.android.home;

import static gold.everest.android.home.HomeSession.await;
import static gold.everest.android.home.HomeSession.find;
import static gold.everest.android.home.HomeSession.started;
import static gold.everest.android.home.HomeSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.ui.assetlist.AssetListFragment;
import gold.everest.android.factory.app.GoldHomeFragment;
import gold.everest.android.factory.otc.OtcMarketFragment;
import gold.everest.android.factory.otc.OtcOrdersFragment;
import gold.everest.android.factory.storage.NewsFeedFragment;
import gold.everest.android.invite.InviteFriendFragment;
import gold.everest.android.ui.funds.FundMainFragment;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.home.MenuFragment;
import gold.everest.android.ui.home.widgets.MenuItem;
import gold.everest.android.ui.kyc.DueDiligenceQuestionFragment;
import gold.everest.android.ui.onboard.OnBoardActivity;
import gold.everest.android.ui.rewards.RewardsFragment;
import gold.everest.android.ui.setting.WebviewActivity;
import gold.everest.android.ui.setting.fragment.TermsPoliciesFragment;
import gold.everest.android.ui.summary.SummaryFragment;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The drawer (MenuFragment in HomeActivity): balances, nickname and level, and where each row goes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
    @Rule public AppRule app = new AppRule();

    @Test
    public void drawerShowsBalancesNicknameAndLevel() {
        // Only signUp is used here, not startHome, so the nickname and balances exist before home
        // loads them.
        ExchangeApi api = HomeSession.signUp(app, "drawer@everest.example", HomeSession.PASSWORD);
        api.updateNickname("Goldie").blockingFirst();
        app.backend.credit("drawer@everest.example", "EGT", "2.5");
        // Amounts go in as decimal strings; SGD is expected back with a thousands separator and
        // two decimals, as S$1,234.50.
        app.backend.credit("drawer@everest.example", "SGD", "1234.5");
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // The tap starts opening the drawer, and the call below completes it at once with no
        // animation.
        find(root, R.id.image_menu_icon).performClick();
        DrawerLayout drawer = find(root, R.id.drawer_layout);
        // Robolectric doesn't run the drawer's slide animation: finish the slide the tap started
        drawer.openDrawer(android.view.Gravity.START, false);
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));
        // the header under the toolbar is filled when the drawer opens (DrawerListener)
        await(() -> texts(root).contains("2.5EGT") && texts(root).contains("S$1,234.50SGD"), () -> texts(root));
        // points: 100 for registering and 10 for the day's first login
        View menu = home.getSupportFragmentManager().findFragmentById(R.id.menu_container).requireView();
        // The menu's texts load separately from the header's, so they get their own wait on the
        // menu fragment's view.
        await(() -> texts(menu).contains("Goldie") && texts(menu).contains("110points") && texts(menu).contains("Unverified user"), () -> texts(menu));
    }

    /** Each row's screen: fragments in the home container, pages in other activities, and sign-out. */
    @Test
    public void drawerRowsRouteToTheirScreens() {
        HomeActivity home = HomeSession.startHome(app, "rows@everest.example").get();
        MenuFragment menu = (MenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.menu_container);
        ListView rows = find(menu.requireView(), R.id.lv_menu_function);
        // A LinkedHashMap keeps insertion order, so the rows are tapped in exactly this sequence,
        // each from the screen the previous tap left.
        Map<MenuFragment.MenuItemType, Class<? extends Fragment>> screens = new LinkedHashMap<>();
        screens.put(MenuFragment.MenuItemType.SUMMARY, SummaryFragment.class);
        screens.put(MenuFragment.MenuItemType.GOLD, GoldHomeFragment.class);
        screens.put(MenuFragment.MenuItemType.REWARDS, RewardsFragment.class);
        screens.put(MenuFragment.MenuItemType.INVITE_FRIENDS, InviteFriendFragment.class);
        screens.put(MenuFragment.MenuItemType.NEWS_FEED, NewsFeedFragment.class);
        screens.put(MenuFragment.MenuItemType.OTCMarket, OtcMarketFragment.class);
        screens.put(MenuFragment.MenuItemType.OTCOrders, OtcOrdersFragment.class);
        screens.put(MenuFragment.MenuItemType.WITHDRAW, FundMainFragment.class);
        screens.put(MenuFragment.MenuItemType.ASSETS, AssetListFragment.class);
        screens.put(MenuFragment.MenuItemType.KYC, DueDiligenceQuestionFragment.class); // no KYC yet: no level
        screens.put(MenuFragment.MenuItemType.TERMCONDITION, TermsPoliciesFragment.class);
        for (Map.Entry<MenuFragment.MenuItemType, Class<? extends Fragment>> e : screens.entrySet()) {
            tap(rows, e.getKey());
            // A missing fragment is not an instance of any class, so the wait keeps going until
            // the expected screen appears or it times out.
            await(() -> e.getValue().isInstance(home.getSupportFragmentManager().findFragmentById(R.id.container_content)));
        }
        // Withdraw is tapped again so that FundMainFragment is back in the container, where its
        // arguments can be read.
        tap(rows, MenuFragment.MenuItemType.WITHDRAW);
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof FundMainFragment);
        // The default of true makes a missing argument fail; withdraw must pass false.
        assertFalse(home.getSupportFragmentManager().findFragmentById(R.id.container_content).requireArguments().getBoolean("EXTRA_IS_DEPOSIT", true));

        tap(rows, MenuFragment.MenuItemType.Feedback);
        Intent feedback = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        while (feedback != null && !Intent.ACTION_VIEW.equals(feedback.getAction())) feedback = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("https://www.company.example/beta-feedback-en", feedback.getDataString());
        tap(rows, MenuFragment.MenuItemType.HELP);
        assertEquals("https://help.company.example/app-launch/", started(home, WebviewActivity.class).getStringExtra("URL_EXTRA"));
        tap(rows, MenuFragment.MenuItemType.ABOUT);
        assertEquals("http://www.company-info.example/appabout/", started(home, WebviewActivity.class).getStringExtra("URL_EXTRA"));

        // The api is taken before sign-out, so the token check afterwards reads the same login
        // manager that sign-out cleared.
        ExchangeApi api = app.api();
        tap(rows, MenuFragment.MenuItemType.LOGOUT);
        // Masking keeps only the constant's bits, so the check passes only if every one of them is
        // set; other flags may be set as well.
        assertEquals(335577088, started(home, OnBoardActivity.class).getFlags() & 335577088);
        assertTrue(home.isFinishing());
        assertEquals("", api.getLoginManager().getToken());
    }

    /**
     * Rows are matched by item type, and items without an icon are passed over, so the first row
     * of that type that has an icon is clicked. If no row matches, an AssertionError names the
     * type.
     */
    private static void tap(ListView rows, MenuFragment.MenuItemType type) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            MenuItem item = (MenuItem) rows.getAdapter().getItem(i);
            if (item.getType() == type && item.getIcon() != null) {
                // getView with a null convertView builds a new row, and the click on layout_item
                // runs whatever listener the adapter attached to that row.
                rows.getAdapter().getView(i, null, rows).findViewById(R.id.layout_item).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + type);
    }
}
