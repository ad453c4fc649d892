/*
 * Abstract base for a reward-by-type row binding. It stores the earned and total label and value
 * views and holds the row's reward type for the generated subclass's setRewardType. Its static
 * bind methods attach a binding to a row already inflated from item_reward_earn_by_type.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.ieo.RewardedPointByType;

/**
 * Base of the earned-by-type row layout (item_reward_earn_by_type): one variable, the reward type.
 */
public abstract class RewardItemBinding extends ViewDataBinding {
    public final AppCompatTextView earnLabel;
    public final AppCompatTextView earnValue;
    public final AppCompatTextView totalLabel;
    public final AppCompatTextView totalValue;
    /**
     * Has no m prefix; getRewardType reads this field directly, and it stays null until a subclass
     * sets it.
     */
    protected RewardedPointByType rewardType;

    protected RewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layout
            , AppCompatTextView earnLabel
            , AppCompatTextView earnValue
            , AppCompatTextView totalLabel
            , AppCompatTextView totalValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.earnLabel = earnLabel;
        this.earnValue = earnValue;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
    }

    public abstract void setRewardType(RewardedPointByType rewardType);

    public RewardedPointByType getRewardType() {
        return rewardType;
    }

    public static RewardItemBinding bind(View view) {
        // Binds with the application's default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inner call is ViewDataBinding's static bind helper. The cast assumes the binding it
     * returns is a RewardItemBinding; any other type fails with a ClassCastException.
     */
    public static RewardItemBinding bind(View view, Object component) {
        // The view must have been inflated from item_reward_earn_by_type.
        return (RewardItemBinding) bind(component, view, R.layout.item_reward_earn_by_type);
    }
}
