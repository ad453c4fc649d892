/*
 * Abstract binding for a row layout that shows a DepositHistory model. It exposes five views and
 * leaves storing the model to the subclass's setModel. Its static bind methods attach a view
 * already inflated from item_withdrawal_history.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.bank.model.DepositHistory;

public abstract class WithdrawalHistoryItemBinding extends ViewDataBinding {
  protected DepositHistory model;

  public final ConstraintLayout rootLayout;

  public final TextView amountText;

  public final AppCompatTextView dateText;

  public final TextView feeText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView typeText;

  /**
   * statusErrorText is received but not stored, so only the other five views can be reached
   * through this class.
   */
  protected WithdrawalHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout statusErrorText, TextView amountText, AppCompatTextView dateText,
      TextView feeText, AppCompatTextView statusText, AppCompatTextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.dateText = dateText;
    this.feeText = feeText;
    this.statusText = statusText;
    this.typeText = typeText;
  }

  /**
   * Implementations are expected to assign the protected model field.
   */
  public abstract void setModel(DepositHistory model);

  /**
   * The one-argument overload passes DataBindingUtil's default component, and the result of
   * ViewDataBinding.bind for item_withdrawal_history is cast to this type.
   */
  @Deprecated
  public static WithdrawalHistoryItemBinding bind(View view, Object component) {
    return (WithdrawalHistoryItemBinding)ViewDataBinding.bind(component, view, R.layout.item_withdrawal_history);
  }

  public static WithdrawalHistoryItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
