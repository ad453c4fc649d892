/*
 * Binding base for a trade input layout tied to a `TradeViewModel`. It publishes the input field
 * and five text views (title, subtitle, price, available and hint). The constructor takes nineteen
 * views; their first twelve parameter types match those of `OpenTradeEditBinding`. Unlike that
 * class, it has no getter, so the stored model is reachable only from a subclass.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public abstract class OpenTradeInputBinding2 extends ViewDataBinding {
  public final AppCompatEditText inputField;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView priceText;
  public final TextView availableText;
  public final TextView hintText;
  protected TradeViewModel viewModel;
  /**
   * Six of the nineteen views are kept. The unit label, the available-count view, the containers
   * and the keypad icon are accepted for order only.
   */
  protected OpenTradeInputBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView fragBuyLimitTxtKrw
      , android.widget.TextView fragBuyLimitTxtKrw2
      , android.widget.Button inodelExchageBueLimitBtnConfirm
      , androidx.constraintlayout.widget.ConstraintLayout inodelExchageBueLimitContainer
      , android.widget.LinearLayout inodelExchageBueLimitContainerBalance
      , androidx.constraintlayout.widget.ConstraintLayout inodelExchageBueLimitContainerInputSet
      , android.widget.RelativeLayout inodelExchageBueLimitContainerTotalAmnt
      , android.widget.LinearLayout inodelExchageBueLimitLayoutEdtBuy
      , android.widget.LinearLayout inodelExchageBueLimitLayoutEdtPrice
      , androidx.appcompat.widget.AppCompatEditText inputField
      , androidx.appcompat.widget.AppCompatImageView inodelExchageBueLimitImgDeleteKeypad
      , android.widget.ImageView inodelExchageBueLimitImgIconKrw
      , androidx.appcompat.widget.AppCompatTextView titleText
      , androidx.appcompat.widget.AppCompatTextView inodelExchageBueLimitTxtBuyLimitUnit
      , androidx.appcompat.widget.AppCompatTextView subtitleText
      , android.widget.TextView inodelExchageBueLimitTxtCntAvailable
      , androidx.appcompat.widget.AppCompatTextView priceText
      , android.widget.TextView availableText
      , android.widget.TextView hintText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.availableText = availableText;
    this.hintText = hintText;
  }
  /**
   * Abstract, so the subclass assigns the protected `viewModel` and refreshes the views.
   */
  public abstract void setViewModel(TradeViewModel viewModel);
}
