/*
 * Holds the submit button and upload text view of a KYC button row. A KycViewModel is set through
 * an abstract setter and read back with getKycModel.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.kyc.KycViewModel;

public abstract class KycButtonsBinding extends ViewDataBinding {
  protected KycViewModel kycModel;
  @NonNull
  public final Button submitButton;
  @NonNull
  public final TextView uploadButton;

  protected KycButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button submitButton, Button thirdButton, TextView uploadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.uploadButton = uploadButton;
  }

  public abstract void setKycModel(@Nullable KycViewModel kycModel);

  /**
   * Returns the field as stored; it is null until a model has been assigned.
   */
  public KycViewModel getKycModel() {
    return kycModel;
  }
}
