/*
 * Declares an abstract binding for a row showing available, fee and sum texts. It holds price and
 * unit strings, which subclasses set through the abstract setters and the getters return
 * unchanged.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class UnitLabelBinding extends ViewDataBinding {
  @NonNull public final TextView availableText;
  @NonNull public final TextView feeText;
  @NonNull public final TextView sumText;
  protected String mPrice;
  protected String mUnit;

  /**
   * Keeps availableText, sumText and feeText. The arguments arrive as available, textView6, sum,
   * fee, while the fields are declared as available, fee, sum.
   */
  protected UnitLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buy, Button btnRetryLogin, ImageView imageView4, View divider2,
      LinearLayout linearLayout3, TextView availableText, TextView textView6, TextView sumText,
      TextView feeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableText = availableText;
    this.sumText = sumText;
    this.feeText = feeText;
  }

  public abstract void setPrice(@Nullable String price);

  public abstract void setUnit(@Nullable String unit);

  public String getPrice() {
    return mPrice;
  }

  public String getUnit() {
    return mUnit;
  }
}
