/*
 * Abstract base for the simple summary card binding. It keeps the four balance text views as
 * public fields, plus two model references filled through the abstract setters. The getters return
 * whatever those setters last stored, or null before any call.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.common.position.PositionViewModel;

/**
 * Base of the simple-UI summary card (layout_gold_card_summary_simpleui), included by the summary
 * screens: the position's balances, from the item, and the position model the card's actions use.
 */
public abstract class CardSummaryBinding extends ViewDataBinding {
    public final TextView availableEgtText;
    public final TextView frozenEgtText;
    public final TextView totalBalanceCashText;
    public final TextView totalBalanceCoinText;
    protected PositionViewModel mItem;
    /**
     * Same type as mItem; SummaryDetailBinding also routes this value into setItem, so in that
     * subclass both fields end up holding the same model.
     */
    protected PositionViewModel mCommonListener;

    /**
     * The views arrive in the order the subclass maps them from tagged slots, which is not the
     * order of their tag numbers.
     */
    protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView availableEgtText
            , TextView frozenEgtText
            , TextView totalBalanceCashText
            , TextView totalBalanceCoinText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availableEgtText = availableEgtText;
        this.frozenEgtText = frozenEgtText;
        this.totalBalanceCashText = totalBalanceCashText;
        this.totalBalanceCoinText = totalBalanceCoinText;
    }

    public abstract void setItem(PositionViewModel item);

    public abstract void setCommonListener(PositionViewModel commonListener);

    public PositionViewModel getItem() {
        return mItem;
    }

    public PositionViewModel getCommonListener() {
        return mCommonListener;
    }
}
