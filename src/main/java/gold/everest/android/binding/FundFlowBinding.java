/*
 * Exposes the views of a fund-flow card: the discount percent, point price, details, egt supply,
 * end time, point count and IEO time texts. Two models, an IeoDetail and an IoeTime, are set
 * through abstract setters that a concrete subclass implements. The constructor receives the
 * buttons, labels, layout and separator too, but stores only these seven text views as fields.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ieo.IeoDetail;
import gold.everest.android.ieo.IoeTime;

public abstract class FundFlowBinding extends ViewDataBinding {
  /**
   * Both model fields are protected and have no getter here, so code outside this class, its
   * subclasses and its package can supply them only through the setters.
   */
  protected IeoDetail fundModel;
  protected IoeTime flowModel;
  @NonNull
  public final TextView discountPercentText;
  @NonNull
  public final TextView pointPriceText;
  @NonNull
  public final TextView detailsText;
  @NonNull
  public final TextView egtSupplyText;
  @NonNull
  public final TextView endTimeText;
  @NonNull
  public final TextView pointCountText;
  @NonNull
  public final AppCompatTextView ieoTimeText;

  protected FundFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton, RelativeLayout layout,
      AppCompatTextView leadingText, TextView firstLabel, TextView discountPercentText, TextView pointPriceText,
      TextView detailsText, View separator, TextView secondLabel, TextView egtSupplyText,
      TextView endTimeText, TextView thirdLabel, TextView pointCountText, AppCompatTextView ieoTimeText,
      AppCompatTextView trailingText) {
    // Forwards the component, root and observed-field count before storing the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.discountPercentText = discountPercentText;
    this.pointPriceText = pointPriceText;
    this.detailsText = detailsText;
    this.egtSupplyText = egtSupplyText;
    this.endTimeText = endTimeText;
    this.pointCountText = pointCountText;
    this.ieoTimeText = ieoTimeText;
  }

  public abstract void setFundModel(@Nullable IeoDetail fundModel);

  public abstract void setFlowModel(@Nullable IoeTime flowModel);
}
