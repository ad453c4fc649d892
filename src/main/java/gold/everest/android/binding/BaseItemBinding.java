/*
 * A data-binding base for one reward row: a subclass supplies the row's icon and text views
 * through the constructor and implements setItem, while getItem returns whatever is held in mItem.
 * The static bind methods attach a binding to a view already inflated from the row layout.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.ieo.RewardedPoint;

/**
 * Base of the earned-reward row layout (item_reward_earn): one variable, the rewarded point.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public final ImageView imgIcon;
    public final TextView tvRewardedText;
    protected RewardedPoint mItem;

    /**
     * The views arrive already found in the layout and stay fixed for the binding's life.
     */
    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgIcon
            , TextView tvRewardedText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.tvRewardedText = tvRewardedText;
    }

    public abstract void setItem(RewardedPoint item);

    public RewardedPoint getItem() {
        return mItem;
    }

    /**
     * Binds with the default component that DataBindingUtil currently holds.
     */
    public static BaseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseItemBinding bind(View view, Object component) {
        // The view must have been inflated from item_reward_earn.
        return (BaseItemBinding) bind(component, view, R.layout.item_reward_earn);
    }
}
