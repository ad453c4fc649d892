/*
 * Binds two strings to the title and subtitle text views of a confirm dialog through dirty bits.
 * Each setter stores its string in an inherited field, sets one bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and writes only the views whose
 * bits are set. Bit 0x1 tracks mTitle, 0x2 tracks mSubtitle and 0x4 marks a full invalidation,
 * which the constructor triggers so that the first pass writes both views.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;

public class ConfirmDialogBinding extends TitleSubtitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots of the six-slot bindings array; slots 0 to 2 hold the root and
        // the two tagged text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView5, 3);
        sViewsWithIds.put(R.id.imageView4, 4);
        sViewsWithIds.put(R.id.btn_done, 5);
    }

    private final ConstraintLayout mRoot;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFirstValue(String value) {
        this.mSubtitle = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setSecondValue(String value) {
        this.mTitle = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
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
            mDirtyFlags = (long) 0x4L;
        }
        requestRebind();
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        java.lang.String firstValue = this.mTitle;
        java.lang.String confirmDialog = this.mSubtitle;
        // Example: after only setFirstValue the flags are 0x2, so 0x2 & 0x5 is zero and only
        // subtitleText is rewritten; after invalidateAll the bit 0x4 passes both masks.
        long dirtyFlagsAnd6 = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(
                    this.titleText, firstValue);
        }
        if (dirtyFlagsAnd6 != 0) {
            TextViewBindingAdapter.setText(this.subtitleText,
                    confirmDialog);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so there is never a field change to
        // react to.
        return false;
    }
}
