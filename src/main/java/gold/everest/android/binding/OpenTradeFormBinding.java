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

/**
 * Binding base with one variable, openTradeModel. Only the edit text and five texts are kept as
 * fields.
 */
public abstract class OpenTradeFormBinding extends ViewDataBinding {
  protected TradeViewModel openTradeModel;
  @NonNull
  public final AppCompatEditText editText;
  @NonNull
  public final AppCompatTextView firstText;
  @NonNull
  public final AppCompatTextView secondText;
  @NonNull
  public final AppCompatTextView thirdText;
  @NonNull
  public final AppCompatTextView fourthText;
  @NonNull
  public final TextView fifthText;

  /**
   * The labels, button, containers, rows, icon, image and extraText are received here but not
   * stored.
   */
  protected OpenTradeFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel, Button button, ConstraintLayout firstContainer,
      LinearLayout firstRow, ConstraintLayout secondContainer, RelativeLayout relativeLayout,
      LinearLayout secondRow, LinearLayout thirdRow, AppCompatEditText editText,
      AppCompatImageView icon, ImageView image, AppCompatTextView firstText,
      AppCompatTextView secondText, AppCompatTextView extraText, AppCompatTextView thirdText,
      TextView thirdLabel, AppCompatTextView fourthText, TextView fifthText,
      TextView fourthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  /**
   * A null value is allowed.
   */
  public abstract void setOpenTradeModel(@Nullable TradeViewModel openTradeModel);
}
