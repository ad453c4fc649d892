/*
 * Binds a history screen whose SwipeRefreshLayout root holds a container, an image, a caption and
 * a SimpleRecyclerView list, with no binding expressions. The public constructor maps six slots,
 * and the private one hands them to HistoryListBaseBinding by position. executeBindings only
 * clears the dirty flag set by invalidateAll.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.R;

public class HistoryBinding extends HistoryListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2 to 5; slot 0 (the root refresh layout) and slot 1 (the container) are found
     * by their binding tags, which is why only those two get setTag(null) below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        HistoryBinding.sViewsWithIds.put(R.id.imageView26, 2);
        HistoryBinding.sViewsWithIds.put(R.id.textView98, 3);
        HistoryBinding.sViewsWithIds.put(R.id.linearLayout6, 4);
        HistoryBinding.sViewsWithIds.put(R.id.list_history, 5);
    }

    public HistoryBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, HistoryBinding.sIncludes, HistoryBinding.sViewsWithIds));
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
            // Any nonzero value marks a pending bind here, as the flags are only tested against
            // zero.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    private HistoryBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // For example slot 5, list_history, becomes the SimpleRecyclerView argument.
        super(bindingComponent, view, 0, (ImageView)array[2], (LinearLayout)array[1], (LinearLayout)array[4], (SimpleRecyclerView)array[5], (SwipeRefreshLayout)array[0], (TextView)array[3]);
        this.historyContainer.setTag((Object)null);
        this.swipeRefresh.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
