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

/**
 * Binding base for an order summary with one variable, summaryModel. Only three of the
 * constructor's texts are kept; the buttons, images, labels, separator, layout and scroll view are
 * not stored.
 */
public abstract class SummaryBinding extends ViewDataBinding {
  protected OrderItem summaryModel;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, View separator, ImageView firstImage,
      ImageView secondImage, LinearLayout layout, NestedScrollView scrollView,
      TextView firstLabel, TextView firstText, TextView secondLabel, TextView secondText,
      TextView thirdText, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * A null value is allowed.
   */
  public abstract void setSummaryModel(@Nullable OrderItem summaryModel);
}
