/*
 * Binds the asset fragment layout without data expressions. mapBindings finds seven views; the six
 * with registered ids go to the base class in the order its constructor expects, and the
 * NestedScrollView root is kept here. executeBindings only clears the flag that invalidateAll set,
 * and hasPendingBindings reports whether that has happened yet.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.R;

public class FragmentAssetBinding extends TransactionsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 match the indices read from the bindings array below; list_asset, for
        // example, sits in slot 6 and is cast to SimpleRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView30, 1);
        sViewsWithIds.put(R.id.textView29, 2);
        sViewsWithIds.put(R.id.textView31, 3);
        sViewsWithIds.put(R.id.textView32, 4);
        sViewsWithIds.put(R.id.textView33, 5);
        sViewsWithIds.put(R.id.list_asset, 6);
    }
    @NonNull
    private final NestedScrollView mContainerScroll;
    private long mDirtyFlags = -1L;

    public FragmentAssetBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAssetBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
                (SimpleRecyclerView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        this.mContainerScroll = (NestedScrollView) bindings[0];
        this.mContainerScroll.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock is shared with invalidateAll and hasPendingBindings, so a flag they write is
        // never half-read here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 and replaces whatever was pending; the next pass then clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                                    final Object object,
                                    final int fieldId) {
        // No observable fields were registered (the count passed to super is 0), so false is the
        // only result.
        return false;
    }
}
