/*
 * Checks the lucky wheel opened from home: the spin's stop angle, the prize overlay, the points
 * balance and the spin badge. The test reads the slice the backend's config names, then works out
 * the expected angle from it with toDegrees and the prize from LUCKY, whose index is the slice
 * number. Afterwards it checks that the super wheel without a spin leaves the balance as it was.
 */
package gold.everest.android.rewards;

import static gold.everest.android.rewards.Home.assertAmount;
import static gold.everest.android.rewards.Home.text;
import static gold.everest.android.rewards.Home.texts;
import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.factory.network.LuckyWheelFragment;
import gold.everest.android.luckywheel.response.LuckyWheelConfigResponse;
import gold.everest.android.settings.SignedIn;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lucky wheel opened from home's wheel button: the spin, its stop angle, the prize, the badge. */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest {
    static final String PHONE = "91234567";
    /** The stand-in's lucky-wheel slices (points), as get_lucky_wheel_config sends them. */
    static final int[] LUCKY = {0, 5, 10, 20, 0, 50, 10, 100};
    @Rule public AppRule app = new AppRule();

    /**
     * RotateAnimation has no public getter for its end angle, so the private field is read by
     * reflection; the animation passed in must be a RotateAnimation.
     */
    static float toDegrees(Animation a) throws Exception {
        Field f = RotateAnimation.class.getDeclaredField("mToDegrees");
        f.setAccessible(true);
        return f.getFloat(a);
    }

    @Test
    public void spinLuckyWheel() throws Exception {
        ExchangeApi api = SignedIn.phoneUser(app, "+65", PHONE, "Passw0rd!");   // the day's first login: one lucky spin
        Home home = new Home();
        // Waits for both the one-spin badge and the cached config, because the expected slice
        // comes from that config.
        waitFor(() -> "1".equals(text(home.activity.getWindow().getDecorView(), R.id.textViewBadgeCount))
            && api.getPreferencesHelper().getLuckyWheelConfig() != null);
        LuckyWheelConfigResponse config = api.getPreferencesHelper().getLuckyWheelConfig();
        // The slice the backend will stop on; e.g. "2" gives slice 2, which is LUCKY[2] = 10
        // points.
        int slice = Integer.parseInt(config.getLoginVo().getWinRewardNum());

        assertEquals(View.VISIBLE, home.activity.findViewById(R.id.icon_luckyWheel_btn).getVisibility());   // the role grants the wheel
        home.activity.findViewById(R.id.icon_luckyWheel_btn).performClick();
        View root = home.fragment(LuckyWheelFragment.class).requireView();
        waitFor(() -> "Spins remaining: 1".equals(text(root, R.id.luckywheel_label_spin_remaining)));
        root.findViewById(R.id.spinwheel).performClick();
        // the slice's angle (45 degrees a slice) after two extra turns
        assertEquals(315f - slice * 45 - 22 + 720f, toDegrees(root.findViewById(R.id.spinningWheel).getAnimation()), 0.001f);
        // Polls until five real seconds have passed so the spin can end and its result show before
        // the overlay is read.
        long end = System.currentTimeMillis() + 5000;
        waitFor(() -> System.currentTimeMillis() > end);
        settle();
        int won = LUCKY[slice];
        // A zero-point slice shows the try-again text instead of a win.
        assertEquals(won > 0 ? "You have won" : "Please try again", text(root, R.id.spinningWheelOverlay_YouWin));
        assertEquals(won + " points", text(root, R.id.spinningWheelOverlayPoints));
        // 110 is the balance before the spin (100 for sign-up and 10 for the day's login), so
        // slice 2 gives "120".
        assertAmount(String.valueOf(110 + won), app.backend.balances(PHONE).get("GPS"));
        // The used spin must clear both the home badge and the fragment's counter.
        waitFor(() -> "0".equals(text(home.activity.getWindow().getDecorView(), R.id.textViewBadgeCount)));
        waitFor(() -> "Spins remaining: 0".equals(text(root, R.id.luckywheel_label_spin_remaining)));

        // the super wheel has no spin before a filled order: greyed, and a tap sends nothing
        root.findViewById(R.id.buttonSuper).performClick();
        assertEquals("Please try again\nnext time!", text(root, R.id.spinwheel));
        root.findViewById(R.id.spinwheel).performClick();
        settle();
        // An unchanged balance shows the tap on the greyed super wheel awarded nothing.
        assertAmount(String.valueOf(110 + won), app.backend.balances(PHONE).get("GPS"));
    }
}
