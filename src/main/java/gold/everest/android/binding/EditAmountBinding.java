/*
 * Abstract data-binding base for an amount-entry layout tied to a BankInfoDetail. The constructor
 * takes the full set of layout views but keeps only eight of them as public fields. It declares
 * four bindable properties (enabledFlag, hint, enabled, model) whose setters are abstract, so a
 * concrete binding must implement them. Only enabled has a getter here.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.RightButtonEditText;
import gold.everest.android.bank.model.BankInfoDetail;

public abstract class EditAmountBinding extends ViewDataBinding {
  @NonNull
  public final Button addBankButton;

  @NonNull
  public final ConstraintLayout copyButton;

  @NonNull
  public final ConstraintLayout warningView;

  @NonNull
  public final RightButtonEditText edtAmount;

  @NonNull
  public final TextView amountTitleText;

  @NonNull
  public final TextView displayCardNoText;

  @NonNull
  public final TextView hintText;
  public final RightButtonEditText edtTransactionNo;

  /**
   * The bindable fields are protected so a subclass's setters can store incoming values; each
   * starts null.
   */
  @Bindable
  protected Boolean enabledFlag;

  @Bindable
  protected String hint;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected BankInfoDetail model;

  protected EditAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, Button addBankButton, ImageButton closeButton,
      AppCompatImageButton infoButton, ConstraintLayout copyButton, ConstraintLayout collapsing,
      ConstraintLayout warningView, RightButtonEditText edtAmount, RightButtonEditText edtTransactionNo,
      AppCompatImageView feeIcon, AppCompatImageView logoIcon, View titleLayout,
      AppCompatTextView subtitle, NestedScrollView scrollLayout, TextView nameText,
      TextView subtitleLayout, TextView hintText, TextView feeText, TextView feeLabel,
      TextView amountTitleText, TextView balanceLabel, TextView displayCardNoText, TextView errorText,
      AppCompatTextView countryName, AppCompatTextView countryIsoCode) {
    // Only the binding component, root and local field count go to ViewDataBinding; the views not
    // assigned below are dropped.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBankButton = addBankButton;
    this.copyButton = copyButton;
    this.warningView = warningView;
    this.edtAmount = edtAmount;
    this.amountTitleText = amountTitleText;
    this.displayCardNoText = displayCardNoText;
    this.hintText = errorText;
    this.edtTransactionNo = edtTransactionNo;
  }

  public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

  public abstract void setHint(@Nullable String hint);

  public abstract void setEnabled(@Nullable Boolean enabled);

  /**
   * Returns the boxed Boolean as stored, so the result is null until a subclass assigns it.
   */
  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  /**
   * No getter for model is declared here, so outside code cannot read it back through this class.
   */
  public abstract void setEditModel(@Nullable BankInfoDetail model);
}
