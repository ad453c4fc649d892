/*
 * Binds a single-view layout: mapBindings fills one slot with the root, which is stored, untagged
 * and registered as the binding root. invalidateAll and executeBindings only set and clear one
 * flag bit. The view is never written, and pending work is reported only until the first pass.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose only slot is the root view; it has no variables and observes
 * nothing.
 */
public class SimpleViewBindingImpl extends SimpleViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; the single slot comes from the root's binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View image;

    public SimpleViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SimpleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.image = (View) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
            this.dirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor narrows the value to 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
