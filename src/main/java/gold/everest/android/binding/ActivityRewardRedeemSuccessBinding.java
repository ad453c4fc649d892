/*
 * Holds three string variables for the redeem-success screen without writing any to a view: each
 * setter stores into the inherited field, sets its dirty bit and schedules a rebind, and
 * executeBindings only clears the bits.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_reward_redeem_success. Only the root is a slot: the screen fills its texts
 * itself, so the three variables are only kept for the screen and bind no view.
 * Dirty bits: 0x1 quantity, 0x2 gpsLatitude, 0x4 rewardLabel, 0x8 full rebind.
 */
public class ActivityRewardRedeemSuccessBinding extends RedeemSuccessBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View mboundView0;
    /**
     * -1 sets every bit until invalidateAll in the constructor replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityRewardRedeemSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityRewardRedeemSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Example: setQuantity then setRewardLabel before the rebind leaves 0x1 | 0x4 = 0x5;
     * executeBindings resets it to 0.
     */
    @Override
    public void setQuantity(String quantity) {
        this.mQuantity = quantity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * No comparison with the old value, so every call schedules a rebind, even for an unchanged
     * value.
     */
    @Override
    public void setGpsLatitude(String gpsLatitude) {
        this.mGpsLatitude = gpsLatitude;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setRewardLabel(String rewardLabel) {
        this.mRewardLabel = rewardLabel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits set by earlier setters are replaced;
            // executeBindings binds no view, so nothing reads them.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
