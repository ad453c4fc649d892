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

/**
 * Binding base with two variables, fundModel and flowModel. Only seven of the views passed to the
 * constructor are kept as fields; the buttons, labels, layout, separator, leadingText and
 * trailingText are not stored.
 */
public abstract class FundFlowBinding extends ViewDataBinding {
  protected IeoDetail fundModel;
  protected IoeTime flowModel;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;
  @NonNull
  public final TextView fourthText;
  @NonNull
  public final TextView fifthText;
  @NonNull
  public final TextView sixthText;
  @NonNull
  public final AppCompatTextView seventhText;

  protected FundFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton, RelativeLayout layout,
      AppCompatTextView leadingText, TextView firstLabel, TextView firstText, TextView secondText,
      TextView thirdText, View separator, TextView secondLabel, TextView fourthText,
      TextView fifthText, TextView thirdLabel, TextView sixthText, AppCompatTextView seventhText,
      AppCompatTextView trailingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  /**
   * A null value is allowed.
   */
  public abstract void setFundModel(@Nullable IeoDetail fundModel);

  public abstract void setFlowModel(@Nullable IoeTime flowModel);
}
