/*
 * Opens the signed-in home and taps the drawer's avatar and gear in MenuFragment. Each tap's
 * SettingsActivity intent is taken from the shadow's started queue and built to check which
 * settings fragment it shows first. Back from the hub must land on account settings.
 */
package gold.everest.android.settings;

import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.home.MenuFragment;
import gold.everest.android.ui.setting.SettingsActivity;
import gold.everest.android.ui.setting.fragment.AccountSettingsFragment;
import gold.everest.android.ui.setting.fragment.MainSettingFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The drawer's settings entries (MenuFragment in HomeActivity): account settings and the settings hub. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {
    @Rule public AppRule app = new AppRule();

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // Clears intents started while the home opened, so started only sees those caused by the
        // taps.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    private static MenuFragment menu(HomeActivity home) {
        return (MenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.menu_container);
    }

    /**
     * Pops started intents in order, skipping any without a component or for another class, and
     * returns the first one for target; skipped intents are lost, and AssertionError is thrown
     * when none match.
     */
    private static Intent started(HomeActivity home, Class<?> target) {
        Intent i;
        while ((i = shadowOf(home).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) return i;
        }
        throw new AssertionError("not started: " + target.getName());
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
        // A new account shows the not-verified label once its user info has loaded.
        waitFor(() -> SignedIn.shows(s, s.getString(R.string.non_verified_user)));
        // the gear opens the settings hub above the account settings
        menu(home).requireView().findViewById(R.id.btn_settings).performClick();
        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class, started(home, SettingsActivity.class)).setup().get();
        settle();
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof MainSettingFragment);
        // Back pops the hub and shows the account settings fragment beneath it in the same
        // activity.
        hub.onBackPressed();
        settle();
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof AccountSettingsFragment);
    }
}
