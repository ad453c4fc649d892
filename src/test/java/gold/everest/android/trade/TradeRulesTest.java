/*
 * Unit-tests TradeViewModel's arithmetic, the input checks of the trade fragments, and the
 * NumberUtil, DecimalUtil and price-formatting helpers. The view model comes from the app's
 * factory. Its derived LiveData is read through value, which attaches an observer and drains the
 * main looper so the derivation runs. Fragments are created with new and their validators are
 * called directly, without attaching them to an activity.
 */
package gold.everest.android.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import gold.everest.android.AppRule;
import gold.everest.android.order.detail.LimitItem;
import gold.everest.android.role.Quote;
import gold.everest.android.ui.opentrade.buylimit.BuyMarketFragment;
import gold.everest.android.ui.opentrade.buylimit.BuyLimitFragment;
import gold.everest.android.ui.opentrade.buylimit.SellLimitFragment;
import gold.everest.android.ui.opentrade.buylimit.SellMarketFragment;
import gold.everest.android.ui.opentrade.buylimit.TradeLimitFragment;
import gold.everest.android.ui.opentrade.buylimit.TradeLimitFragment2;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;
import gold.everest.android.util.DecimalUtil;
import gold.everest.android.util.NumberUtil;
import gold.everest.android.util.format.PriceFormattingKt;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The trade form's arithmetic (TradeViewModel), its input rules and the number formats it uses. */
@RunWith(RobolectricTestRunner.class)
public class TradeRulesTest {
    @Rule public AppRule app = new AppRule();

    private TradeViewModel model() {
        return Trader.factory(app).create(TradeViewModel.class);
    }

    /**
     * Derived LiveData only computes while it has an active observer, so a no-op forever observer
     * is attached and the main looper idled before reading. The observer stays attached, so later
     * setValue calls in the same test keep the value current.
     */
    private static <T> T value(LiveData<T> data) {
        data.observeForever(v -> {});
        ShadowLooper.idleMainLooper();
        return data.getValue();
    }

    private static Quote quote(String price) {
        Quote q = new Quote();
        q.setPrice(price);
        return q;
    }

    /**
     * Builds a book level with the given price and quantity. The third argument is kept non-null,
     * unlike the 104.8 level built by hand below.
     */
    private static LimitItem level(String price, float quantity) {
        return new LimitItem(0, price, "1", 0, quantity, false);
    }

    @Test
    public void stepsClampAtZeroAndAmountFollowsThePrice() {
        TradeViewModel vm = model();
        // Observed first so the amount recomputes when the price is set later.
        value(vm.getAmount());
        vm.getEgtLimitPrice().setValue("0.5");
        // 0.5 - 1 would be negative, so the price clamps to 0. From 3 the same step gives 2, and a
        // multiply step of 0.0001 then gives 2.0001.
        vm.dividePrice(1.0);
        assertEquals("0", vm.getEgtLimitPrice().getValue());
        vm.getEgtLimitPrice().setValue("3");
        vm.dividePrice(1.0);
        assertEquals("2", vm.getEgtLimitPrice().getValue());
        vm.multiplyPrice(0.0001);
        assertEquals("2.0001", vm.getEgtLimitPrice().getValue());

        // Grouping commas are accepted: 1,000.5 - 1 = 999.5. Text that is not a number resets to
        // 0.
        vm.getQuantity().setValue("1,000.5");
        vm.divideQuantity(1);
        assertEquals("999.5", vm.getQuantity().getValue());
        vm.getQuantity().setValue("abc");
        vm.divideQuantity(1);
        assertEquals("0", vm.getQuantity().getValue());

        // amount = quantity x limit price at 2 digits, recomputed only when the price changes
        vm.getQuantity().setValue("3");
        vm.getEgtLimitPrice().setValue("100.555");
        // 3 × 100.555 = 301.665, shown at two decimals as 301.66. Changing the quantity to 4
        // afterwards leaves it unchanged.
        assertEquals("301.66", vm.getAmount().getValue());
        vm.getQuantity().setValue("4");
        assertEquals("301.66", vm.getAmount().getValue());
    }

    @Test
    public void totalsFromTheQuote() {
        TradeViewModel vm = model();
        value(vm.getTotalAmount());
        value(vm.getPriceTotal());
        vm.getQuantity().setValue("250");
        // 250 gives 2.5, matching quantity ÷ 100.
        assertEquals("2.5", value(vm.getQuantityText()));
        vm.getSelectedQuote().setValue(quote("25"));
        vm.getPrice().setValue("100");
        // With quote 25, the results match price ÷ quote (100/25 = 4, 10/25 = 0.4), priceInput ×
        // quote (1.5 × 25 = 37.5000) and priceInput ÷ 100 (0.015).
        assertEquals("4", vm.getTotalAmount().getValue());
        vm.getPrice().setValue("10");
        assertEquals("0.4", vm.getTotalAmount().getValue());
        vm.getPriceInput().setValue("1.5");
        assertEquals("37.5000", vm.getPriceTotal().getValue());
        assertEquals("0.015", value(vm.getPriceText()));
    }

