/*
 * Abstract base for a layout that receives fourteen located views in a fixed parameter order but
 * keeps none of them as fields and declares no bound variables.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LuckyWheelBinding extends ViewDataBinding {
  /**
   * Only the component, root and local field count reach ViewDataBinding, and every view argument
   * is dropped.
   */
  protected LuckyWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, TextView buttonLucky, TextView buttonLuckyTxtBadgeCount,
      TextView buttonSuper, TextView buttonSuperTxtBadgeCount, LinearLayout fragment,
      ImageView imageView4, ImageView luckyWheelClosebtn, TextView luckywheelLabelSpinRemaining,
      ImageView spinningWheel, ImageView spinningWheelOverlay,
      TextView spinningWheelOverlayPoints, TextView spinningWheelOverlayYouWin, Button spinwheel) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
