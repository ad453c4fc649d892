package gold.everest.android.util;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;

import gold.everest.android.R;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.role.Quote;
import gold.everest.android.ui.summary.cells.TrendIconKt;

/**
 * The bindings' view setters. Several names run the same setter (the layouts name them after
 * what they show); each group below says which. A null Quote leaves the view as it was.
 */
public class ViewUtils {

    // ---- visibility: shown, or gone

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void toggleVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** The verified badge shows only for a verified account. */
    public static void showVisaVerified(View view, boolean verified) {
        setVisible(view, verified);
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    // ---- view states (a layout's selector or colour state list draws them)

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void applyInitialState(View view, boolean enabled) {
        setEnabled(view, enabled);
    }

    /** Selected text views scroll text too long for one line (marquee). */
    public static void applyFlag(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** A pending entry is drawn activated (it can still be cancelled). */
    public static void setPendingState(View view, boolean pending) {
        view.setActivated(pending);
    }

    // ---- animated layout changes of a container (setLayoutFlag, setDecorated)

    public static void setAnimateLayoutChanges(ViewGroup layout, boolean animate) {
        layout.setLayoutTransition(animate ? new LayoutTransition() : null);
    }

    public static void setLayoutFlag(ViewGroup layout, boolean animate) {
        setAnimateLayoutChanges(layout, animate);
    }

    public static void setDecorated(ViewGroup layout, boolean animate) {
        setAnimateLayoutChanges(layout, animate);
    }

    // ---- text

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    public static void bindText(TextView view, String text) {
        setText(view, text);
    }

    /** The text, or the fallback when the text is null. */
    public static void bindText(TextView view, String text, String fallback) {
        setText(view, text != null ? text : fallback);
    }

    /** Text with HTML markup (bold parts, line breaks) from string resources. */
    public static void setStyledText(TextView view, String html) {
        view.setText(html == null ? null : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public static void setFormattedText(TextView view, String html) {
        setStyledText(view, html);
    }

    public static void bindStyledText(TextView view, String html) {
        setStyledText(view, html);
    }

    /** "1,234.00 SGD": a value and its unit. */
    public static void setTextPair(TextView view, String value, String unit) {
        view.setText(value == null ? null : unit == null ? value : value + " " + unit);
    }

    // ---- images

    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).into(view);
    }

    public static void setImageResource(ImageView view, int resId) {
        if (resId != 0) view.setImageResource(resId);
    }

    // ---- progress

    /**
     * Fills the bar to the order's progress, given as a percentage text ("37.5" or "37.5%").
     * The symbol names the market for accessibility.
     */
    public static void setOrderProgress(ProgressBar bar, String progressText, String symbol) {
        if (progressText == null) return;
        String number = progressText.replace("%", "").replace(",", "").trim();
        if (!NumberUtil.isNumeric(number)) return;
        bar.setMax(100);
        bar.setProgress(new BigDecimal(number).intValue());
        bar.setContentDescription(symbol == null ? progressText : symbol + " " + progressText);
    }

    // ---- market quote: latest price (bindQuote on a text, setQuote, setQuoteText, setTickText)

    /** The latest price with the currency symbol, e.g. "S$1,234.5000". */
    public static void bindQuote(TextView view, Quote quote) {
        if (quote == null || quote.getPrice() == null) return;
        view.setText(PublicInfoCache.getSelectedCurrencySymbol() + NumberUtil.formatAmount(quote.getPrice()));
    }

    public static void setQuote(TextView view, Quote quote) {
        bindQuote(view, quote);
    }

    public static void setQuoteText(TextView view, Quote quote) {
        bindQuote(view, quote);
    }

    public static void setTickText(TextView view, Quote quote) {
        bindQuote(view, quote);
    }

    // ---- market quote: trend arrow of the change (bindQuote on an image, setQuoteIcon,
    //      bindQuoteTrend, setFavoriteIcon)

    public static void bindQuote(ImageView view, Quote quote) {
        if (quote == null) return;
        TrendIconKt.bindTrendIcon(view, quote.getRose());
    }

    public static void setQuoteIcon(ImageView view, Quote quote) {
        bindQuote(view, quote);
    }

    public static void bindQuoteTrend(ImageView view, Quote quote) {
        bindQuote(view, quote);
    }

    public static void setFavoriteIcon(ImageView view, Quote quote) {
        bindQuote(view, quote);
    }

    // ---- market quote: change rate, e.g. "+1.23%" in green or "-0.50%" in red
    //      (bindQuoteChange and setChangeText set both; setChangeRate the text, setChangeColor
    //      the colour)

    public static void setChangeRate(TextView view, Quote quote) {
        if (quote == null || !NumberUtil.isNumeric(quote.getRose())) return;
        // rose is the change as a ratio: 0.0123 is 1.23%.
        BigDecimal percent = new BigDecimal(quote.getRose()).multiply(BigDecimal.valueOf(100));
        String sign = percent.signum() > 0 ? "+" : "";
        view.setText(sign + NumberUtil.formatFraction(percent.toPlainString(), 2) + "%");
    }

    public static void setChangeColor(TextView view, Quote quote) {
        if (quote == null || !NumberUtil.isNumeric(quote.getRose())) return;
        int color = NumberUtil.compareNumbers(quote.getRose(), "0") >= 0 ? R.color.green_apple : R.color.bg_deep_red;
        view.setTextColor(ContextCompat.getColor(view.getContext(), color));
    }

    public static void bindQuoteChange(TextView view, Quote quote) {
        setChangeRate(view, quote);
        setChangeColor(view, quote);
    }

    public static void setChangeText(TextView view, Quote quote) {
        bindQuoteChange(view, quote);
    }
}
