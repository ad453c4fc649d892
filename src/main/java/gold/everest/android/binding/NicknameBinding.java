/*
 * Wraps the nickname entry layout. It finds the edit field and the done button by id, passes them
 * to the parent binding, and keeps the root ConstraintLayout itself. No values are bound, so
 * executeBindings only clears the pending flag that invalidateAll set.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class NicknameBinding extends ButtonEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Only bit 0x1, raised by invalidateAll, is ever set. The initial -1 keeps the binding pending
     * until then.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; slots 1 and 2 are the edit field and the button.
        sViewsWithIds.put(R.id.edt_nickname, 1);
        sViewsWithIds.put(R.id.btnDone, 2);
    }

    public NicknameBinding(final DataBindingComponent bindingComponent,
                           @NonNull final View root) {
        // Three slots: the root plus the two id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NicknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields. The cast order must match the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (gold.everest.android.components.RightButtonEditText) bindings[1]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flags is all it takes for hasPendingBindings to
        // report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
