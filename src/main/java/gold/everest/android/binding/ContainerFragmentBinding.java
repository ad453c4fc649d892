/*
 * Binds a ScrollView root that wraps a single FrameLayout container and has no binding
 * expressions. The public constructor maps two slots, the root by its binding tag and the
 * container by its id. The private one passes the container to FrameBaseBinding, tags the root
 * with this binding and schedules the first pass, which executeBindings completes by clearing the
 * dirty flag.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class ContainerFragmentBinding extends FrameBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ScrollView mboundView0;
    /**
     * Flags are only ever 1 or 0 after construction, so hasPendingBindings is true just until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        ContainerFragmentBinding.sViewsWithIds.put(R.id.container_fragment, 1);
    }

    public ContainerFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ContainerFragmentBinding.sIncludes, ContainerFragmentBinding.sViewsWithIds));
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    private ContainerFragmentBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (FrameLayout)array[1]);
        this.mboundView0 = (ScrollView)array[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
