package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the redeem success layout (activity_reward_redeem_success): the quantity redeemed and the
 * reward values the screen passes in.
 */
public abstract class RedeemSuccessBinding extends ViewDataBinding {
    protected String mQuantity;
    protected String mGpsLatitude;
    protected String mRewardLabel;

    protected RedeemSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setQuantity(String quantity);

    public abstract void setGpsLatitude(String gpsLatitude);

    public abstract void setRewardLabel(String rewardLabel);

    public String getQuantity() {
        return mQuantity;
    }

    public String getGpsLatitude() {
        return mGpsLatitude;
    }

    public String getRewardLabel() {
        return mRewardLabel;
    }
}
