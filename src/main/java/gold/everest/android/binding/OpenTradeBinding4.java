/*
 * Abstract binding base that holds a TradeViewModel for an open-trade layout. Subclasses implement
 * the setter, and the getter returns the stored model, which is null until one is set.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public abstract class OpenTradeBinding4 extends ViewDataBinding {

    protected TradeViewModel mOpenTradeItem;

    protected OpenTradeBinding4(Object bindingComponent, View root,
                                int localFieldCount, View separator) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOpenTradeItem(TradeViewModel itemViewModel);

    public TradeViewModel getOpenTradeItem() {
        return mOpenTradeItem;
    }
}
