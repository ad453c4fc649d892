/*
 * Binds a swipe-refresh list layout that has no bound variables. The constructor maps four views
 * into the superclass fields, clears the binding tags on the tagged ones and marks a pending pass
 * through invalidateAll. executeBindings only clears the dirty flags, since there is nothing to
 * write.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gold.everest.android.R;

public class SwipeListBinding extends AbstractSwipeRefreshBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 and 1 (the SwipeRefreshLayout root and the content layout) are found through
        // their binding tags rather than by id.
        sViewsWithIds.put(R.id.imageView26, 2);
        sViewsWithIds.put(R.id.linearLayout6, 3);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public SwipeListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the SwipeRefreshLayout root, 1 the content layout, 2 the image and 3 the
        // second linear layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view itself, so swipeRefresh and the root passed to setRootTag
        // are the same view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (SwipeRefreshLayout) bindings[0]
        );
        // Only the two tagged views have their tags cleared; the id-mapped image and layout carry
        // no binding tag.
        this.contentLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
