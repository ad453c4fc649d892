/*
 * Binding base for an expandable order-history row bound to an `OrderItem`. The constructor takes
 * fifteen views and keeps nine, including the expand icon, the expand container and the nested
 * trade-detail list. The static `inflate` methods bind an already inflated view from
 * `item_summary_history_order_simpleui` rather than creating one. The item is stored by the
 * subclass through the abstract setter and read back through the getter.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.R;
import gold.everest.android.order.detail.OrderItem;

public abstract class SummaryHistoryOrderBinding2 extends ViewDataBinding {
  public final TextView txtTotal;
  public final ImageView cardExpandable;
  public final LinearLayout expandContainer;
  public final SimpleRecyclerView tradeDetailList;
  public final ProgressBar cardExpandableText;
  public final TextView txtTradeType;
  public final TextView columnPriceText;
  public final TextView txtVolume;
  public final TextView typeText;
  protected OrderItem orderItem;
  /**
   * Order matters: each kept argument goes to the field of the same name. The left labels, the
   * guideline and the close icon are not stored.
   */
  protected SummaryHistoryOrderBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView txtTotal
      , android.widget.LinearLayout leftContentLayout
      , android.widget.LinearLayout leftLabelLayout
      , androidx.constraintlayout.widget.Guideline leftYAxis
      , android.widget.ImageView cardExpandable
      , android.widget.ImageView close
      , android.widget.LinearLayout expandContainer
      , com.jaychang.srv.SimpleRecyclerView tradeDetailList
      , android.widget.ProgressBar cardExpandableText
      , android.widget.TextView leftLabelText
      , android.widget.TextView leftText
      , android.widget.TextView txtTradeType
      , android.widget.TextView columnPriceText
      , android.widget.TextView txtVolume
      , android.widget.TextView typeText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTotal = txtTotal;
    this.cardExpandable = cardExpandable;
    this.expandContainer = expandContainer;
    this.tradeDetailList = tradeDetailList;
    // The field typed `ProgressBar` is the one named `cardExpandableText`.
    this.cardExpandableText = cardExpandableText;
    this.txtTradeType = txtTradeType;
    this.columnPriceText = columnPriceText;
    this.txtVolume = txtVolume;
    this.typeText = typeText;
  }
  /**
   * Abstract: the concrete row binding assigns `orderItem` and schedules the refresh.
   */
  public abstract void setOrderItem(OrderItem orderItem);
  /**
   * Uses the default component; the view must be the root of `item_summary_history_order_simpleui`
   * for the cast below to succeed.
   */
  public static SummaryHistoryOrderBinding2 inflate(View view) {
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SummaryHistoryOrderBinding2 inflate(View view, Object bindingComponent) {
    // `bind` resolves the binding registered for that layout id, and the cast assumes it is this
    // class.
    return (SummaryHistoryOrderBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.item_summary_history_order_simpleui);
  }

  /**
   * Null until a subclass stores an item.
   */
  public OrderItem getOrderItem() {
    return orderItem;
  }
}
