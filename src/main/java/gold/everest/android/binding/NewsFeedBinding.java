/*
 * Maps a refreshable list layout, a SwipeRefreshLayout root holding two SimpleRecyclerView lists,
 * into the fields of RefreshListBinding2. No data is bound, so a rebind only clears the dirty
 * flag.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class NewsFeedBinding extends RefreshListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list_banner, 1);
        sViewsWithIds.put(R.id.list_newsfeed, 2);
    }

    private long mDirtyFlags = -1L;

    public NewsFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the refresh layout at 0 and the two lists at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variable feeds any view, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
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
            // Any nonzero value marks a rebind as pending, which keeps hasPendingBindings true
            // until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private NewsFeedBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] infrastructures) {
        // The root itself becomes the superclass field refreshLayout, so no separate root field is
        // kept; the 0 means no observable fields.
        super(
                bindingComponent,
                root,
                0,
                (com.jaychang.srv.SimpleRecyclerView) infrastructures[1],
                (com.jaychang.srv.SimpleRecyclerView) infrastructures[2],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) infrastructures[0]);
        refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }
}
