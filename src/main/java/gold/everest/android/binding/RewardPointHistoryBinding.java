/*
 * Declares the binding for one row of reward point history: a PointHistory item variable and three
 * text views for points, date and title. The static bind methods wrap a view already inflated from
 * item_reward_point_history. The rootLayout argument is not kept.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.ieo.PointHistory;

public abstract class RewardPointHistoryBinding extends ViewDataBinding {
    protected PointHistory item;
    public final AppCompatTextView pointsText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView titleText;
    protected RewardPointHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , AppCompatTextView pointsText
        , AppCompatTextView dateText
        , AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pointsText = pointsText;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    @Deprecated
    public static RewardPointHistoryBinding bind(View view, Object bindingComponent) {
        // The layout id picks the binding class, so the cast holds only for a view from
        // item_reward_point_history.
        return (RewardPointHistoryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_reward_point_history);
    }

    public static RewardPointHistoryBinding bind(View view) {
        // Falls back to the default component set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(PointHistory Item);

    /**
     * Null until an item is assigned.
     */
    public PointHistory getItem() {
        return item;
    }
}