    @Test
    public void depthWalkPricesSimpleOrders() {
        TradeViewModel vm = model();
        vm.getSelectedQuote().setValue(quote("105"));
        // bids: the first level deeper than the order wins, empty or null levels are skipped
        vm.getFilteredLimits().setValue(new ArrayList<>(Arrays.asList(
                level("104.9", 1f), new LimitItem(1, "104.8", null, 0, 50f, false), level("104.7", 5f), level("104.6", 20f))));
        // For an order of 2, 104.9 holds only 1 and 104.8 is skipped, so 104.7 with 5 wins. An
        // order of 5 needs more than 5, giving 104.6. 100 exceeds every level, so the last, 104.6,
        // is used and also left in egtLimitPrice.
        assertEquals("104.7", vm.resolveLimitPrice(2f));
        assertEquals("104.6", vm.resolveLimitPrice(5f));
        assertEquals("104.6", vm.resolveLimitPrice(100f));
        assertEquals("104.6", vm.getEgtLimitPrice().getValue());
        // asks: the last level deeper than the order wins; no levels at all keeps the quote
        vm.getEgtLimits().setValue(Arrays.asList(level("105.3", 20f), level("105.2", 8f), level("105.1", 0f), level("105.0", 3f)));
        // For 4, both 105.3 and 105.2 hold more, and the later of them, 105.2, wins. For 50 no
        // level holds more, so the last, 105.0, is used. An empty list falls back to the quote,
        // 105.
        assertEquals("105.2", vm.resolvePrice(4f));
        assertEquals("105.0", vm.resolvePrice(50f));
        vm.getEgtLimits().setValue(new ArrayList<>());
        assertEquals("105", vm.resolvePrice(1f));
    }

    @Test
    public void formsAcceptOrReformatInput() {
        TradeLimitFragment form = new TradeLimitFragment();
        // These cases pin the current acceptance: a trailing separator is accepted and an empty
        // string refused, while the unit rule turns on the integer part, so 10.5 passes but 12.5
        // fails.
        assertTrue(form.isValidPrice("1234.5"));
        assertFalse(form.isValidPrice("12345.5"));
        assertTrue(form.isValidPrice("12."));
        assertTrue(form.isValidPrice("99999"));
        assertFalse(form.isValidPrice(""));
        assertTrue(form.isValidUnit("0.5"));
        assertTrue(form.isValidUnit("10.5"));
        assertTrue(form.isValidUnit("100.5"));
        assertFalse(form.isValidUnit("12.5"));
        assertFalse(form.isValidUnit("5"));
        assertTrue(form.isValidUnit("5."));
        // the sell form's copy of the same rules
        TradeLimitFragment2 sell = new TradeLimitFragment2();
        for (String v : new String[]{"1234.5", "12345.5", "12.", "99999", "", "0.5", "10.5", "100.5", "12.5", "5", "5.", ".5"}) {
            // The empty string is left out; for every other input the sell form must give the same
            // answer as the buy form.
            if (!v.isEmpty()) assertEquals(v, form.isValidPrice(v), sell.isPriceInputValid(v));
            if (!v.isEmpty()) assertEquals(v, form.isValidUnit(v), sell.isQuantityInputValid(v));
        }
        // market buy by cash: the integer part decides, like the limit unit field
        BuyMarketFragment buy = new BuyMarketFragment();
        assertTrue(buy.isValidAmount("12."));
        assertTrue(buy.isValidAmount("0.5"));
        assertTrue(buy.isValidAmount("120.5"));
        assertFalse(buy.isValidAmount("12.5"));
        assertFalse(buy.isValidAmount("5"));
        // market sell by quantity: the fraction decides
        SellMarketFragment market = new SellMarketFragment();
        // 1.05 and 1.10 pass while 1.12 fails, so the fraction decides. An integer with no
        // separator, 12, is refused.
        assertTrue(market.isValidQuantity("1.05"));
        assertTrue(market.isValidQuantity("1.10"));
        assertFalse(market.isValidQuantity("1.12"));
        assertFalse(market.isValidQuantity("12"));
        // simple sell amount
        SellLimitFragment simple = new SellLimitFragment();
        assertTrue(simple.isValidDecimalInput("0.25"));
        assertTrue(simple.isValidDecimalInput("3."));
        assertFalse(simple.isValidDecimalInput("3.25"));
        assertFalse(simple.isValidDecimalInput("3"));
        // an amount that begins with the separator is reformatted, on the sell and the buy form
        assertFalse(simple.isValidDecimalInput(".5"));
        assertFalse(new BuyLimitFragment().isValidDecimalInput(".5"));
    }

    @Test
    public void numberFormats() {
        assertEquals("1,234.5000", NumberUtil.formatAmount("1234.5"));
        // Digits past the fourth decimal are dropped, not rounded up: 0.123456 gives 0.1234.
        // formatMoney instead rounds 1,234.5678 up to 1,234.57.
        assertEquals("0.1234", NumberUtil.formatAmount("0.123456"));
        assertEquals("1,234.57", NumberUtil.formatMoney("1,234.5678"));
        assertEquals("5.00", NumberUtil.formatMoney("5"));
        assertEquals("1,234.5678", NumberUtil.formatFraction("1234.56789", 6));
        assertEquals("2.5", NumberUtil.formatFourDigits("2.50"));
        // Unparseable input falls back rather than throwing: NaN gives 0.00, abc gives an empty
        // string or -1 when compared, -- gives 0.0000, and null gives 0.0.
        assertEquals("0.00", NumberUtil.formatMoney("NaN"));
        // 10 ÷ 3 at scale 2 is 3.33.
        assertEquals("3.33", NumberUtil.divideWithScale("10", "3", 2).toPlainString());
        assertEquals(-1, NumberUtil.compareNumbers("abc", "1"));
        assertEquals("", NumberUtil.formatAmount("abc"));
        assertEquals("-1.23", DecimalUtil.Companion.formatScale("-1.239", 2));
        assertEquals("0.0000", DecimalUtil.Companion.formatScale("--", 4));
        assertEquals("1234.5", PriceFormattingKt.removeCommas("1,234.5"));
        assertEquals("0.0", PriceFormattingKt.removeCommas(null));
    }
}
