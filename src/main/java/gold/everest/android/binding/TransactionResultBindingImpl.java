/*
 * Binds a transaction result screen that has no binding variables. Every view except the root is
 * found by id and handed to the base constructor, so executeBindings has nothing to write. The
 * dirty flag only records whether the first pass has run, so hasPendingBindings reports true from
 * construction until that pass.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class TransactionResultBindingImpl extends TransactionResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill indices 1 to 11; with the root at index 0 that makes the 12 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.include3, 1);
        sViewsWithIds.put(R.id.imageView5, 2);
        sViewsWithIds.put(R.id.textView118, 3);
        sViewsWithIds.put(R.id.textView119, 4);
        sViewsWithIds.put(R.id.textView120, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
        sViewsWithIds.put(R.id.textView122, 7);
        sViewsWithIds.put(R.id.tv_transaction_no, 8);
        sViewsWithIds.put(R.id.ll_bottom_btn, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
        sViewsWithIds.put(R.id.btn_back_to_detail, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    // state
    private long mDirtyFlags = -1L;

    public TransactionResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TransactionResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (android.widget.Button) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carries a binding tag to clear, since no other view has an expression.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit and means bind everything; there are no per-variable bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no change ever calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; after it hasPendingBindings returns false until
            // invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
}
