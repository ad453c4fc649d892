package gold.everest.android.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Pro market orders: the order-type spinner's "Market" entry swaps the limit forms for the market ones. */
@RunWith(RobolectricTestRunner.class)
public class MarketOrderTest {
    @Rule public AppRule app = new AppRule();

    private OpenTradeTabActivity openMarket(boolean buy) {
        Intent intent = new Intent(app.app, OpenTradeTabActivity.class).putExtra("IS_BUY_EXTRA", buy);
        OpenTradeTabActivity a = Robolectric.buildActivity(OpenTradeTabActivity.class, intent).setup().get();
        Spinner type = a.findViewById(R.id.spinnerSelectMarket);
        assertEquals("Market", type.getAdapter().getItem(0));
        type.setSelection(0);
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void buyAtMarketByCash() {
        String user = Trader.signUp(app, "marketbuy@example.com");
        app.backend.credit(user, "SGD", "500");
        OpenTradeTabActivity a = openMarket(true);
        View form = Trader.fragment(a, BuyMarketFragment.class).requireView();
        Trader.waitFor(() -> Trader.texts(form).toString().contains("500"));
        System.out.println("market buy " + Trader.texts(form));
        Trader.type(form, R.id.edt_amount_buy_market, "210");
        Trader.tap(form, R.id.btn_open_trade);
        Trader.waitFor(() -> Trader.dialogTexts().contains("View order"));
        System.out.println("dialog " + Trader.dialogTexts());
        assertEquals(0, new BigDecimal("2").compareTo(app.backend.balances(user).get("EGT")));
        assertEquals(0, new BigDecimal("290").compareTo(app.backend.balances(user).get("SGD")));
    }

    @Test
    public void sellAtMarketByQuantity() {
        String user = Trader.signUp(app, "marketsell@example.com");
        app.backend.credit(user, "EGT", "4");
        OpenTradeTabActivity a = openMarket(false);
        View form = Trader.fragment(a, SellMarketFragment.class).requireView();
        Trader.waitFor(() -> Trader.texts(form).toString().contains("4"));
        System.out.println("market sell " + Trader.texts(form));
        Trader.type(form, R.id.edt_egt, "1.5");
        Trader.tap(form, R.id.btn_open_trade);
        Trader.waitFor(() -> Trader.dialogTexts().contains("View order"));
        System.out.println("dialog " + Trader.dialogTexts());
        assertEquals(0, new BigDecimal("2.5").compareTo(app.backend.balances(user).get("EGT")));
        assertEquals(0, new BigDecimal("157.49").compareTo(app.backend.balances(user).get("SGD")));
    }
}
