/*
 * Describes a history order row with a trade detail list and title, id, quantity and price texts.
 * The model is an OrderItem held in the orderItem field; it is written through the abstract
 * setSummaryModel and read back with getSummaryModel. The static bind methods attach the binding
 * to a view inflated from item_summary_history_order.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.R;
import gold.everest.android.order.detail.OrderItem;

public abstract class SummaryHistoryOrderBinding extends ViewDataBinding {
  protected OrderItem orderItem;
  @NonNull
  public final SimpleRecyclerView tradeDetailList;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView idText;
  @NonNull
  public final TextView quantityText;
  @NonNull
  public final TextView priceText;

  protected SummaryHistoryOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, ImageView image, SimpleRecyclerView tradeDetailList, TextView titleText,
      TextView idText, TextView quantityText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tradeDetailList = tradeDetailList;
    this.titleText = titleText;
    this.idText = idText;
    this.quantityText = quantityText;
    this.priceText = priceText;
  }

  public abstract void setSummaryModel(@Nullable OrderItem summaryModel);

  public static SummaryHistoryOrderBinding bind(@NonNull View view) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SummaryHistoryOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // A view inflated from a different layout makes this cast throw ClassCastException.
    return (SummaryHistoryOrderBinding)bind(component, view, R.layout.item_summary_history_order);
  }

  public OrderItem getSummaryModel() {
    // Returns the orderItem field despite the getter's name; it is null until a model has been
    // assigned.
    return orderItem;
  }
}
