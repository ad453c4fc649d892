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
 * Binding base with one variable, openTradeModel. The edit text and seven texts are kept; the
 * labels, button, containers, rows, icons and image are not stored.
 */
public abstract class OpenTradeInputBinding extends ViewDataBinding {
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
  public final AppCompatTextView fifthText;
  @NonNull
  public final TextView sixthText;
  @NonNull
  public final TextView seventhText;

  protected OpenTradeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel, Button button, ConstraintLayout firstContainer,
      LinearLayout firstRow, LinearLayout secondRow, ConstraintLayout secondContainer,
      RelativeLayout relativeLayout, LinearLayout thirdRow, LinearLayout fourthRow,
      AppCompatEditText editText, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      ImageView image, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText,
      TextView sixthText, TextView seventhText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  public abstract void setOpenTradeModel(@Nullable TradeViewModel openTradeModel);

  /**
   * No isEmpty field is declared here, so the subclass holds the value.
   */
  public abstract void setIsEmpty(@Nullable Boolean isEmpty);
}
