/*
 * Binds one list row to a RewardedPoint, showing its icon, its formatted amount and its task
 * label. setItem stores the item, marks bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings redraws all three views whenever either bit is present. There is no id table, so
 * all four views are found by binding tags.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ieo.RewardedPoint;
import gold.everest.android.util.ViewUtils;

public class ItemBinding extends BaseItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Null because every view in this row is located through its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;
    private final TextView mTitleView;
    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the icon, the rewarded-text view and the title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setItem(@Nullable RewardedPoint Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public  void invalidateAll() {
        synchronized(this) {
            // Bit 2 lies in the 0x3 mask, so a full rebind redraws the row even if setItem was
            // never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.imgIcon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.tvRewardedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmGetItemIcon = 0;
        RewardedPoint vmGetItem = mItem;
        long itemFlags = dirtyFlags & 0x3L;
        java.lang.String vmGetItemGetDisplayName = null;
        java.lang.String vmGetItemGetTitle;

        // A null item leaves the icon at 0 and both strings null, and these values are still
        // pushed below, so both texts are cleared instead of keeping the previous item's text. The
        // task label needs a Context, which is taken from the root view.
        if (itemFlags != 0 && vmGetItem != null) {
                // read vm.getItem.getIcon()
                vmGetItemIcon = vmGetItem.getIconResId();
                // read vm.getItem.getRewardedText(root.getContext())
                vmGetItemGetTitle = vmGetItem.getTaskLabel(getRoot().getContext());
                // read vm.getItem.getDisplayName()
                vmGetItemGetDisplayName = vmGetItem.formatAmount();
        } else {
            vmGetItemGetTitle = null;
        }
        if (itemFlags != 0) {
            ViewUtils.setImageResource(this.imgIcon, vmGetItemIcon);
            // mTitleView shows the result of formatAmount, and tvRewardedText shows the task
            // label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, vmGetItemGetDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardedText, vmGetItemGetTitle);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
