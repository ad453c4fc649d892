/*
 * Binds a subscribe screen. Three setters (reward info, a RewardsViewModel and a status string)
 * and two LiveData values read from the view model feed four text views through
 * BalanceTextFormatter. Bits in mDirtyFlags record what changed: 0x1 and 0x2 the two LiveData
 * slots, 0x4 reward info, 0x8 the view model, 0x10 status and 0x20 a full invalidation.
 * executeBindings snapshots and clears the bits under the lock, and re-reads and re-registers
 * LiveData only when its slot, the view model or invalidation is dirty. Each formatter is called
 * only when one of its inputs changed.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import gold.everest.android.R;
import gold.everest.android.ieo.IoeTime;
import gold.everest.android.ui.rewards.RewardsViewModel;
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;

public class SubscribeBinding extends RewardsDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolbar, 5);
        sViewsWithIds.put(R.id.tvTitle1, 6);
        sViewsWithIds.put(R.id.ieo_amount_container, 7);
        sViewsWithIds.put(R.id.textView21, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.textView22, 10);
        sViewsWithIds.put(R.id.textView24, 11);
        sViewsWithIds.put(R.id.container_input_amount_limit, 12);
        sViewsWithIds.put(R.id.container_input_amount_limit2, 13);
        sViewsWithIds.put(R.id.textView2433, 14);
        sViewsWithIds.put(R.id.btn_subscribe, 15);
    }

    private final LinearLayout mRoot;
    private final AppCompatTextView mAmountLimitText;
    private final AppCompatTextView mAmountText;
    /**
     * All bits are set until the constructor narrows them to 0x20.
     */
    private long mDirtyFlags = -1L;

    public SubscribeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Handles slot 0, which executeBindings registers with the view model's getGpsLongitude
     * LiveData, so bit 0x1 leads to mAmountText being reformatted; field ids other than 0 are
     * ignored.
     */
    private boolean onChangeViewModelMessage(MutableLiveData<String> message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRewardInfo(IoeTime rewardDetail) {
        // Only mTextB depends on this value, through setCountdown (mask 0x24).
        this.mRewardInfo = rewardDetail;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = (long) 0x20L;
        }
        requestRebind();
    }

    private SubscribeBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Two observable slots, one for each LiveData read from the view model.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[7]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.mAmountLimitText = (AppCompatTextView) bindings[2];
        this.mAmountLimitText.setTag((Object) null);
        this.mAmountText = (AppCompatTextView) bindings[4];
        this.mAmountText.setTag((Object) null);
        this.mTextA.setTag((Object) null);
        this.mTextB.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRewardDetail(RewardsViewModel rewardsViewModel) {
        // Changing the view model dirties both LiveData paths, because 0x8 is part of both 0x29
        // and 0x2A.
        this.mRewardDetail = rewardsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setStatus(String status) {
        // Passed directly to setEgtValue for mAmountLimitText; no other view uses it.
        this.mStatus = status;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 1, the view model's getRewardAmount LiveData; bit 0x2 reformats mTextA.
     */
    private boolean onChangeViewModelHint(MutableLiveData<String> hint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IoeTime rewardInfo = this.mRewardInfo;
        RewardsViewModel rewardDetail = this.mRewardDetail;
        java.lang.String status = this.mStatus;

        java.lang.String textValue = null;
        java.lang.String amountLimitValue = null;
        // 0x2B combines 0x1, 0x2, 0x8 and 0x20, the only bits that require re-reading view-model
        // LiveData. Example: a status change alone (0x10) skips this block and passes only the
        // 0x30 check.
        long dirtyFlagsAnd2B = dirtyFlags & 0x2BL;
        java.lang.String amountValue = null;
        long dirtyFlagsAnd30 = dirtyFlags & 0x30L;
        long dirtyFlagsAnd24 = dirtyFlags & 0x24L;
        if (dirtyFlagsAnd2B != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                LiveData<java.lang.String> gpsLongitude = null;
                if (rewardDetail != null) {
                    // read rewardDetail.getGpsLongitude()
                    gpsLongitude = rewardDetail.getGpsLongitude();
                }
                // With a null view model, null is registered in this slot and amountValue stays
                // null for setPointCount.
                updateLiveDataRegistration(0, gpsLongitude);

                if (gpsLongitude != null) {
                    // read rewardDetail.getGpsLongitude().getValue()
                    amountValue = gpsLongitude.getValue();
                }
            }
            if ((dirtyFlags & 0x2AL) != 0) {

                LiveData<java.lang.String> rewardAmount = null;
                if (rewardDetail != null) {
                    // read rewardDetail.getRewardAmount()
                    rewardAmount = rewardDetail.getRewardAmount();
                }
                // Registered in slot 1, so later value changes come back through
                // onChangeViewModelHint.
                updateLiveDataRegistration(1, rewardAmount);

                if (rewardAmount != null) {
                    // read rewardDetail.getRewardAmount().getValue()
                    textValue = rewardAmount.getValue();
                }
            }
        }

        if (dirtyFlagsAnd30 != 0) {
            // Reached on a status change or a full invalidation.
            BalanceTextFormatter.setEgtValue(this.mAmountLimitText, status);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BalanceTextFormatter.setPointCount(this.mAmountText, amountValue);
        }
        if ((dirtyFlags & 0x2AL) != 0) {
            BalanceTextFormatter.setTickerBalance(this.mTextA, textValue);
        }
        if (dirtyFlagsAnd24 != 0) {
            // Receives the IoeTime as it is, null included.
            BalanceTextFormatter.setCountdown(this.mTextB, rewardInfo);
        }
    }
}
