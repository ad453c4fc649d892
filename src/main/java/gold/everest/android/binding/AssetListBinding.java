/*
 * Binds a layout whose root CardView holds a SimpleRecyclerView and has no binding expressions.
 * The public constructor maps the root's views into a two-slot array, and the private constructor
 * hands the list to RecyclerBaseBinding and schedules a bind. executeBindings then just clears the
 * dirty flag, so the binding cycle only tracks whether that first pass has run.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.R;

public class AssetListBinding extends RecyclerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the list's view id to slot 1; slot 0 is the root, found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CardView mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 1 until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        AssetListBinding.sViewsWithIds.put(R.id.list_asset, 1);
    }

    public AssetListBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, AssetListBinding.sIncludes, AssetListBinding.sViewsWithIds));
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

    private AssetListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (SimpleRecyclerView)array[1]);
        this.mboundView0 = (CardView)array[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
