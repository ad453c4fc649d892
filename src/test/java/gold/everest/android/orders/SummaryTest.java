/*
 * End-to-end Robolectric tests of the Pro and simple summary screens against the fake backend in
 * AppRule. Each test signs a user up, credits SGD and places a BUY order for 2 through
 * ExchangeApi. It then opens a screen and reads its visible texts through the Trader helpers,
 * waiting for each text because the screen fills in after the backend answers. Screens that a tap
 * starts are read from the shadow's started-intent queue and built by hand, as Robolectric does
 * not launch them.
 */
package gold.everest.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.trade.Trader;
import gold.everest.android.ui.opentrade.OpenTradeTabActivity;
import gold.everest.android.ui.summary.CancelRemainingOrderActivity;
import gold.everest.android.ui.summary.SummaryActivity;
import gold.everest.android.ui.summary.SummarySimpleUIActivity;
import java.math.BigDecimal;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Pro summary (SummaryActivity as the home screen's trade-history button opens it). */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {
    @Rule public AppRule app = new AppRule();

    /**
     * Text of a buy order's row; the tests find the row by it.
     */
    private static final String BUY_ROW = "BuyGold";

    private SummaryActivity open(Intent intent) {
        return Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
    }

    @Test
    public void openOrderIsCancelledAndCashUnlocked() {
        String user = Trader.signUp(app, "orders@example.com");
        app.backend.credit(user, "SGD", "1000");
        ExchangeApi api = Trader.api(app);
        api.createOrder("BUY", 1, "2", "100", "egtsgd").blockingFirst();
        // A buy of 2 at 100 locks 2 × 100 = 200 SGD, and compareTo ignores the scale the backend
        // keeps.
        assertEquals(0, new BigDecimal("200").compareTo(app.backend.lockedBalances(user).get("SGD")));

        SummaryActivity summary = open(new Intent(app.app, SummaryActivity.class));
        View root = summary.getWindow().getDecorView();
        Trader.waitFor(() -> Trader.text(root, BUY_ROW) != null);
        // Tapping an open order opens the cancel screen instead of cancelling at once.
        Trader.text(root, BUY_ROW).performClick();
        Intent cancel = shadowOf(summary).getNextStartedActivity();
        assertEquals(CancelRemainingOrderActivity.class.getName(), cancel.getComponent().getClassName());

        CancelRemainingOrderActivity screen = Robolectric.buildActivity(CancelRemainingOrderActivity.class, cancel).setup().get();
        Trader.tap(screen.getWindow().getDecorView(), R.id.btn_cancel);
        // The cancel screen finishes only after the cancel has gone through, so the balances are
        // checked after this wait.
        Trader.waitFor(screen::isFinishing);
        assertEquals(0, app.backend.lockedBalances(user).get("SGD").signum());
        // Cancelling releases the whole 200: nothing stays locked and all 1000 is available again.
        assertEquals(0, new BigDecimal("1000").compareTo(app.backend.balances(user).get("SGD")));

        // the history tab now lists it as cancelled
        Trader.tap(root, R.id.btn_history);
        Trader.waitFor(() -> Trader.texts(root).contains("Cancelled"));
    }

    @Test
    public void historyShowsFillsAndPosition() {
        String user = Trader.signUp(app, "history@example.com");
        app.backend.credit(user, "SGD", "1000");
        Trader.api(app).createOrder("BUY", 1, "2", "110", "egtsgd").blockingFirst();
        // The extra opens the screen straight on the history tab.
        SummaryActivity summary = open(new Intent(app.app, SummaryActivity.class).putExtra("HISTORY_TAB_SELECTED", true));
        View root = summary.getWindow().getDecorView();
        Trader.waitFor(() -> Trader.text(root, BUY_ROW) != null);
        assertTrue(Trader.texts(root).contains("Filled"));
        // The row's fills are added after the current texts, so the count taken here is the offset
        // where they start.
        int before = Trader.texts(root).size();
        // the row opens with its fills: time, price, fee, quantity
        Trader.row(Trader.text(root, BUY_ROW)).performClick();
        Trader.waitFor(() -> Trader.texts(root).size() > before);
        List<String> t = Trader.texts(root);
        // This order at 110 is expected to fill at 105 with no fee, quantity 2.
        assertEquals("105", t.get(before + 1));
        assertEquals("0 SGD", t.get(before + 2));
        assertEquals("2", t.get(before + 3));
        // The fill time is expected as a full year-first date and time.
        assertTrue(t.get(before).matches("2\\d{3}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // the position card: EGT held, available, locked, and the cash left
        Trader.waitFor(() -> Trader.texts(root).contains("S$790.00"));
        // After a fill of 2 at 105 the card shows 2 EGT held, 2 available, 0 locked and 1000 - 210
        // = 790 cash.
        assertEquals(java.util.Arrays.asList("2", "2", "0", "S$790.00"), Trader.texts(root).subList(0, 4));
    }

    @Test
    public void simpleSummaryListsOrders() {
        String user = Trader.signUp(app, "simplesummary@example.com");
        app.backend.credit(user, "SGD", "1000");
        Trader.api(app).createOrder("BUY", 1, "2", "100", "egtsgd").blockingFirst();
        SummarySimpleUIActivity summary = Robolectric.buildActivity(SummarySimpleUIActivity.class,
                new Intent(app.app, SummarySimpleUIActivity.class)).setup().get();
        View root = summary.getWindow().getDecorView();
        Trader.waitFor(() -> Trader.texts(root).contains("ID: 1005"));
        // The open order shows as 0 of its quantity 2.
        assertTrue(Trader.texts(root).contains("0 / 2"));
        // the position card fills with its own answer
        Trader.waitFor(() -> Trader.texts(root).contains("S$800.00"));
        // No EGT is held yet, and the cash shown is 1000 less the 200 locked by the order.
        assertEquals(java.util.Arrays.asList("0", "0", "0", "S$800.00"), Trader.texts(root).subList(0, 4));
        // the history tab swaps the open-order cards for the simple history cards
        Trader.tap(root, R.id.btn_history);
        // the tab's end text shows at once; the history cards come with the answer
        Trader.waitFor(() -> Trader.texts(root).contains("End of history") && !Trader.texts(root).contains("Cancel order"));
        List<String> t = Trader.texts(root);
        // In a history card the amount sits right before the side text.
        assertEquals("2 EGT", t.get(t.indexOf("BUY") - 1));
    }

    @Test
    public void tradeButtonsOpenTheTradeScreen() {
        Trader.signUp(app, "buttons@example.com");
        SummaryActivity summary = open(new Intent(app.app, SummaryActivity.class));
        View root = summary.getWindow().getDecorView();
        Trader.tap(root, R.id.layout_btn_sell);
        Intent sell = shadowOf(summary).getNextStartedActivity();
        assertEquals(OpenTradeTabActivity.class.getName(), sell.getComponent().getClassName());
        // The default true makes the check fail if the extra is missing, not only if it is true.
        assertFalse(sell.getBooleanExtra("IS_BUY_EXTRA", true));
        Trader.tap(root, R.id.layout_btn_buy);
        // The buy button sends the same extra as true, and here the default is false.
        assertTrue(shadowOf(summary).getNextStartedActivity().getBooleanExtra("IS_BUY_EXTRA", false));
    }
}
