/*
 * Abstract holder for a layout's views together with a nullable Boolean, mVisibilityFlag, that a
 * subclass reads when it rebinds. The constructor receives every view the subclass locates but
 * keeps only eight as public fields, and those eight are the views whose visibility or text the
 * subclass changes. A concrete subclass maps the inflated layout and passes the views in here in
 * this exact parameter order.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ClaimRewardBinding extends ViewDataBinding {
  /**
   * Read on each rebind by the subclass and unboxed there, so a null value behaves like false.
   */
  protected Boolean mVisibilityFlag;

  public final RelativeLayout checkContainer;

  public final Group imgFalse;

  public final ConstraintLayout labelContainer;

  public final TextView lbPurchase;

  public final AppCompatTextView tvAllDepositPoint;

  public final AppCompatTextView tvAllocation1;

  public final AppCompatTextView tvPointer;

  public final TextView tvPoint;

  /**
   * The subclass casts entries of its bindings array to match this exact parameter order, so
   * reordering parameters means reordering those casts too; views with no matching field here,
   * such as btnClaim or edtPricePerEgt, are passed but not kept.
   */
  protected ClaimRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAddPricePerEgt, AppCompatButton btnClaim,
      AppCompatTextView btnMinusPricePerEgt, RelativeLayout containerInputAmountLimit,
      RelativeLayout checkContainer, LinearLayout containerInputPricePerEgt,
      ConstraintLayout desContainer, AppCompatEditText edtPricePerEgt, Group imgFalse,
      ImageView imgLogo, ConstraintLayout labelContainer, ConstraintLayout labelContainer1,
      TextView lbAllocation, AppCompatTextView lbLimit, TextView lbOnly, TextView purchaseLabel,
      TextView lbText1, TextView lbPurchase, View line, AppCompatTextView textView15,
      AppCompatTextView tvAllDepositPoint, AppCompatTextView textView22,
      AppCompatTextView tvAllocation1, View toolbar, TextView tvAllocation,
      AppCompatTextView tvPointer, TextView tvPoint, TextView pointText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkContainer = checkContainer;
    this.imgFalse = imgFalse;
    this.labelContainer = labelContainer;
    this.lbPurchase = lbPurchase;
    this.tvAllDepositPoint = tvAllDepositPoint;
    this.tvAllocation1 = tvAllocation1;
    this.tvPointer = tvPointer;
    this.tvPoint = tvPoint;
  }
}
