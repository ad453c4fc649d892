/*
 * Declares the binding for a market buy form driven by a TradeViewModel. The constructor receives
 * every view in the layout but keeps only seven as public fields: the amount input and six text
 * views. The containers, buttons and icons it is given are dropped. Both setters are left to the
 * concrete binding, which decides how each value reaches the views.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public abstract class BuyMarketBinding extends ViewDataBinding {
    protected TradeViewModel viewModel;
    public final AppCompatEditText amountInput;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView quantityText;
    public final TextView totalText;
    public final TextView statusText;

    /**
     * Argument order must match the casts in the implementing constructor. A type mismatch fails
     * with ClassCastException, and a swap between views of the same type binds the wrong view.
     */
    protected BuyMarketBinding(Object bindingComponent, View root, int localFieldCount, TextView btnAddAmountMarket, TextView btnMinusAmountMarket, Button btnOpenTrade, ConstraintLayout containerAmount, LinearLayout containerBestMarketPrice, LinearLayout containerBestMarketPrice2, ConstraintLayout containerBuyMarket, RelativeLayout containerInputAmountLimit, LinearLayout containerInputAmountMarket, LinearLayout containerUnitGoldBuyMarket, AppCompatEditText amountInput, AppCompatImageView iconInfo, AppCompatImageView iconInfo1, ImageView imvIconSame, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView textView114, AppCompatTextView priceText, TextView textView20222, AppCompatTextView quantityText, TextView totalText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.amountInput = amountInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.statusText = statusText;
    }

    /**
     * There is no getter, so the model can be read back only through the protected field.
     */
    public abstract void setViewModel(TradeViewModel viewModel);

    public abstract void setBuyEnabled(Boolean buyEnabled);
}
