/*
 * Abstract base for the order book binding. It stores the quote label and the three column headers
 * (amount, price, sum) as public fields and holds the trade view model that the generated subclass
 * binds. The title container and both order lists are taken by the constructor but not kept as
 * fields.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

/**
 * Base of the order book layout (fragment_order_book): one variable, the trade view model.
 */
public abstract class BaseOrderBookBinding extends ViewDataBinding {
    public final TextView tvQuote;
    public final AppCompatTextView tvColumnAmount;
    public final AppCompatTextView tvColumnPrice;
    public final AppCompatTextView tvColumnSum;
    protected TradeViewModel mViewModel;

    /**
     * Parameter order must match the slot order the subclass passes. Swapping two arguments of the
     * same type, such as the three AppCompatTextView columns, would still compile but put each
     * text in the wrong header.
     */
    protected BaseOrderBookBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout columnTitleContainer
            , TextView tvQuote
            , SimpleRecyclerView listOrderBookBuy
            , SimpleRecyclerView listOrderBookSell
            , AppCompatTextView tvColumnAmount
            , AppCompatTextView tvColumnPrice
            , AppCompatTextView tvColumnSum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvQuote = tvQuote;
        this.tvColumnAmount = tvColumnAmount;
        this.tvColumnPrice = tvColumnPrice;
        this.tvColumnSum = tvColumnSum;
    }

    public abstract void setViewModel(TradeViewModel viewModel);

    public TradeViewModel getViewModel() {
        return mViewModel;
    }
}
