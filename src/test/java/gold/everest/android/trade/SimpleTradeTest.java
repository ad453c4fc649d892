/*
 * Checks simple-UI trades, where the order price is resolved from order-book depth rather than
 * typed. Each test builds OpenTradeTabActivitySimpleUI with IS_BUY_EXTRA and waits for the balance
 * and for the book levels in the TradeViewModel stored for the form's parent fragment. It then
 * enters a quantity, checks the resolved price against the best bid or ask, taps the trade button
 * and verifies the dialog and the backend balances.
 */
package gold.everest.android.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.ui.opentrade.OpenTradeTabActivitySimpleUI;
import gold.everest.android.ui.opentrade.buylimit.BuyLimitFragment;
import gold.everest.android.ui.opentrade.buylimit.SellLimitFragment;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;
import java.math.BigDecimal;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Simple-UI trades (OpenTradeTabActivitySimpleUI as the simple home's buy/sell buttons open it): the price comes from the order book. */
@RunWith(RobolectricTestRunner.class)
public class SimpleTradeTest {
    @Rule public AppRule app = new AppRule();

    /**
     * Builds and sets up the activity directly through Robolectric, with the boolean extra
     * choosing the buy or sell side.
     */
    private OpenTradeTabActivitySimpleUI open(boolean buy) {
        Intent intent = new Intent(app.app, OpenTradeTabActivitySimpleUI.class).putExtra("IS_BUY_EXTRA", buy);
        return Robolectric.buildActivity(OpenTradeTabActivitySimpleUI.class, intent).setup().get();
    }

    /**
     * Depth-first, pre-order search that returns the first EditText in the view tree, or null when
     * there is none. The buy form's input is found this way rather than by id.
     */
    private static EditText firstEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void simpleSellAtTheBestBid() {
        String user = Trader.signUp(app, "simplesell@example.com");
        app.backend.credit(user, "EGT", "5");
        OpenTradeTabActivitySimpleUI a = open(false);
        // Waits until some text on the screen reads "5", the EGT credited above.
        Trader.waitFor(() -> Trader.texts(a).contains("5"));
        SellLimitFragment sell = Trader.fragment(a, SellLimitFragment.class);
        View form = sell.requireView();
        // ViewModelProvider returns the instance stored for the parent fragment, so the test reads
        // the model that owner keeps.
        TradeViewModel vm = new androidx.lifecycle.ViewModelProvider(sell.requireParentFragment()).get(TradeViewModel.class);
        // The sell price is resolved from the filtered bid levels, so they must be loaded before
        // the quantity is typed.
        Trader.waitFor(() -> vm.getFilteredLimits().getValue() != null && !vm.getFilteredLimits().getValue().isEmpty());
        Trader.type(form, R.id.edt_egt, "2");
        // priced at a bid level deep enough for the amount, so it sells at once at the best bid
        assertTrue(new BigDecimal(vm.getEgtLimitPrice().getValue()).compareTo(new BigDecimal("104.99")) <= 0);
        Trader.tap(form, R.id.btn_open_trade);
        Trader.waitFor(() -> Trader.dialogTexts().contains("View order"));
        assertTrue(Trader.dialogTexts().contains("Sell order of 2.0000 EGT placed"));
        assertEquals(0, new BigDecimal("3").compareTo(app.backend.balances(user).get("EGT")));
        // 2 EGT sold at 104.99 bring 209.98 SGD, and 5 - 2 leaves 3 EGT.
        assertEquals(0, new BigDecimal("209.98").compareTo(app.backend.balances(user).get("SGD")));
    }

    @Test
    public void simpleBuyAtTheAsks() {
        String user = Trader.signUp(app, "simplebuy@example.com");
        app.backend.credit(user, "SGD", "1000");
        OpenTradeTabActivitySimpleUI a = open(true);
        Trader.waitFor(() -> Trader.texts(a).contains("Available: S$1,000"));
        BuyLimitFragment buy = Trader.fragment(a, BuyLimitFragment.class);
        View form = buy.requireView();
        TradeViewModel vm = new androidx.lifecycle.ViewModelProvider(buy.requireParentFragment()).get(TradeViewModel.class);
        Trader.waitFor(() -> vm.getEgtLimits().getValue() != null && !vm.getEgtLimits().getValue().isEmpty());
        firstEdit(form).setText("2");
        // The limit price reads "0" until it has been resolved from the ask levels for the typed
        // quantity.
        Trader.waitFor(() -> false == "0".equals(vm.getEgtLimitPrice().getValue()));
        assertTrue(new BigDecimal(vm.getEgtLimitPrice().getValue()).compareTo(new BigDecimal("105.00")) >= 0);
        // the estimate field shows the cost at that price
        String cost = "S$" + new BigDecimal(vm.getEgtLimitPrice().getValue()).multiply(new BigDecimal(2)).setScale(4);
        Trader.waitFor(() -> Trader.texts(a).contains(cost));
        Trader.tap(form, R.id.btn_open_trade);
        Trader.waitFor(() -> Trader.dialogTexts().contains("View order"));
        assertTrue(Trader.dialogTexts().contains("Buy order of 2.0000 EGT placed"));
        // filled at the best ask, 105.00
        assertEquals(0, new BigDecimal("2").compareTo(app.backend.balances(user).get("EGT")));
        // 2 EGT at 105.00 cost 210, leaving 790 of the 1000 SGD.
        assertEquals(0, new BigDecimal("790").compareTo(app.backend.balances(user).get("SGD")));
    }
}
