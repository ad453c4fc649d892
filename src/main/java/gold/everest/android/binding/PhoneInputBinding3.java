/*
 * Binding for a phone-number input layout with no bindable variables. Its only work is applying
 * ViewUtils.applyFlag to mInputLabel on a full invalidation. invalidateAll sets bit 0x1 and
 * requests a rebind, the constructor calls it after clearing tags, and executeBindings consumes
 * the bit under the lock.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.components.RightButtonEditText;
import gold.everest.android.util.ViewUtils;

public class PhoneInputBinding3 extends EditTextWithButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are untagged views found by id; slot 0 is the root and slot 1 the tagged
        // label, for five slots in all.
        sViewsWithIds.put(R.id.edt_phone, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.btnDone, 4);
    }

    /**
     * Starts with every bit set, so the binding reads as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    public PhoneInputBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll sets 0x1, so after the first pass the flag is applied again only when
        // the whole binding is invalidated.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils.applyFlag(this.mInputLabel, true);
        }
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
            mDirtyFlags = (long) 0x1L;
        }
        requestRebind();
    }

    private PhoneInputBinding3(DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (RightButtonEditText) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.mInputLabel.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed.
        return false;
    }
}
