/*
 * Opens rewards home from the drawer for a new user and checks the points, the latest reward and
 * the catalogue. It then follows the earn-by-category list, the points history and the help link.
 * Each page is reached through the intent the tap started and checked by its visible texts, with
 * dates compared against today in the device locale.
 */
package gold.everest.android.rewards;

import static gold.everest.android.rewards.Home.next;
import static gold.everest.android.rewards.Home.text;
import static gold.everest.android.rewards.Home.texts;
import static gold.everest.android.rewards.Home.waitShows;
import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.rewards.PointRewardHistoryActivity;
import gold.everest.android.ui.rewards.RewardsFragment;
import gold.everest.android.ui.rewards.RewardsHistoryListByTypeActivity;
import gold.everest.android.ui.setting.WebviewActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rewards home from the drawer: points, latest reward, earn categories, catalogue, and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    static final String PHONE = "91234567";
    @Rule public AppRule app = new AppRule();

    @Test
    public void rewardsHomeShowsPointsAndOpensHistories() {
        SignedIn.phoneUser(app, "+65", PHONE, "Passw0rd!");   // sign-up earns 100 points, the day's first login 10
        Home home = new Home();
        home.tapMenu("Rewards");
        RewardsFragment rewards = home.fragment(RewardsFragment.class);
        View root = rewards.requireView();
        // Waits for both the catalogue item and the latest reward line so the points value read
        // next has loaded.
        waitShows(root, "EGT Gold Subscription");
        waitShows(root, "- 10 points (Daily login)");
        // 110 is the 100 sign-up points plus the 10 for the day's first login.
        assertEquals("110", text(root, R.id.tv_gold_value));
        assertTrue(texts(root).contains("0 Points"));

        // points by category: the first earn cell is the login rewards
        RecyclerView earn = root.findViewById(R.id.list_reward_earn);
        earn.getChildAt(0).performClick();
        // peek leaves the intent queued, so next can still start the activity from it after its
        // extra is checked.
        Intent byType = shadowOf(home.activity).peekNextStartedActivity();
        assertEquals("login", byType.getStringExtra("REWARD_TYPE"));
        RewardsHistoryListByTypeActivity list = next(home.activity, RewardsHistoryListByTypeActivity.class);
        // More than one child means rows have come in, not just the footer.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.list_history)).getChildCount() > 1);
        settle();
        java.util.List<String> rows = texts(list.getWindow().getDecorView());
        assertTrue(rows.containsAll(java.util.Arrays.asList("Daily login", "10", "End of history")));
        // earned today, expiring a year on
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault()).format(new java.util.Date());
        // "364d 23:" is the countdown a little under 365 days from now; the row list is the
        // failure message so a mismatch shows what was on screen.
        assertTrue(rows.toString(), rows.stream().anyMatch(x -> x.startsWith(today)) && rows.stream().anyMatch(x -> x.startsWith("364d 23:")));

        // points history and IEO history tabs
        root.findViewById(R.id.pointsHistory).performClick();
        PointRewardHistoryActivity history = next(home.activity, PointRewardHistoryActivity.class);
        View tabs = history.getWindow().getDecorView();
        waitFor(() -> texts(tabs).contains("Register"));
        // newest first: the day's login (10), then the sign-up (100)
        java.util.List<String> t = texts(tabs);
        // indexOf checks the order: the login row must come before the sign-up row.
        assertTrue(t.toString(), t.indexOf("Daily login") < t.indexOf("Register") && t.containsAll(java.util.Arrays.asList("Point reward history", "IEO history", "10", "100")));
        assertTrue(t.toString(), t.stream().anyMatch(x -> x.startsWith(today)));

        // the reward-points help
        root.findViewById(R.id.icon_unit_guide).performClick();
        Intent help = shadowOf(home.activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://help.sample-app.example/en/introduction-to-reward-points", help.getStringExtra("URL_EXTRA"));
    }
}
