/*
 * Declares an abstract binding for a trade layout whose constructor takes buttons, icons, a title
 * and the root layout. It passes only the component, root and slot count to ViewDataBinding.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class TradeBaseBinding extends ViewDataBinding{

    protected TradeBaseBinding(Object bindingComponent, View root, int localFieldCount, Button btnOpenTrade, Button btnConfirmOpenTrade, ImageView iconCancelTrade, ImageView iconGoldbar, AppCompatTextView openTradeTitle, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
    }
}
