/*
 * Declares an abstract binding for a trade row. It exposes only tvPinnedEgtQuantity as a public
 * field and holds an IoeTime item in mItem for subclasses.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ieo.IoeTime;

public abstract class TradeItemBinding extends ViewDataBinding {
  @NonNull public final AppCompatTextView tvPinnedEgtQuantity;
  protected IoeTime mItem;

  /**
   * Of the eight view arguments, only tvPinnedEgtQuantity is stored; mItem has no setter or getter
   * in this class.
   */
  protected TradeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goldbarsBalanceChangeValue, AppCompatButton tvPinnedEgtPrice,
      ImageView mImageView, View displayText, TextView amountText,
      AppCompatTextView orderId, AppCompatTextView tvPinnedEgtQuantity,
      AppCompatTextView mTextView115) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPinnedEgtQuantity = tvPinnedEgtQuantity;
  }
}
