/*
 * Shows one RewardedPointByType in a list row. setRewardType stores the item, sets dirty bit 0x1
 * and requests a rebind. executeBindings then asks the item for four strings, from formatCtime,
 * formatOverdueTime, describeRecord and formatAmount, and writes them to earnLabel, earnValue,
 * totalLabel and totalValue. invalidateAll sets bit 0x2, and both bits pass the 0x3 mask, so
 * either path redraws all four texts.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.ieo.RewardedPointByType;

public class ListItemBinding extends RewardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the container in slot 5 is found by id; slots 1 to 4 hold the four bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 5);
    }

    public ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    private ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.earnLabel.setTag(null);
        this.earnValue.setTag(null);
        this.totalLabel.setTag(null);
        this.totalValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears in one locked step, so a setRewardType arriving during the pass
            // is kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String earnLabelAValue = null;
        String totalLabelTotalLabelGetStringItemType = null;
        String earnValueBValue = null;
        String totalValueTotalAmountValue = null;
        RewardedPointByType rewardType = this.rewardType;

        if ((dirtyFlags & 0x00000003) != 0L) {

            // With a null item all four strings stay null and every text is cleared, so a reused
            // row shows nothing from its previous item.
            if (rewardType != null) {

                // describeRecord receives the totalLabel view itself, the same view its result is
                // written to.
                totalLabelTotalLabelGetStringItemType = rewardType.describeRecord(totalLabel);
                earnValueBValue = rewardType.formatOverdueTime();
                earnLabelAValue = rewardType.formatCtime();
                totalValueTotalAmountValue = rewardType.formatAmount();
            }
        }
        if ((dirtyFlags & 0x00000003) != 0L) {

            TextViewBindingAdapter.setText(this.earnLabel, earnLabelAValue);
            TextViewBindingAdapter.setText(this.earnValue, earnValueBValue);
            TextViewBindingAdapter.setText(this.totalLabel, totalLabelTotalLabelGetStringItemType);
            TextViewBindingAdapter.setText(this.totalValue, totalValueTotalAmountValue);
        }
    }

    @Override
    public void setRewardType(RewardedPointByType RewardType) {
        this.rewardType = RewardType;
        synchronized (this) {
            mDirtyFlags |= 0x00000001L;
        }
        // Notifies property listeners registered on this binding.
        notifyPropertyChanged(22);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
