/*
 * Binds an AssetDocument vendor to a badge layout: the vendor's title goes into mTextName, and
 * tvLink gets ViewUtils.applyFlag on a full invalidation. setVendor stores the vendor, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears the bits under the lock and does only the work those bits select. The constructor clears
 * the view tags, registers the binding on the root view and invalidates, so the first pass does
 * both updates.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.asset.AssetDocument;
import gold.everest.android.util.ViewUtils;

public class GoldBadgeBinding extends ItemVendorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgGold, 3);
        sViewsWithIds.put(R.id.barrier2, 4);
    }

    private final ConstraintLayout mRoot;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public GoldBadgeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setVendor(AssetDocument vendor) {
        this.mVendor = vendor;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 0x2L;
        }
        this.requestRebind();
    }

    private GoldBadgeBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
                , (Barrier) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.mTextName.setTag((Object) null);
        this.tvLink.setTag((Object) null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AssetDocument vendor = this.mVendor;
        // Stays null when the vendor is null, so the name view is cleared rather than left showing
        // an old title.
        java.lang.String name = null;
        long dirtyFlagsAnd3 = dirtyFlags & 0x3L;
        long dirtyFlagsAnd2 = dirtyFlags & 0x2L;

        if (dirtyFlagsAnd3 != 0) {
            if (vendor != null) {
                // read vendor.getTitle()
                name = vendor.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTextName, name);
        }
        // Bit 0x2 is set only by invalidateAll. The flag on tvLink is therefore applied on the
        // first bind and on later full invalidations, but not after a plain setVendor (flags 0x1).
        if (dirtyFlagsAnd2 != 0) {

            ViewUtils.applyFlag(this.tvLink, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes are never handled.
        return false;
    }
}
