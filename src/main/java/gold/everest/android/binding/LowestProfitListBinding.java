/*
 * Binding for a list screen whose root is a SwipeRefreshLayout holding a SimpleRecyclerView. It
 * has no bindable variables, so its dirty flags only record whether the initial pass is still
 * pending.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class LowestProfitListBinding extends RecyclerListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler takes slot 1 and the refresh layout root takes slot 0, which gives two
        // slots in mapBindings.
        sViewsWithIds.put(R.id.rvLowestProfitList, 1);
    }

    private long mDirtyFlags = -1L;

    public LowestProfitListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            this.mDirtyFlags = 0L;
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

    private LowestProfitListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (com.jaychang.srv.SimpleRecyclerView) bindings[1]);
        this.mRefreshLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
