package gold.everest.android.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.ui.opentrade.OpenTradeTabActivity;
import gold.everest.android.ui.opentrade.buylimit.BuyMarketFragment;
import gold.everest.android.ui.opentrade.buylimit.SellMarketFragment;
import java.math.BigDecimal;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Pro market orders: OpenTradeTabActivity as the home buy/sell buttons open it, with Market picked in its
 * order-type spinner, the only way the code reaches the market forms. The activity itself disables that spinner,
 * so the pick goes through setSelection, as its drop-down's would.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketOrderTest {
    @Rule public AppRule app = new AppRule();

    private OpenTradeTabActivity openMarket(boolean buy) {
        OpenTradeTabActivity a = Trader.openTrade(app, buy);
        ((Spinner) a.findViewById(R.id.spinnerSelectMarket)).setSelection(0);
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static BigDecimal dec(String v) { return new BigDecimal(v); }

    @Test
    public void buyAtMarketByCash() {
        String user = Trader.signUp(app, "mbuyer@example.com");
        app.backend.credit(user, "SGD", "1000");
        OpenTradeTabActivity a = openMarket(true);
        View form = Trader.fragment(a, BuyMarketFragment.class).requireView();
        Trader.waitFor(() -> !Trader.texts(form).contains("Available: null"));
        Trader.type(form, R.id.edt_amount_buy_market, "210");
        // the cash amount is reformatted as money, and the EGT it buys at the ask (105) shown
        assertTrue(Trader.texts(form).containsAll(java.util.Arrays.asList("210.00", "2 EGT")));
        Trader.tap(form, R.id.btn_open_trade);
        Trader.waitFor(() -> Trader.dialogTexts().contains("View order"));
        assertTrue(Trader.dialogTexts().contains("Purchased 2 EGT: S$210"));
        // filled at once: 2 EGT for S$210, nothing left locked
        assertEquals(0, dec("790").compareTo(app.backend.balances(user).get("SGD")));
        assertEquals(0, dec("2").compareTo(app.backend.balances(user).get("EGT")));
        assertEquals(0, app.backend.lockedBalances(user).get("SGD").signum());
    }

    @Test
    public void sellAtMarketByQuantity() {
        String user = Trader.signUp(app, "mseller@example.com");
        app.backend.credit(user, "EGT", "10");
        OpenTradeTabActivity a = openMarket(false);
        View form = Trader.fragment(a, SellMarketFragment.class).requireView();
        Trader.waitFor(() -> Trader.texts(form).contains("Available: 10 EGT"));
        Trader.type(form, R.id.edt_egt, "3");
        Trader.tap(form, R.id.btn_open_trade);
        Trader.waitFor(() -> Trader.dialogTexts().contains("View order"));
        assertTrue(Trader.dialogTexts().stream().anyMatch(t -> t.startsWith("Sold 3 EGT: S$")));
        // filled at once at the bid (104.99)
        assertEquals(0, dec("7").compareTo(app.backend.balances(user).get("EGT")));
        assertEquals(0, dec("314.97").compareTo(app.backend.balances(user).get("SGD")));
        assertEquals(0, app.backend.lockedBalances(user).get("EGT").signum());
    }

    @Test
    public void marketOrderChecks() {
        String user = Trader.signUp(app, "mchecks@example.com");
        app.backend.credit(user, "SGD", "100");
        app.backend.credit(user, "EGT", "1");
        OpenTradeTabActivity a = openMarket(true);
        View buy = Trader.fragment(a, BuyMarketFragment.class).requireView();
        Trader.waitFor(() -> !Trader.texts(buy).contains("Available: null"));
        // an emptied amount is reformatted to 0.00, which the order's minimum refuses
        Trader.type(buy, R.id.edt_amount_buy_market, "");
        assertTrue(Trader.texts(buy).contains("0.00"));
        Trader.tap(buy, R.id.btn_open_trade);
        Trader.waitFor(() -> Trader.texts(a).contains("The quantity is less than the minimum"));
        // more than the cash: the deposit dialog, nothing sent
        Trader.type(buy, R.id.edt_amount_buy_market, "200");
        Trader.tap(buy, R.id.btn_open_trade);
        assertTrue(Trader.dialogTexts().containsAll(java.util.Arrays.asList("Insufficient cash balance available", "Deposit more funds")));
        Trader.text(Trader.dialogView(), "OK").performClick();
        // more EGT than held: the same dialog for EGT, its deposit button shown too
        View sell = Trader.fragment(a, SellMarketFragment.class).requireView();
        Trader.type(sell, R.id.edt_egt, "1.5");
        Trader.tap(sell, R.id.btn_open_trade);
        assertTrue(Trader.dialogTexts().containsAll(java.util.Arrays.asList("Insufficient EGT balance available", "Deposit more funds")));
        assertEquals(0, dec("100").compareTo(app.backend.balances(user).get("SGD")));
        assertEquals(0, dec("1").compareTo(app.backend.balances(user).get("EGT")));
        assertEquals(0, app.backend.lockedBalances(user).get("SGD").signum() + app.backend.lockedBalances(user).get("EGT").signum());
    }
}
