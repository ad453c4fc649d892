/*
 * Binding base for a receipt-style layout with a default container and an alternative layout. Five
 * views are kept as fields: the two containers, the default layout, the points text and the
 * balance text. A protected `showAlternative` flag that only subclasses can set sits alongside
 * them.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlainLayoutBinding extends ViewDataBinding {
  public final RelativeLayout defaultContainer;
  public final ConstraintLayout defaultLayout;
  public final LinearLayout alternativeLayout;
  /**
   * Boxed `Boolean` without an accessor here; it stays null until a subclass assigns it.
   */
  protected Boolean showAlternative;
  public final TextView pointsText;
  public final AppCompatTextView balanceText;
  /**
   * Eighteen views are passed in this fixed order and five are stored; the confirm button, the
   * icons, the labels and the total view are dropped after the `super` call.
   */
  protected PlainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnReceiptDetailConfirm
      , android.widget.RelativeLayout centerLabelLayout
      , android.widget.RelativeLayout defaultContainer
      , android.widget.ImageView centerLabelTxt
      , android.widget.ImageView icBack
      , android.widget.ImageView infoImage
      , android.widget.ImageView receiptDetailImgShare
      , android.view.View itemHistoryImgLine
      , androidx.constraintlayout.widget.ConstraintLayout defaultLayout
      , android.widget.LinearLayout alternativeLayout
      , androidx.constraintlayout.widget.ConstraintLayout layoutTotal
      , android.widget.TextView receiptDateTxt
      , android.widget.TextView pointsText
      , android.widget.TextView receiptDetailTxtDate
      , androidx.appcompat.widget.AppCompatTextView receiptDetailTxtGoldAmount
      , androidx.appcompat.widget.AppCompatTextView balanceText
      , android.widget.TextView receiptTxt
      , androidx.constraintlayout.widget.ConstraintLayout totalView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultContainer = defaultContainer;
    this.defaultLayout = defaultLayout;
    this.alternativeLayout = alternativeLayout;
    this.pointsText = pointsText;
    this.balanceText = balanceText;
  }
}
