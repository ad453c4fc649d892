/*
 * Binds the done-dialog layout to its base binding without any data expressions. The constructor
 * collects six views through mapBindings, passes five of them to the base class by slot index and
 * keeps the ConstraintLayout root itself. After that the only state is a dirty-flag word that
 * invalidateAll sets and executeBindings clears, so a rebind pass touches no view.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class DialogDoneBinding extends ButtonsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView5, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.btn_done, 5);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending; the constructor's invalidateAll
     * then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public DialogDoneBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count 6 is the root plus the five ids registered above.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogDoneBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[5],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first scheduled pass runs only after every view field has been
        // assigned.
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                                    final Object object,
                                    final int fieldId) {
        // The super constructor was given 0 observable fields, so no change is handled here and
        // false never triggers a rebind.
        return false;
    }
}
