/*
 * Binding base for a KYC layout: it keeps the submit and upload views as fields and declares an
 * abstract setter for the `KycViewModel`. Of the eight views the constructor receives, only those
 * two are stored.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.kyc.KycViewModel;

public abstract class KycBinding extends ViewDataBinding {
  public final Button submitButton;
  protected KycViewModel viewModel;
  public final TextView uploadButton;
  /**
   * Cancel, skip and the four icon views are accepted for parameter order only and are not kept.
   */
  protected KycBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnCancel
      , android.widget.Button submitButton
      , android.widget.Button btnSkip
      , android.widget.ImageView iconBack
      , android.widget.ImageView iconNext
      , android.widget.ImageView iconClose
      , android.widget.ImageView iconInfo
      , android.widget.TextView uploadButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.uploadButton = uploadButton;
  }
  /**
   * The concrete binding must assign `viewModel` and decide how the views react to it.
   */
  public abstract void setViewModel(KycViewModel viewModel);
}
