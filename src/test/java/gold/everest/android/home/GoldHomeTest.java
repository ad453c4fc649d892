package gold.everest.android.home;

import static gold.everest.android.home.HomeSession.await;
import static gold.everest.android.home.HomeSession.find;
import static gold.everest.android.home.HomeSession.started;
import static gold.everest.android.home.HomeSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.components.kline.view.KLineChartView;
import gold.everest.android.factory.app.GoldDetailFragment;
import gold.everest.android.factory.app.GoldHomeFragment;
import gold.everest.android.factory.app.TradingViewModel;
import androidx.lifecycle.ViewModelProvider;
import gold.everest.android.role.Quote;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.kyc.KYCMainActivity;
import gold.everest.android.ui.opentrade.OpenTradeTabActivity;
import gold.everest.android.ui.summary.SummaryActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Home, Pro layout (GoldHomeFragment, the default) and the gold chart it opens (GoldDetailFragment). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoldHomeTest {
    @Rule public AppRule app = new AppRule();

    @Test
    public void proHomeShowsLivePricesBannersAndChart() {
        // a position: 2 EGT bought at 105 (a market buy spends SGD)
        gold.everest.android.api.ExchangeApi api = HomeSession.signUp(app, "pro@everest.example", HomeSession.PASSWORD);
        app.backend.credit("pro@everest.example", "SGD", "1000");
        assertEquals(0, api.createOrder("BUY", 2, "210", "", "egtsgd").blockingFirst().getCode());
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        GoldHomeFragment gold = (GoldHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_content);
        // buy at the ask (the price), sell at the bid (a tick lower), from the socket's order book
        await(() -> texts(root).contains("S$105.0000") && texts(root).contains("S$104.9900"));
        assertEquals(2, ((RecyclerView) find(root, R.id.list_banner)).getAdapter().getItemCount());
        await(() -> gold.getCandles().size() >= 300);

        app.backend.setPrice("110.25");
        await(() -> texts(root).contains("S$110.2500") && texts(root).contains("S$110.2400"));
        // the position's growth at the new price: (110.25 - 105) / 105 = 5%
        await(() -> texts(root).contains("5%"), () -> texts(root));
        // a new account is not verified: home sends it to KYC
        started(home, KYCMainActivity.class);

        // the close line is drawn: the chart's line colour shows in the bitmap
        KLineChartView chart = find(root, R.id.v_kline);
        assertTrue(countColour(draw(chart), 0xFFD4A640) > 50);
    }

    @Test
    public void buySellHistoryAndChartFromProHome() {
        HomeActivity home = HomeSession.startHome(app, "probuy@everest.example").get();
        View root = home.getWindow().getDecorView();
        find(root, R.id.layout_btn_buy).performClick();
        assertTrue(started(home, OpenTradeTabActivity.class).getBooleanExtra("IS_BUY_EXTRA", false));
        find(root, R.id.layout_btn_sell).performClick();
        Intent sell = started(home, OpenTradeTabActivity.class);
        assertTrue(sell.hasExtra("IS_BUY_EXTRA"));
        assertFalse(sell.getBooleanExtra("IS_BUY_EXTRA", true));
        find(root, R.id.tradeHistoryBtn).performClick();
        started(home, SummaryActivity.class);

        // gold stats -> the detail chart, 1day history (the chip shown selected) from the socket
        find(root, R.id.layout_gold_stats).performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof GoldDetailFragment);
        GoldDetailFragment detail = (GoldDetailFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_content);
        await(() -> detail.getCandles().size() >= 300 && step(detail) == 86400);
        // the price line under the date: the order book's bid
        await(() -> texts(detail.requireView()).contains("S$104.9900"));
        // a live tick for the open day updates its candle in place
        int count = detail.getCandles().size();
        app.backend.setPrice("110.25");
        await(() -> detail.getCandles().get(detail.getCandles().size() - 1).close == 110.25f);
        assertEquals(count, detail.getCandles().size());
        KLineChartView chart = find(detail.requireView(), R.id.v_kline);
        assertFalse(chart.mainDrawLine);
        Bitmap candles = draw(chart);
        assertTrue(countColour(candles, 0xFF03C087) + countColour(candles, 0xFFFF5D5D) > 200);

        // the period filter: 1min history replaces the chart's candles
        RecyclerView filter = find(detail.requireView(), R.id.recycler_chart_filter);
        assertEquals(8, filter.getAdapter().getItemCount());
        filter.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        filter.layout(0, 0, 1080, filter.getMeasuredHeight());
        View oneMin = filter.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_filter_btn);
        assertEquals("1min", ((TextView) oneMin.findViewById(R.id.tv_name_filter)).getText().toString());
        oneMin.performClick();
        await(() -> detail.getCandles().size() >= 300 && step(detail) == 60);

        find(detail.requireView(), R.id.image_charts_btn).performClick();
        assertTrue(chart.mainDrawLine);
        find(detail.requireView(), R.id.layout_btn_buy).performClick();
        assertTrue(started(home, OpenTradeTabActivity.class).getBooleanExtra("IS_BUY_EXTRA", false));
    }

    /** What home shows for the order book's prices, the 24h change and the EGT price: its formatting rules. */
    @Test
    public void priceAndChangeFormatting() {
        HomeActivity home = HomeSession.startHome(app, "format@everest.example").get();
        View root = home.getWindow().getDecorView();
        GoldHomeFragment gold = (GoldHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_content);
        TradingViewModel vm = new ViewModelProvider(gold, gold.getViewModelFactory()).get(TradingViewModel.class);
        // truncated to the market's 2 price digits, shown with 4 and thousands separators
        vm.updateGoldValue("1234.56789");
        vm.updateGoldSum("0.019");
        await(() -> texts(root).contains("S$1,234.5600") && texts(root).contains("S$0.0100"));
        // the change from the ticker's rose, as a signed percentage
        Quote up = new Quote();
        up.setPrice("105.5"); up.setRose("0.0773");
        vm.getGoldPrice().setValue(up);
        await(() -> texts(root).contains("+7.73%"));
        Quote down = new Quote();
        down.setPrice("99"); down.setRose("-0.0123");
        vm.getGoldPrice().setValue(down);
        await(() -> texts(root).contains("-1.23%"));
        // the EGT unit price is given in cents
        vm.getEgtPrice().setValue("12345");
        await(() -> "123.45".equals(vm.getEgtBuyPriceLive().getValue()));
    }

    private static long step(GoldDetailFragment detail) {
        return detail.getCandles().get(1).id - detail.getCandles().get(0).id;
    }

    static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 600);
        Bitmap bitmap = Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int countColour(Bitmap bitmap, int colour) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                if (Color.alpha(p) > 0x40 && Math.abs(Color.red(p) - Color.red(colour)) < 24
                        && Math.abs(Color.green(p) - Color.green(colour)) < 24 && Math.abs(Color.blue(p) - Color.blue(colour)) < 24) n++;
            }
        return n;
    }
}
