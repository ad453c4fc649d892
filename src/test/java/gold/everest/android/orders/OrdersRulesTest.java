/*
 * Robolectric checks of three pieces of summary logic that need no backend: the position card's
 * formatting in PositionViewModel, the TrendIconKt binder, and SummaryViewModel's paging state.
 * The card test hands one Quote to the card and then changes its price, expecting the growth and
 * profit texts to follow. Each step builds on the card's earlier settings, so the order of the
 * setters matters.
 */
package gold.everest.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.order.detail.EntrustBean;
import gold.everest.android.order.detail.OrderItem;
import gold.everest.android.position.UserPositionInfo;
import gold.everest.android.role.Quote;
import gold.everest.android.trade.Trader;
import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.ui.summary.SummaryViewModel;
import gold.everest.android.ui.summary.cells.TrendIconKt;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The position card's profit/loss and average-price arithmetic, the trend icon and the summary list's paging. */
@RunWith(RobolectricTestRunner.class)
public class OrdersRulesTest {
    @Rule public AppRule app = new AppRule();

    @Test
    public void positionCardArithmetic() {
        PositionViewModel card = new PositionViewModel();
        Quote tick = new Quote();
        tick.setPrice("110");
        card.setTick(tick);
        card.setTotalBalanceCoin("2.5");
        // 2.5 coins at a tick price of 110 give 275, shown with the S$ prefix and two decimals.
        assertEquals("S$275.00", card.getFormattedTotalBalance());
        card.setTotalBalanceCoin("abc");
        // A balance that does not parse is expected to count as zero rather than throw.
        assertEquals("S$0.00", card.getFormattedTotalBalance());

        card.setPosAvgPrice("0.0");
        assertEquals("-", card.getFormattedPosAvgPrice());
        assertTrue(card.isPosAvgPriceZero());
        card.setPosAvgPrice("100.5");
        // A non-zero price keeps its own digits, with no padding to two decimals.
        assertEquals("S$100.5", card.getFormattedPosAvgPrice());
        card.setPosAvgPrice("n/a");
        assertEquals("-", card.getFormattedPosAvgPrice());

        // growth is the change from the average entry price, in percent at 2 digits
        card.setUserPositionInfo(new UserPositionInfo(0.0, 2.0, 100.0, 2.0));
        // With the tick at 110 and an entry price of 100, growth is (110 - 100) / 100 = 10
        // percent, printed without trailing zeros.
        assertEquals("10", card.getFormattedGrowth());
        tick.setPrice("87.655");
        // (87.655 - 100) / 100 is -12.345 percent, expected as -12.34, so the last digit is not
        // rounded away from zero.
        assertEquals("-12.34", card.getFormattedGrowth());
        // profit = fractional change x coins held; "-" holdings count as none
        tick.setPrice("110");
        card.setTotalBalanceCoin("2");
        // The tick is back at 110, a change of 0.1; times 2 coins that is 0.2, shown without
        // padding.
        assertEquals("S$0.2", card.getPosProfitText());
        card.setTotalBalanceCoin("-");
        assertEquals("S$0", card.getPosProfitText());

        assertTrue(card.isNotNegative(""));
        // Grouping commas must not make the text count as negative, and the empty string also
        // counts as not negative.
        assertTrue(card.isNotNegative("1,234.50"));
        assertTrue(card.isNotNegative("0"));
        assertFalse(card.isNotNegative("-0.01"));
    }

    @Test
    public void trendIconMarksUpDownAndKeepsIconWhenEmpty() {
        ImageView icon = new ImageView(app.app);
        TrendIconKt.bindTrendIcon(icon, "0");
        // Zero counts as an upward move and gets the green polygon icon.
        assertEquals(R.drawable.ic_polygon_bluish_green, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TrendIconKt.bindTrendIcon(icon, "-1.5");
        assertEquals(R.drawable.ic_down, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TrendIconKt.bindTrendIcon(icon, "");
        // An empty value leaves the drawable from the call before, here the down icon.
        assertEquals(R.drawable.ic_down, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TrendIconKt.bindTrendIcon(icon, "2.25");
        assertEquals(R.drawable.ic_polygon_bluish_green, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pagingAdvancesUntilAnEmptyPage() {
        SummaryViewModel vm = Trader.factory(app).create(SummaryViewModel.class);
        // The callback is a no-op Kotlin lambda, so only the reset of the request state is
        // checked.
        vm.resetAndRun(() -> kotlin.Unit.INSTANCE);
        SummaryViewModel.RequestSummaryList state = vm.getRequestState();
        assertEquals(1, state.getPage());
        assertEquals(10, state.getPageSize());
        assertTrue(state.isFirstLoad());
        ArrayList<OrderItem> one = new ArrayList<>(Collections.singletonList(new OrderItem()));
        vm.applyOrderPage(new EntrustBean("0", 1, "0", "", "", one, "", 2, "egtsgd", 4));
        assertEquals(2, vm.getRequestState().getPage());
        assertFalse(vm.getRequestState().isFirstLoad());
        // A page holding one order moves to page 2, clears the first load and allows another
        // request.
        assertTrue(vm.getRequestState().getCanLoadMore());
        vm.applyHistoryPage(new EntrustBean("0", 1, "0", "", "", new ArrayList<>(), "", 2, "egtsgd", 4));
        assertEquals(3, vm.getRequestState().getPage());
        // An empty page from the history path still advances the page but stops further loading.
        assertFalse(vm.getRequestState().getCanLoadMore());
        vm.applyOrderPage(null);
        assertFalse(vm.getRequestState().getCanLoadMore());
        // a reload starts again from page 1
        vm.resetAndRun(() -> kotlin.Unit.INSTANCE);
        assertEquals(1, vm.getRequestState().getPage());
    }
}
