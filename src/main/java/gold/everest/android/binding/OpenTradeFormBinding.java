/*
 * Exposes the views of a price-based trade form: the price input, best price note, price per gram,
 * amount to spend, total and available texts. The TradeViewModel comes in through the abstract
 * setOpenTradeModel and is returned unchanged by getOpenTradeModel. The constructor receives many
 * views in layout order, but only these six are stored as public fields.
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

public abstract class OpenTradeFormBinding extends ViewDataBinding {
  /**
   * Protected, so only this class, its subclasses and its package can write the field directly;
   * other code goes through setOpenTradeModel.
   */
  protected TradeViewModel openTradeModel;
  @NonNull
  public final AppCompatEditText priceInput;
  @NonNull
  public final AppCompatTextView bestPriceNoteText;
  @NonNull
  public final AppCompatTextView pricePerGramText;
  @NonNull
  public final AppCompatTextView amountToSpendText;
  @NonNull
  public final AppCompatTextView totalText;
  @NonNull
  public final TextView availableText;

  protected OpenTradeFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel, Button button, ConstraintLayout firstContainer,
      LinearLayout firstRow, ConstraintLayout secondContainer, RelativeLayout relativeLayout,
      LinearLayout secondRow, LinearLayout thirdRow, AppCompatEditText priceInput,
      AppCompatImageView icon, ImageView image, AppCompatTextView bestPriceNoteText,
      AppCompatTextView pricePerGramText, AppCompatTextView extraText, AppCompatTextView amountToSpendText,
      TextView thirdLabel, AppCompatTextView totalText, TextView availableText,
      TextView fourthLabel) {
    // Forwards the component, root and observed-field count to ViewDataBinding before storing the
    // six views.
    super(_bindingComponent, _root, _localFieldCount);
    this.priceInput = priceInput;
    this.bestPriceNoteText = bestPriceNoteText;
    this.pricePerGramText = pricePerGramText;
    this.amountToSpendText = amountToSpendText;
    this.totalText = totalText;
    this.availableText = availableText;
  }

  public abstract void setOpenTradeModel(@Nullable TradeViewModel openTradeModel);

  /**
   * Returns null until a model has been assigned.
   */
  public TradeViewModel getOpenTradeModel() {
    return openTradeModel;
  }
}
