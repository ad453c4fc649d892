/*
 * Binding base for an order-edit layout tied to a `TradeViewModel`. It exposes the input field and
 * six text views as public fields for the screen code, and keeps the model in a protected field
 * that the concrete subclass writes through the abstract setter. The getter returns that model or
 * null. The constructor takes nineteen views in a fixed order and keeps seven.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public abstract class OpenTradeEditBinding extends ViewDataBinding {
  /**
   * Filled from the parameter `inodelExchageBueLimitEditInputTxt`, not from a parameter with this
   * name.
   */
  public final AppCompatEditText inputField;
  public final AppCompatTextView egtPurchasedText;
  protected TradeViewModel viewModel;
  public final AppCompatTextView priceInfoText;
  public final AppCompatTextView txtAmount;
  public final AppCompatTextView units;
  public final AppCompatTextView txtTickerBalance;
  public final TextView txtAvailable;
  /**
   * The subclass must pass the nineteen views in exactly this order. The containers, icons,
   * confirm button and current-price view are accepted but not stored.
   */
  protected OpenTradeEditBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView fragBuyLimitTxtKrw
      , android.widget.TextView fragBuyLimitTxtKrw2
      , android.widget.Button inodelExchageBueLimitBtnConfirm
      , androidx.constraintlayout.widget.ConstraintLayout inodelExchageBueLimitContainer
      , android.widget.LinearLayout inodelExchageBueLimitContainerBalance
      , androidx.constraintlayout.widget.ConstraintLayout inodelExchageBueLimitContainerInputSet
      , android.widget.RelativeLayout inodelExchageBueLimitContainerTotalAmnt
      , android.widget.LinearLayout inodelExchageBueLimitLayoutEdtBuy
      , android.widget.LinearLayout inodelExchageBueLimitLayoutEdtPrice
      , androidx.appcompat.widget.AppCompatEditText inodelExchageBueLimitEditInputTxt
      , androidx.appcompat.widget.AppCompatImageView inodelExchageBueLimitImgDeleteKeypad
      , android.widget.ImageView inodelExchageBueLimitImgIconKrw
      , androidx.appcompat.widget.AppCompatTextView egtPurchasedText
      , androidx.appcompat.widget.AppCompatTextView priceInfoText
      , androidx.appcompat.widget.AppCompatTextView txtAmount
      , androidx.appcompat.widget.AppCompatTextView units
      , androidx.appcompat.widget.AppCompatTextView txtTickerBalance
      , android.widget.TextView txtAvailable
      , android.widget.TextView inodelExchageBueLimitTxtCurrentPrice
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only field whose parameter has a different name, so renaming either side needs care.
    this.inputField = inodelExchageBueLimitEditInputTxt;
    this.egtPurchasedText = egtPurchasedText;
    this.priceInfoText = priceInfoText;
    this.txtAmount = txtAmount;
    this.units = units;
    this.txtTickerBalance = txtTickerBalance;
    this.txtAvailable = txtAvailable;
  }
  /**
   * Abstract: the concrete binding stores the model and triggers the rebind.
   */
  public abstract void setViewModel(TradeViewModel viewModel);

  /**
   * Null until a subclass stores a model.
   */
  public TradeViewModel getViewModel() {
    return viewModel;
  }
}
