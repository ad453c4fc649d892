/*
 * Declares the binding for an open trade layout with two variables: a PositionViewModel named
 * eventHandler and a TradeViewModel. It keeps two text views, for the total balance and EGT. The
 * container, two labels and two plain views passed in are dropped, and neither variable has a
 * getter.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public abstract class OpenTradeBinding extends ViewDataBinding {
    protected PositionViewModel eventHandler;
    protected TradeViewModel viewModel;
    public final TextView totalBalanceText;
    public final TextView egtText;

    protected OpenTradeBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, AppCompatTextView textView, AppCompatTextView textView2, TextView totalBalanceText, TextView egtText, View view, View view2) {
        super(bindingComponent, root, localFieldCount);
        this.totalBalanceText = totalBalanceText;
        this.egtText = egtText;
    }
    public abstract void setEventHandler(PositionViewModel EventHandler);
    public abstract void setViewModel(TradeViewModel ViewModel);
}
