package gold.everest.android.settings;

import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.home.MenuFragment;
import gold.everest.android.ui.home.widgets.MenuItem;
import gold.everest.android.ui.onboard.OnBoardActivity;
import gold.everest.android.ui.setting.SettingsActivity;
import gold.everest.android.ui.setting.WebviewActivity;
import gold.everest.android.ui.setting.fragment.AccountSettingsFragment;
import gold.everest.android.ui.setting.fragment.MainSettingFragment;
import gold.everest.android.ui.setting.fragment.TermsPoliciesFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The drawer's settings entry, terms and sign-out (MenuFragment in HomeActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {
    @Rule public AppRule app = new AppRule();

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    private static MenuFragment menu(HomeActivity home) {
        return (MenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.menu_container);
    }

    private static Intent started(HomeActivity home, Class<?> target) {
        Intent i;
        while ((i = shadowOf(home).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) return i;
        }
        throw new AssertionError("not started: " + target.getName());
    }

    private static void tap(HomeActivity home, MenuFragment.MenuItemType type) {
        ListView rows = menu(home).requireView().findViewById(R.id.lv_menu_function);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            MenuItem item = (MenuItem) rows.getAdapter().getItem(i);
            if (item.getType() == type && item.getIcon() != null) {
                rows.getAdapter().getView(i, null, rows).findViewById(R.id.layout_item).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + type);
    }

    @Test
    public void openSettingsFromDrawer() {
        SignedIn.phoneUser(app, "65", "94234501", "Passw0rd!");
        HomeActivity home = home();
        menu(home).requireView().findViewById(R.id.img_avatar).performClick();
        Intent i = started(home, SettingsActivity.class);
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, i).setup().get();
        settle();
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof AccountSettingsFragment);
        waitFor(() -> SignedIn.shows(s, s.getString(R.string.non_verified_user)));
        // the gear opens the settings hub above the account settings
        menu(home).requireView().findViewById(R.id.btn_settings).performClick();
        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class, started(home, SettingsActivity.class)).setup().get();
        settle();
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof MainSettingFragment);
        hub.onBackPressed();
        settle();
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof AccountSettingsFragment);
    }

    @Test
    public void readTermsAndPolicies() {
        SignedIn.phoneUser(app, "65", "94234502", "Passw0rd!");
        HomeActivity home = home();
        tap(home, MenuFragment.MenuItemType.TERMCONDITION);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof TermsPoliciesFragment);
        home.findViewById(R.id.btn_privacy).performClick();
        Intent i = started(home, WebviewActivity.class);
        assertEquals("https://www.legal.example/en/privacy-policy/", i.getStringExtra("URL_EXTRA"));
        WebviewActivity w = Robolectric.buildActivity(WebviewActivity.class, i).setup().get();
        settle();
        WebView web = w.findViewById(R.id.web_view);
        assertEquals("https://www.legal.example/en/privacy-policy/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void signOutFromDrawer() {
        ExchangeApi api = SignedIn.phoneUser(app, "65", "94234503", "Passw0rd!");
        HomeActivity home = home();
        tap(home, MenuFragment.MenuItemType.LOGOUT);
        started(home, OnBoardActivity.class);
        assertTrue(home.isFinishing());
        assertEquals("", api.getLoginManager().getToken());
    }
}
