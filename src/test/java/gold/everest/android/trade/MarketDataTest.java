/*
 * Checks the Pro trade screen's order book and market history as they fill from the live feed.
 * Tests place orders through Trader.api, open OpenTradeTabActivity and wait until the RecyclerView
 * adapters report the expected row count. They then read the fragment's flattened text list, where
 * every row adds a fixed number of strings, so positions are found relative to a known price. The
 * last test builds both trade screens and checks that the backend's open-socket count falls back
 * to zero after each is destroyed.
 */
package gold.everest.android.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.opentrade.OpenTradeTabActivity;
import gold.everest.android.ui.opentrade.OpenTradeTabActivitySimpleUI;
import gold.everest.android.ui.opentrade.buylimit.MarketHistoryFragment;
import gold.everest.android.ui.opentrade.buylimit.OrderBookFragment;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The order book and market history sheet of the Pro trade screen, live from the socket. */
@RunWith(RobolectricTestRunner.class)
public class MarketDataTest {
    @Rule public AppRule app = new AppRule();

    /**
     * Item count of the RecyclerView with the given id. The list must already have an adapter,
     * since RecyclerView.getAdapter returns null otherwise.
     */
    private static int rows(View book, int list) {
        return ((RecyclerView) book.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void orderBookShowsDepthAndExpands() {
        String user = Trader.signUp(app, "book@example.com");
        app.backend.credit(user, "SGD", "1000");
        // Places a 1.5 EGT buy at 104.98, one of the bid levels whose sums are checked below.
        Trader.api(app).createOrder("BUY", 1, "1.5", "104.98", "egtsgd").blockingFirst();
        OpenTradeTabActivity a = Trader.openTrade(app, true);
        View book = Trader.fragment(a, OrderBookFragment.class).requireView();
        Trader.waitFor(() -> rows(book, R.id.list_order_book_sell) == 3 && rows(book, R.id.list_order_book_buy) == 3);
        // collapsed: the three lowest asks above the three best bids, each row sum, amount, price
        List<String> t = Trader.texts(book);
        // Index of the top ask's price. With three strings per row, the price k rows lower sits at
        // top + 3k, its amount one before it and its sum two before.
        int top = t.indexOf("105.02");
        assertTrue(top > 0);
        String[] prices = {"105.02", "105.01", "105.00", "104.99", "104.98", "104.97"};
        for (int i = 0; i < prices.length; i++) assertEquals(prices[i], t.get(top + 3 * i));
        // the sum column adds up from the best price outwards: lowest ask = its own amount, second bid = first + second
        assertEquals(t.get(top + 6 - 2), t.get(top + 6 - 1));
        // Rows at top+9 (104.99) and top+12 (104.98): the sum of the first plus the amount of the
        // second must equal the sum of the second.
        assertEquals(0, new BigDecimal(t.get(top + 9 - 2)).add(new BigDecimal(t.get(top + 12 - 1)))
                .compareTo(new BigDecimal(t.get(top + 12 - 2))));
        assertTrue(t.get(top + 12 - 2).matches("\\d+\\.\\d{4}"));
        // the sheet expanded: ten levels a side
        BottomSheetBehavior.from(a.findViewById(R.id.bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        Trader.waitFor(() -> rows(book, R.id.list_order_book_sell) == 10 && rows(book, R.id.list_order_book_buy) == 10);
        List<String> all = Trader.texts(book);
        // The row above 105.08 is 105.09, so the ten asks run from 105.00 to 105.09, and ten bids
        // down from 104.99 reach 104.90.
        assertEquals("105.09", all.get(all.indexOf("105.08") - 3));
        assertTrue(all.contains("104.90"));
    }

    @Test
    public void marketHistoryShowsTrades() {
        String user = Trader.signUp(app, "tape@example.com");
        app.backend.credit(user, "SGD", "1000");
        // A buy limit of 110 is above the lowest ask, so it trades at once and the tape records
        // the fill at 105.00.
        Trader.api(app).createOrder("BUY", 1, "1.5", "110", "egtsgd").blockingFirst();
        OpenTradeTabActivity a = Trader.openTrade(app, true);
        View tape = Trader.fragment(a, MarketHistoryFragment.class).requireView();
        Trader.waitFor(() -> rows(tape, R.id.list_market_history) == 1);
        // a live trade goes on top: price, quantity, time of day
        Trader.api(app).createOrder("BUY", 1, "0.25", "110", "egtsgd").blockingFirst();
        Trader.waitFor(() -> rows(tape, R.id.list_market_history) == 2);
        List<String> t = Trader.texts(tape);
        // Each row reads price, quantity, time, so the price is one before the quantity and the
        // time one after. The older 1.5 trade follows, with its quantity at first + 3.
        int first = t.indexOf("0.2500");
        assertEquals("105.00", t.get(first - 1));
        assertTrue(t.get(first + 1).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("1.5000", t.get(first + 3));
        // the list keeps the 20 newest
        for (int i = 0; i < 19; i++) Trader.api(app).createOrder("BUY", 1, "0.01", "110", "egtsgd").blockingFirst();
        Trader.api(app).createOrder("BUY", 1, "0.03", "110", "egtsgd").blockingFirst();
        Trader.waitFor(() -> Trader.texts(tape).contains("0.0300"));
        assertEquals(20, rows(tape, R.id.list_market_history));
        // The first 105.00 in the text list is the top row, whose quantity must be the 0.03 trade
        // placed last.
        assertEquals("0.0300", Trader.texts(tape).get(Trader.texts(tape).indexOf("105.00") + 1));
    }

    /** Leaving a trade screen, Pro or simple, closes every socket that it opened. */
    @Test
    public void leavingTradeScreensClosesTheirSockets() {
        Trader.signUp(app, "socks@example.com");
        for (Class<? extends Activity> screen : Arrays.asList(OpenTradeTabActivity.class, OpenTradeTabActivitySimpleUI.class)) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, new Intent(app.app, screen).putExtra("IS_BUY_EXTRA", true)).setup();
            // After setup, the test waits until the backend counts at least one open socket for
            // this screen.
            Trader.waitFor(() -> app.backend.openSockets() > 0);
            SignedIn.settle();
            // The activity is paused, stopped and destroyed in lifecycle order. The count must
            // reach zero before the next screen is tried.
            c.pause().stop().destroy();
            Trader.waitFor(() -> app.backend.openSockets() == 0);
        }
    }
}
