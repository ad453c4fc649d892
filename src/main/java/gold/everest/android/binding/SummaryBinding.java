/*
 * Holds the amount, quantity and price texts of an order summary screen. An OrderItem is set
 * through the abstract setSummaryModel and returned by getSummaryModel. The other views passed to
 * the constructor are not stored.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.order.detail.OrderItem;

public abstract class SummaryBinding extends ViewDataBinding {
  protected OrderItem summaryModel;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView quantityText;
  @NonNull
  public final TextView priceText;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, View separator, ImageView firstImage,
      ImageView secondImage, LinearLayout layout, NestedScrollView scrollView,
      TextView firstLabel, TextView amountText, TextView secondLabel, TextView quantityText,
      TextView priceText, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel) {
    // Forwards the component, root and observed-field count to ViewDataBinding before storing the
    // three text views.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.quantityText = quantityText;
    this.priceText = priceText;
  }

  public abstract void setSummaryModel(@Nullable OrderItem summaryModel);

  /**
   * Returns the field as stored; it is null until a model has been assigned.
   */
  public OrderItem getSummaryModel() {
    return summaryModel;
  }
}
