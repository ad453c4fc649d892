/*
 * Checks that IndicatorCalculator.calculate writes moving averages and Bollinger bands into each
 * CandleEntry of the list it is given. Closes of 1 to 25 keep every expected window sum easy to
 * work out by hand. A flat series of 105 checks the zero-width case.
 */
package gold.everest.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gold.everest.android.components.kline.data.IndicatorCalculator;
import gold.everest.android.components.kline.entity.CandleEntry;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The k-line indicators against values worked out by hand. */
public class IndicatorCalculatorTest {

    @Test
    public void movingAveragesAndBollingerBands() {
        List<CandleEntry> candles = new ArrayList<>();
        // Index k gets close k+1, so a window ending at index 4 averages the closes 1 to 5.
        for (int i = 1; i <= 25; i++) {
            CandleEntry c = new CandleEntry();
            c.close = i;
            candles.add(c);
        }
        IndicatorCalculator.INSTANCE.calculate(candles);
        // not enough candles yet: no value
        assertTrue(Float.isNaN(candles.get(3).ma5));
        assertTrue(Float.isNaN(candles.get(8).ma10));
        assertTrue(Float.isNaN(candles.get(18).ma20) && Float.isNaN(candles.get(18).bollUp));
        assertEquals(3f, candles.get(4).ma5, 1e-5);            // (1+..+5)/5
        assertEquals(23f, candles.get(24).ma5, 1e-5);          // (21+..+25)/5
        assertEquals(5.5f, candles.get(9).ma10, 1e-5);         // (1+..+10)/10
        assertEquals(10.5f, candles.get(19).ma20, 1e-5);       // (1+..+20)/20
        assertEquals(15.5f, candles.get(24).ma20, 1e-5);       // (6+..+25)/20
        // 20 consecutive closes: population variance (20^2-1)/12 = 33.25, sd 5.76628
        assertEquals(10.5f, candles.get(19).bollMb, 1e-5);
        // The bands sit two standard deviations either side of the 20-average; the tolerance is
        // 1e-3 because the deviation is written to five decimals.
        assertEquals(10.5f + 2 * 5.76628f, candles.get(19).bollUp, 1e-3);
        assertEquals(10.5f - 2 * 5.76628f, candles.get(19).bollDn, 1e-3);
        // The window 6 to 25 has the same spread as 1 to 20, so only the middle line moves, from
        // 10.5 to 15.5.
        assertEquals(15.5f + 2 * 5.76628f, candles.get(24).bollUp, 1e-3);

        // a flat market has no band width
        List<CandleEntry> flat = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            CandleEntry c = new CandleEntry();
            c.close = 105f;
            flat.add(c);
        }
        IndicatorCalculator.INSTANCE.calculate(flat);
        // Twenty equal closes give a deviation of 0, so both bands collapse onto the close of 105.
        assertEquals(105f, flat.get(19).bollUp, 1e-4);
        assertEquals(105f, flat.get(19).bollDn, 1e-4);
    }
}
