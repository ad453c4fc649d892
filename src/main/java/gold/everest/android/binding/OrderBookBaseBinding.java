/*
 * Base binding for the item_order_book layout. It exposes its progress bar and three text views
 * and leaves binding a LimitItem to subclasses through setDetail. bind(View) attaches to an
 * already inflated view of that layout using the default binding component.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.order.detail.LimitItem;

public abstract class OrderBookBaseBinding extends ViewDataBinding  {

    // views
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    // variables
    @Nullable
    protected LimitItem mDetail;

    protected OrderBookBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatTextView priceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
    public abstract void setDetail(@Nullable LimitItem detail);

    @Deprecated
    public static OrderBookBaseBinding bindInternal(View root, Object bindingComponent) {
        // ViewDataBinding.bind creates the binding for the given layout id over root. The cast
        // throws ClassCastException if the result is not an OrderBookBaseBinding.
        return (OrderBookBaseBinding)bind(bindingComponent, root, R.layout.item_order_book);
    }

    public static OrderBookBaseBinding bind(View root) {
        return bindInternal(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns mDetail as it stands, which is null until something assigns it.
     */
    public LimitItem getDetail() {
        return mDetail;
    }
}
