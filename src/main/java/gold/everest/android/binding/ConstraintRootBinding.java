/*
 * Binds a layout whose only bound view is its ConstraintLayout root; there are no variables and no
 * observed fields. invalidateAll sets the single rebind bit and schedules a pass, and
 * executeBindings only clears that bit, so hasPendingBindings reports false once a pass has run.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintRootBinding extends BaseItemBinding2 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: rebind everything
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ConstraintRootBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the root into a one-slot array with no includes and no id map, so slot
        // 0 is the root layout itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ConstraintRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observation slots, since nothing here is watched for changes.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
