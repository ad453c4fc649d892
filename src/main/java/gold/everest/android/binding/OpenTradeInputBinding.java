/*
 * Exposes the views of an amount-based trade input: the amount field, best and sold market price
 * notes, amount and available labels, the asset text, token text and total-asset text. A
 * TradeViewModel is set through the abstract setOpenTradeModel. setIsEmpty takes a nullable
 * Boolean for the subclass to bind, and this class declares no field for that value. Only the
 * eight named views are stored from the constructor's long argument list.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public abstract class OpenTradeInputBinding extends ViewDataBinding {
  /**
   * No getter is declared here, so the model is reachable only from this class, its subclasses and
   * its package.
   */
  protected TradeViewModel openTradeModel;
  @NonNull
  public final AppCompatEditText amountInput;
  @NonNull
  public final AppCompatTextView bestMarketPriceInfo;
  @NonNull
  public final AppCompatTextView soldMarketPriceInfo;
  @NonNull
  public final AppCompatTextView amountLabel;
  @NonNull
  public final AppCompatTextView availableLabel;
  @NonNull
  public final AppCompatTextView textAsset;
  @NonNull
  public final TextView tokenText;
  @NonNull
  public final TextView uTotalYourAsset;

  protected OpenTradeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel, Button button, ConstraintLayout firstContainer,
      LinearLayout firstRow, LinearLayout secondRow, ConstraintLayout secondContainer,
      RelativeLayout relativeLayout, LinearLayout thirdRow, LinearLayout fourthRow,
      AppCompatEditText amountInput, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      ImageView image, AppCompatTextView bestMarketPriceInfo, AppCompatTextView soldMarketPriceInfo,
      AppCompatTextView amountLabel, AppCompatTextView availableLabel, AppCompatTextView textAsset,
      TextView tokenText, TextView uTotalYourAsset) {
    // Forwards the component, root and observed-field count to ViewDataBinding before storing the
    // eight views.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.bestMarketPriceInfo = bestMarketPriceInfo;
    this.soldMarketPriceInfo = soldMarketPriceInfo;
    this.amountLabel = amountLabel;
    this.availableLabel = availableLabel;
    this.textAsset = textAsset;
    this.tokenText = tokenText;
    this.uTotalYourAsset = uTotalYourAsset;
  }

  public abstract void setOpenTradeModel(@Nullable TradeViewModel openTradeModel);

  /**
   * Accepts null as well as true and false.
   */
  public abstract void setIsEmpty(@Nullable Boolean isEmpty);
}
