package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.kyc.KycViewModel;

/**
 * Binding base with one variable, kycModel. Of the three buttons only the second is kept, together
 * with the text view.
 */
public abstract class KycButtonsBinding extends ViewDataBinding {
  protected KycViewModel kycModel;
  @NonNull
  public final Button secondButton;
  @NonNull
  public final TextView textView;

  protected KycButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondButton = secondButton;
    this.textView = textView;
  }

  /**
   * A null value is allowed.
   */
  public abstract void setKycModel(@Nullable KycViewModel kycModel);
}
