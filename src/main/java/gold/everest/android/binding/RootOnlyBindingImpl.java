/*
 * Concrete binding for a layout that has nothing but its root `ConstraintLayout`. With no id table
 * and no includes, `mapBindings` returns just slot 0, the root. There are no variables, so
 * `executeBindings` only clears the single dirty bit set by `invalidateAll`.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RootOnlyBindingImpl extends RootOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Both are null, so nothing apart from the root is collected.
        includes = null;
        viewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;

    public RootOnlyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 1 is enough because only the root occupies slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private RootOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The root's tag is reset after mapping, and then this binding is attached to it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; it marks the whole binding dirty.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a pass just marks the binding clean.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
