/*
 * Binds a layout whose root is a ScrollView and whose one registered child, the FrameLayout with
 * id container_fragment_simpleui, is passed to the base class. No values are bound, so the binding
 * work is limited to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class FragmentContainerBinding extends FrameBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_fragment_simpleui, 1);
    }
    @NonNull
    private final ScrollView mContainerScroll;
    private long mDirtyFlags = -1L;

    public FragmentContainerBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentContainerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1]);
        this.mContainerScroll = (ScrollView) bindings[0];
        this.mContainerScroll.setTag(null);
        setRootTag(root);
        // Schedules the first, empty pass only after the root tag has been set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll sets
            // bit 1.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                                    final Object object,
                                    final int fieldId) {
        // Always false, since there are no observable fields to react to.
        return false;
    }
}
