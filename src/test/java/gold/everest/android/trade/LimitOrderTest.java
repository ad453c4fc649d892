/*
 * Checks the Pro trade screen's limit orders end to end against the backend that AppRule provides.
 * Each test signs a user up, credits balances, opens OpenTradeTabActivity on the buy or sell side
 * and waits in ready for the form. It then types price and quantity, taps the trade button and
 * checks the confirmation dialog, the backend's free and locked balances and the activity started
 * next. The last test covers refusals that leave nothing locked.
 */
package gold.everest.android.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.opentrade.OpenTradeTabActivity;
import gold.everest.android.ui.opentrade.buylimit.TradeLimitFragment;
import gold.everest.android.ui.opentrade.buylimit.TradeLimitFragment2;
import gold.everest.android.ui.summary.SummaryActivity;
import java.math.BigDecimal;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pro limit orders: OpenTradeTabActivity as the home buy/sell buttons open it. */
@RunWith(RobolectricTestRunner.class)
public class LimitOrderTest {
    @Rule public AppRule app = new AppRule();

    /** The form once the ticker has pre-filled its price and the balances have loaded. */
    private View ready(OpenTradeTabActivity a, Class<? extends androidx.fragment.app.Fragment> type) {
        View form = Trader.fragment(a, type).requireView();
        EditText price = form.findViewById(R.id.edt_price_per_egt);
        Trader.waitFor(() -> price.getText().length() > 0 && !price.getText().toString().equals("0")
                && !Trader.texts(form).contains("Available: null") && !Trader.texts(form).contains("Available: null EGT"));
        return form;
    }

    /**
     * Amounts are compared with compareTo, not equals, because BigDecimal.equals also compares
     * scale, so 800 and 800.00 would differ.
     */
    private static BigDecimal dec(String v) { return new BigDecimal(v); }

    @Test
    public void buyLimitOrderLocksCash() {
        String user = Trader.signUp(app, "buyer@example.com");
        app.backend.credit(user, "SGD", "1000");
        OpenTradeTabActivity a = Trader.openTrade(app, true);
        View form = ready(a, TradeLimitFragment.class);
        // The price the form pre-fills, checked before the test overwrites it.
        assertEquals("105", ((EditText) form.findViewById(R.id.edt_price_per_egt)).getText().toString());
        Trader.type(form, R.id.edt_price_per_egt, "100");
        Trader.type(form, R.id.edt_unit_egt_limit, "2");
        // Quantity 2 at price 100 gives the shown total of SGD 200.00.
        assertTrue(Trader.texts(form).contains("SGD 200.00"));
        Trader.tap(form, R.id.btn_open_trade);
        Trader.waitFor(() -> Trader.dialogTexts().contains("View order"));
        assertTrue(Trader.dialogTexts().contains("Buy order of 2 EGT placed at S$100.0000"));
        // The 200 SGD the order costs moves out of the 1000 credited: 800 stay free and 200 are
        // locked.
        assertEquals(0, dec("800").compareTo(app.backend.balances(user).get("SGD")));
        assertEquals(0, dec("200").compareTo(app.backend.lockedBalances(user).get("SGD")));
        Trader.text(Trader.dialogView(), "View order").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), next.getComponent().getClassName());
        // With a default of true, this passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("HISTORY_TAB_SELECTED", true));
        assertTrue(a.isFinishing());
    }

    @Test
    public void sellLimitOrderLocksGold() {
        String user = Trader.signUp(app, "seller@example.com");
        app.backend.credit(user, "EGT", "10");
        OpenTradeTabActivity a = Trader.openTrade(app, false);
        View form = ready(a, TradeLimitFragment2.class);
        assertTrue(Trader.texts(form).contains("Available: 10 EGT"));
        Trader.type(form, R.id.edt_price_per_egt, "120");
        Trader.type(form, R.id.edt_unit_egt_limit, "3");
        Trader.tap(form, R.id.btn_open_trade);
        Trader.waitFor(() -> Trader.dialogTexts().contains("View order"));
        assertTrue(Trader.dialogTexts().contains("Sell order of 3 EGT placed at S$120.0000"));
        // Selling 3 of the 10 EGT credited leaves 7 free and locks 3.
        assertEquals(0, dec("7").compareTo(app.backend.balances(user).get("EGT")));
        assertEquals(0, dec("3").compareTo(app.backend.lockedBalances(user).get("EGT")));
    }

    @Test
    public void limitOrderChecks() {
        String user = Trader.signUp(app, "checks@example.com");
        app.backend.credit(user, "SGD", "100");
        app.backend.credit(user, "EGT", "1");
        OpenTradeTabActivity a = Trader.openTrade(app, true);
        View buy = ready(a, TradeLimitFragment.class);
        // no quantity: the code's own minimum message, nothing sent
        Trader.tap(buy, R.id.btn_open_trade);
        assertTrue(Trader.texts(a).contains("The quantity is less than the minimum"));
        // more than the cash: the deposit dialog, whose first button opens the funds screen
        Trader.type(buy, R.id.edt_unit_egt_limit, "2");
        Trader.tap(buy, R.id.btn_open_trade);
        assertTrue(Trader.dialogTexts().contains("Insufficient cash balance available"));
        Trader.text(Trader.dialogView(), "Deposit more funds").performClick();
        Intent funds = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), funds.getComponent().getClassName());
        // With a default of false, this passes only if the extra is present and true.
        assertTrue(funds.getBooleanExtra("VIEW_FUNDS_EXTRA", false));
        assertTrue(a.isFinishing());

        // A second activity is opened because the first is finishing after the deposit button.
        OpenTradeTabActivity b = Trader.openTrade(app, false);
        View sell = ready(b, TradeLimitFragment2.class);
        // 1.5 EGT is more than the 1 EGT credited.
        Trader.type(sell, R.id.edt_unit_egt_limit, "1.5");
        Trader.tap(sell, R.id.btn_open_trade);
        assertTrue(Trader.dialogTexts().contains("Insufficient EGT balance available"));
        assertFalse(Trader.dialogTexts().contains("Deposit more funds"));
        // Both locked balances stay at zero, so neither refused order locked anything.
        assertEquals(0, app.backend.lockedBalances(user).get("SGD").signum());
        assertEquals(0, app.backend.lockedBalances(user).get("EGT").signum());
    }
}
