/*
 * Robolectric tests of the home screen with the config flag turned off. They check the Lite home
 * fragment's prices and buy/sell sentiment against the order book the API returns. They also feed
 * proportions straight into the view model to check the sentiment arithmetic and labels, and they
 * exercise the switch between the Lite and Pro home and summary screens. Each test signs in
 * through HomeSession.startHome, reads views from the activity's decor view, and uses await for
 * asynchronous updates before asserting. The flag is cleared before every test and set back after
 * it, so tests that change it part-way still end with it on.
 */
package gold.everest.android.home;

import static gold.everest.android.home.HomeSession.await;
import static gold.everest.android.home.HomeSession.find;
import static gold.everest.android.home.HomeSession.started;
import static gold.everest.android.home.HomeSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.config.AppConfig;
import gold.everest.android.factory.app.GoldHomeFragment;
import gold.everest.android.factory.app.GoldHomeFragment2;
import gold.everest.android.factory.app.TradingViewModel;
import gold.everest.android.position.BuySellProportion;
import gold.everest.android.rewards.Home;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.opentrade.OpenTradeTabActivitySimpleUI;
import gold.everest.android.ui.summary.SummaryFragment;
import gold.everest.android.ui.summary.SummaryFragment2;
import gold.everest.android.ui.summary.SummarySimpleUIActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Home, Lite layout (GoldHomeFragment2, when AppConfig.enabled is off) and the Lite/Pro switch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiteHomeTest {
    /**
     * Supplies the backend for each test; app.api() reads the same order book the screen is built
     * from.
     */
    @Rule public AppRule app = new AppRule();

    /**
     * The Lite layout is picked when the flag is off, so it is cleared before each test.
     */
    @Before public void lite() { AppConfig.setEnabled(false); }
    /**
     * JUnit runs this even when a test fails, so later tests always start with the flag on.
     */
    @After public void pro() { AppConfig.setEnabled(true); }

    @Test
    public void liteHomeShowsPricesAndSentimentFromTheOrderBook() {
        HomeActivity home = HomeSession.startHome(app, "lite@everest.example").get();
        View root = home.getWindow().getDecorView();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof GoldHomeFragment2);
        // Both prices must be on screen before the sentiment views are read, since they load
        // asynchronously.
        await(() -> texts(root).contains("S$105.0000") && texts(root).contains("S$104.9900"));
        // the shares of the book's buy and sell volume (the price stays still, so the book does too)
        BuySellProportion book = app.api().getBuySellProportion("egtsgd").blockingFirst().getData();
        // This is the expected buying share, taken from the same book the fragment shows.
        double buy = book.buyPercentage();
        TextView buying = find(root, R.id.textViewPercentageBuying);
        TextView selling = find(root, R.id.textViewPercentageSelling);
        await(() -> buying.getText().toString().contains("%"));
        // The text reads like "30% Buying", so splitting at '%' keeps the number. The 0.051
        // tolerance covers the one-digit rounding on screen, for example 33.33 shown as 33.3.
        assertEquals(buy, Double.parseDouble(buying.getText().toString().split("%")[0]), 0.051);
        // Selling is checked as the complement of buying rather than read from the book.
        assertEquals(100 - buy, Double.parseDouble(selling.getText().toString().split("%")[0]), 0.051);
        // The total is shown rounded with thousands separators, which are stripped before parsing.
        assertEquals(Math.round(book.totalVolume()), Long.parseLong(((TextView) find(root, R.id.textViewTotalVolumeValue)).getText().toString().replace(",", "")));

        find(root, R.id.layout_btn_sell).performClick();
        // The extra defaults to true here, so the assertion also fails if the sell button sends no
        // extra at all.
        assertFalse(started(home, OpenTradeTabActivitySimpleUI.class).getBooleanExtra("IS_BUY_EXTRA", true));
        find(root, R.id.btn_trading_history).performClick();
        started(home, SummarySimpleUIActivity.class);
    }

    /** The sentiment bars: shares to one digit, the label dropped under 25% buying or over 85%. */
    @Test
    public void sentimentArithmeticAndLabels() {
        HomeActivity home = HomeSession.startHome(app, "senti@everest.example").get();
        View root = home.getWindow().getDecorView();
        GoldHomeFragment2 lite = (GoldHomeFragment2) home.getSupportFragmentManager().findFragmentById(R.id.container_content);
        // A provider built on the fragment with its own factory returns the fragment's view model
        // instance. Values set on it therefore reach the fragment's observer synchronously.
        TradingViewModel vm = new ViewModelProvider(lite, lite.getViewModelFactory()).get(TradingViewModel.class);
        TextView buying = find(root, R.id.textViewPercentageBuying);
        TextView selling = find(root, R.id.textViewPercentageSelling);
        ProgressBar bar = find(root, R.id.progressBar);

        // With 70 sell and 30 buy, buying is 30 / 100 = 30%, selling is 70%, and the bar follows
        // the buying share. The total volume is the sum, 100.
        vm.getBuySellProportion().setValue(new BuySellProportion(70.0, 30.0)); // sell, buy
        assertEquals("30% Buying", buying.getText().toString());
        assertEquals("70% Selling", selling.getText().toString());
        assertEquals(30, bar.getProgress());
        assertEquals("100", ((TextView) find(root, R.id.textViewTotalVolumeValue)).getText().toString());

        // With 2 sell and 1 buy, the shares are 1/3 and 2/3, shown to one digit as 33.3% and
        // 66.7%.
        vm.getBuySellProportion().setValue(new BuySellProportion(2.0, 1.0));
        assertEquals("33.3% Buying", buying.getText().toString());
        assertEquals("66.7% Selling", selling.getText().toString());

        // Buying at 8% is under 25%, so its label is dropped while selling keeps its label.
        vm.getBuySellProportion().setValue(new BuySellProportion(92.0, 8.0));
        assertEquals("8%", buying.getText().toString());
        assertEquals("92% Selling", selling.getText().toString());

        // Buying at 90% is over 85%: buying keeps its label and selling's label is dropped.
        vm.getBuySellProportion().setValue(new BuySellProportion(10.0, 90.0));
        assertEquals("90% Buying", buying.getText().toString());
        assertEquals("10%", selling.getText().toString());
        assertEquals(90, bar.getProgress());
    }

    @Test
    public void switchTogglesLiteAndPro() {
        HomeActivity home = HomeSession.startHome(app, "switch@everest.example").get();
        View root = home.getWindow().getDecorView();
        View toggle = find(root, R.id.icon_Switch);
        TextView title = find(root, R.id.icon_switch_title);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // Going from Lite to Pro puts GoldHomeFragment in the container. The title then reads
        // "Lite" and the saved preference becomes false.
        toggle.performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof GoldHomeFragment);
        assertEquals("Lite", title.getText().toString());
        // The default of true makes a missing preference fail this check.
        assertFalse(home.getSharedPreferences("localThemeSimpleUI", 0).getBoolean("localThemeSimpleUI", true));
        // the next start opens the saved mode (while the role still leaves the switch on)
        AppConfig.setEnabled(false);
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof GoldHomeFragment);
        assertEquals("Lite", ((TextView) again.findViewById(R.id.icon_switch_title)).getText().toString());
        // Tapping the title toggles just like the icon, switching back to Lite and saving true.
        title.performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof GoldHomeFragment2);
        assertEquals("Pro", title.getText().toString());
        assertTrue(home.getSharedPreferences("localThemeSimpleUI", 0).getBoolean("localThemeSimpleUI", false));
        // on the summary the switch swaps only the summary, and the saved mode follows it
        AppConfig.setEnabled(false);
        // In Lite mode the trading history menu opens SummaryFragment2. The toggle then replaces
        // only that summary with SummaryFragment.
        Home.tapMenu(home, home.getString(R.string.menu_trading_history));
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof SummaryFragment2);
        toggle.performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.container_content) instanceof SummaryFragment);
        assertFalse(home.getSharedPreferences("localThemeSimpleUI", 0).getBoolean("localThemeSimpleUI", true));
    }
}
