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

/**
 * Base for the order history summary item. It keeps nine views. close, leftText, leftLabelText,
 * the two left layouts and the guideline are dropped.
 */
public abstract class SummaryHistoryOrderBinding2 extends ViewDataBinding {
  public final TextView centerLabelText;
  public final ImageView coin;
  public final LinearLayout contentLayout;
  public final SimpleRecyclerView historyList;
  public final ProgressBar loading;
  public final TextView middleLabelText;
  public final TextView middleText;
  public final TextView rightLabelText;
  public final TextView rightText;
  /**
   * Assigned through setOrderItem and null until then.
   */
  protected OrderItem orderItem;
  protected SummaryHistoryOrderBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView centerLabelText
      , android.widget.LinearLayout leftContentLayout
      , android.widget.LinearLayout leftLabelLayout
      , androidx.constraintlayout.widget.Guideline leftYAxis
      , android.widget.ImageView coin
      , android.widget.ImageView close
      , android.widget.LinearLayout contentLayout
      , com.jaychang.srv.SimpleRecyclerView historyList
      , android.widget.ProgressBar loading
      , android.widget.TextView leftLabelText
      , android.widget.TextView leftText
      , android.widget.TextView middleLabelText
      , android.widget.TextView middleText
      , android.widget.TextView rightLabelText
      , android.widget.TextView rightText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLabelText = centerLabelText;
    this.coin = coin;
    this.contentLayout = contentLayout;
    this.historyList = historyList;
    this.loading = loading;
    this.middleLabelText = middleLabelText;
    this.middleText = middleText;
    this.rightLabelText = rightLabelText;
    this.rightText = rightText;
  }
  public abstract void setOrderItem(OrderItem orderItem);
  /**
   * Binds a view that already exists, using the default binding component. Nothing is inflated
   * here.
   */
  public static SummaryHistoryOrderBinding2 inflate(View view) {
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SummaryHistoryOrderBinding2 inflate(View view, Object bindingComponent) {
    // The cast assumes the view was inflated from item_summary_history_order_simpleui.
    return (SummaryHistoryOrderBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.item_summary_history_order_simpleui);
  }
}
