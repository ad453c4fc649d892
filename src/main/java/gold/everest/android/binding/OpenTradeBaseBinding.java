/*
 * Abstract base for the open-trade screen binding. It holds the included bottomCashBalance binding
 * and two view models that the concrete subclass pushes into its child bindings.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public abstract class OpenTradeBaseBinding extends ViewDataBinding {
    public final OpenTradeBinding bottomCashBalance;
    protected PositionViewModel cashBalanceModel;
    protected TradeViewModel openTradeModel;

    protected OpenTradeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , OpenTradeBinding bottomCashBalance
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomCashBalance = bottomCashBalance;
        // Registers the included binding as a child of this one, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.bottomCashBalance);
    }
    public abstract void setOpenTradeModel(TradeViewModel openTradeModel);
}
