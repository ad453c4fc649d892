/*
 * Checks the deposit and withdrawal history screens against records made through the API after
 * signing in with FundsTest's helpers. Records are created first. Then the funds screen is opened,
 * and the tab's history button leads to the list, whose SimpleRecyclerView cells are counted by
 * type after each wait. The last test builds DepositHistory values directly to check the status
 * text and amount formatting.
 */
package gold.everest.android.funds;

import static gold.everest.android.funds.FundsTest.PHONE;
import static gold.everest.android.funds.FundsTest.assertShows;
import static gold.everest.android.funds.FundsTest.waitShows;
import static gold.everest.android.funds.FundsTest.settle;
import static gold.everest.android.settings.SignedIn.shows;
import static gold.everest.android.funds.FundsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.bank.model.DepositHistory;
import gold.everest.android.bank.model.DepositRequest;
import gold.everest.android.bank.model.WithdrawalRequest;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.common.endoflist.EndOfListCell;
import gold.everest.android.ui.funds.DepositFragment;
import gold.everest.android.ui.funds.DepositHistoryListActivity;
import gold.everest.android.ui.funds.FundMainFragment;
import gold.everest.android.ui.funds.WithdrawalFragment;
import gold.everest.android.ui.funds.WithdrawalHistoryListActivity;
import gold.everest.android.ui.funds.tabs.DepositHistoryAdapter;
import gold.everest.android.ui.funds.tabs.WithdrawalHistoryAdapter;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deposit and withdrawal history: pages of 20, load-more, one end-of-list cell, the rows' text. */
@RunWith(RobolectricTestRunner.class)
public class FundsHistoryTest {
    @Rule public AppRule app = new AppRule();

    /**
     * Lays out the decor view at 1080x1920, so the list creates row views before texts are
     * checked.
     */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Counting by class tells data rows from the end-of-list cell, whatever their positions.
     */
    static long count(List<SimpleCell> cells, Class<?> type) {
        return cells.stream().filter(type::isInstance).count();
    }

    /**
     * A fresh FundsTest wired to this rule's app; signIn(null) returns the signed-in API.
     */
    static ExchangeApi signIn(AppRule app) {
        FundsTest t = new FundsTest();
        t.app = app;
        return t.signIn(null);
    }

    @Test
    public void depositHistoryPages() {
        ExchangeApi api = signIn(app);
        // 21 deposits: twenty of 10, then the newest of 234.5. The first page of 20 therefore
        // shows the odd amount, and the one record left over makes a second page.
        for (int i = 1; i <= 21; i++) api.submitDeposit(new DepositRequest("SGD", "TX-" + i, i == 21 ? "234.5" : "10", "", "")).blockingFirst();
        FundsTest t = new FundsTest();
        t.app = app;
        FundMainFragment funds = t.openFunds();
        FundsTest.tab(funds, DepositFragment.class).requireView().findViewById(R.id.btn_history).performClick();
        DepositHistoryListActivity history = FundsTest.next(t.home, DepositHistoryListActivity.class);
        SimpleRecyclerView list = history.findViewById(R.id.list_history);
        waitFor(() -> list.getAllCells().size() == 20);
        settle();
        // first page: the 20 newest, more to come, so no end cell
        assertEquals(20, count(list.getAllCells(), DepositHistoryAdapter.class));
        assertEquals(0, count(list.getAllCells(), EndOfListCell.class));
        layout(history);
        assertShows(history, "S$234.50");
        assertShows(history, "Completed");
        // scrolling near the end loads page 2 (the last record) and closes the list once
        list.scrollBy(0, 100000);
        // Page 2 brings the 21st row plus one end cell, 22 cells in all, so index 21 below is the
        // last one.
        waitFor(() -> count(list.getAllCells(), EndOfListCell.class) == 1);
        settle();
        assertEquals(21, count(list.getAllCells(), DepositHistoryAdapter.class));
        assertTrue(list.getAllCells().get(21) instanceof EndOfListCell);
        // The view model's paging also records that nothing more is left to load.
        assertFalse(history.getViewModel().getPaging().hasMore());
    }

    @Test
    public void withdrawalHistory() {
        ExchangeApi api = signIn(app);
        // Credits 1000 SGD first, so the 25.5 withdrawal has funds to draw on.
        app.backend.credit(PHONE, "SGD", "1000");
        FundsTest.addBank(app, api);
        String bankId = String.valueOf(api.fetchUserInfo().blockingFirst().getData().getBankList().get(0).getId());
        // Asking for operation auth makes the backend send a code to PHONE, which lastCode then
        // reads for the withdrawal.
        api.requestOperationAuth().blockingFirst();
        api.submitWithdraw(new WithdrawalRequest("SGD", bankId, "25.5", app.backend.lastCode(PHONE), "")).blockingFirst();
        FundsTest t = new FundsTest();
        t.app = app;
        FundMainFragment funds = t.openFunds();
        FundsTest.tab(funds, WithdrawalFragment.class).requireView().findViewById(R.id.btn_history).performClick();
        WithdrawalHistoryListActivity history = FundsTest.next(t.home, WithdrawalHistoryListActivity.class);
        SimpleRecyclerView list = history.findViewById(R.id.list_history);
        // With a single record, the first page is already the last, so the end cell arrives
        // without scrolling.
        waitFor(() -> count(list.getAllCells(), EndOfListCell.class) == 1);
        settle();
        // Two cells: the one withdrawal row at index 0, then the end cell.
        assertEquals(2, list.getAllCells().size());
        assertTrue(list.getAllCells().get(0) instanceof WithdrawalHistoryAdapter);
        layout(history);
        assertShows(history, "S$25.50");
        assertShows(history, history.getString(R.string.end_of_history));
    }

    @Test
    public void historyRowStatusAndAmount() {
        android.content.Context c = app.app;
        // This exact status wording maps to the pending string; 1234567.891 is shown as
        // S$1,234,567.89, with grouping and two decimal places.
        DepositHistory unpaid = new DepositHistory(1L, "SGD", 1234567.891, "TX", "", "Payment not received yet", "", 0.0, 0, null);
        assertEquals(c.getString(R.string.pending), unpaid.getDisplayStatus(c));
        assertEquals("S$1,234,567.89", unpaid.getFormattedAmount());
        // any other wording is shown as the backend sent it
        DepositHistory other = new DepositHistory(2L, "SGD", 0.5, "TX", "", "payment not received yet", "", 0.5, 1, 2L);
        assertEquals("payment not received yet", other.getDisplayStatus(c));
        assertEquals("S$0.50", other.getFormattedAmount());
    }
}
