/*
 * Abstract data-binding base for a trade row in an order detail, bound to a Trade and its Integer
 * position. The setters are abstract, the getters return the protected bindable fields, and static
 * bind helpers attach a binding to a view already inflated from item_trade_detail.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.data.model.order.OrderDetailBean.Trade;

public abstract class TradeDetailItemBinding extends ViewDataBinding {
  @Bindable
  protected Trade tradeItem;

  /**
   * A boxed Integer, so position is null until a subclass's setter assigns it.
   */
  @Bindable
  protected Integer position;

  protected TradeDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTradeItem(@Nullable Trade tradeItem);

  public abstract void setPosition(@Nullable Integer position);

  public static TradeDetailItemBinding bind(@NonNull View view) {
    // Delegates with the default DataBindingComponent held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from the item_trade_detail
    // layout.
    return (TradeDetailItemBinding)ViewDataBinding.bind(component, view, R.layout.item_trade_detail);
  }

  public Trade getTradeItem() {
    return tradeItem;
  }

  public Integer getPosition() {
    return position;
  }
}
