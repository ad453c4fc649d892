/*
 * Binds an image card layout that has no bound variables. The constructor maps the root and four
 * id-marked views into the superclass, then calls invalidateAll. That sets one dirty bit so
 * hasPendingBindings reports true until executeBindings runs. executeBindings does nothing except
 * clear that bit, because there are no values to write.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class SimpleImageBinding extends AbstractImageCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root RelativeLayout, found through its tag; slots 1 to 4 are found by
        // these ids.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.view_need_offset, 2);
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.imageView3, 4);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * With no variables or expressions, a pass only resets the dirty flags so hasPendingBindings
     * turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public SimpleImageBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root plus the four id-mapped views listed in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SimpleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (ConstraintLayout) bindings[2]
        );
        // Clearing the root's binding tag and then calling setRootTag moves the root from its
        // tagged state to holding a reference to this binding.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to bind selectively; any nonzero
                // value means one pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each later
        // invalidateAll.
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
