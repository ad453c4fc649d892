/*
 * Holds a deposit history row: amount, date and status text views plus a DepositHistory model
 * field that a subclass fills through setHistoryModel. The static bind methods attach the binding
 * to a row view that is already inflated.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.bank.model.DepositHistory;

public abstract class DepositHistoryItemBinding extends ViewDataBinding {
  protected DepositHistory historyModel;
  @NonNull
  public final AppCompatTextView amountText;
  @NonNull
  public final AppCompatTextView dateText;
  @NonNull
  public final AppCompatTextView statusText;

  protected DepositHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, AppCompatTextView amountText, AppCompatTextView dateText,
      AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  public abstract void setHistoryModel(@Nullable DepositHistory historyModel);

  public static DepositHistoryItemBinding bind(@NonNull View view) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the item_deposit_history layout; a view inflated from a different
    // layout makes the cast throw ClassCastException.
    return (DepositHistoryItemBinding)bind(component, view, R.layout.item_deposit_history);
  }
}
