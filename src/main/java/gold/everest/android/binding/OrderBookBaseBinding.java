package gold.everest.android.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.order.detail.LimitItem;

/**
 * Base for one order-book row: a progress bar plus three texts, and the LimitItem they show.
 */
public abstract class OrderBookBaseBinding extends ViewDataBinding  {

    // views
    public final ProgressBar progress;
    public final AppCompatTextView precent;
    public final AppCompatTextView price;
    public final AppCompatTextView quantity;
    // variables
    @Nullable
    protected LimitItem detail;

    protected OrderBookBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progress
        , AppCompatTextView precent
        , AppCompatTextView price
        , AppCompatTextView quantity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.precent = precent;
        this.price = price;
        this.quantity = quantity;
    }
    public abstract void setDetail(@Nullable LimitItem detail);

    @Deprecated
    public static OrderBookBaseBinding bindInternal(View root, Object bindingComponent) {
        // The root must be the top view of an item_order_book layout. The result is cast to this
        // type.
        return (OrderBookBaseBinding)bind(bindingComponent, root, R.layout.item_order_book);
    }

    public static OrderBookBaseBinding bind(View root) {
        // Uses whatever component DataBindingUtil holds as the default, which may be null.
        return bindInternal(root, DataBindingUtil.getDefaultComponent());
    }
}
