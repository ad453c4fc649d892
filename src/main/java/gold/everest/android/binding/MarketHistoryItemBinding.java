/*
 * Abstract binding for a row layout that exposes four views and a MarketHistory model. Storing the
 * model is left to the subclass's setModel, and getModel reads the same field back. The static
 * bind methods attach a view that was already inflated from item_market_history.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.order.detail.MarketHistory;

public abstract class MarketHistoryItemBinding extends ViewDataBinding {
  protected MarketHistory model;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView amountText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView titleText;

  protected MarketHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView amountText, AppCompatTextView dateText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  /**
   * Implementations assign the model field, and getModel returns whatever value was last assigned.
   */
  public abstract void setModel(MarketHistory model);

  /**
   * Casts the result of ViewDataBinding.bind for item_market_history, so the cast holds only for a
   * view inflated from that layout.
   */
  @Deprecated
  public static MarketHistoryItemBinding bind(View view, Object component) {
    return (MarketHistoryItemBinding)ViewDataBinding.bind(component, view, R.layout.item_market_history);
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static MarketHistoryItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public MarketHistory getModel() {
    return model;
  }
}
