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

/**
 * Only seven of the views passed to the constructor are kept as fields. The rest are accepted and
 * not stored, so they cannot be reached through this binding.
 */
public abstract class EditAmountBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RightButtonEditText amountEdit;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView errorText;

  /**
   * enabledFlag and enabled are separate bindable fields with separate setters, and only enabled
   * has a getter here.
   */
  @Bindable
  protected Boolean enabledFlag;

  @Bindable
  protected String hint;

  @Bindable
  protected Boolean enabled;

  /**
   * This field is set through setEditModel, whose name differs from the field's.
   */
  @Bindable
  protected BankInfoDetail model;

  protected EditAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, Button confirmButton, ImageButton closeButton,
      AppCompatImageButton infoButton, ConstraintLayout headerLayout, ConstraintLayout collapsing,
      ConstraintLayout footerLayout, RightButtonEditText amountEdit, RightButtonEditText feeEdit,
      AppCompatImageView feeIcon, AppCompatImageView logoIcon, View titleLayout,
      AppCompatTextView subtitle, NestedScrollView scrollLayout, TextView nameText,
      TextView subtitleLayout, TextView hintText, TextView feeText, TextView feeLabel,
      TextView balanceText, TextView balanceLabel, TextView totalText, TextView errorText,
      AppCompatTextView countryName, AppCompatTextView countryIsoCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.amountEdit = amountEdit;
    this.balanceText = balanceText;
    this.totalText = totalText;
    this.errorText = errorText;
  }

  public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

  public abstract void setHint(@Nullable String hint);

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  public abstract void setEditModel(@Nullable BankInfoDetail model);
}
