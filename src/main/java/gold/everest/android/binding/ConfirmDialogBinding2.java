/*
 * Maps the views of a layout with a RelativeLayout root into the view fields of TradeBaseBinding
 * and binds no data, so a rebind only clears the dirty flag. The public constructor collects the
 * views, and the private one hands them to the superclass and schedules a first rebind.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class ConfirmDialogBinding2 extends TradeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, which
     * has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.view_need_offset, 2);
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.btn_no, 4);
        sViewsWithIds.put(R.id.btn_yes, 5);
        sViewsWithIds.put(R.id.imageView3, 6);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public ConfirmDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six id'd views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variable or observable feeds any view, so clearing the flag is the whole rebind.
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
            // Bit 1 only marks a rebind as pending, so hasPendingBindings reports true until
            // executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ConfirmDialogBinding2(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] infrastructures) {
        // The 0 tells the superclass there are no observable fields to watch; views are picked by
        // slot number and passed in the order of the superclass constructor's parameters.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.Button) infrastructures[4],
                (android.widget.Button) infrastructures[5],
                (android.widget.ImageView) infrastructures[1],
                (android.widget.ImageView) infrastructures[6],
                (androidx.appcompat.widget.AppCompatTextView) infrastructures[3],
                (androidx.constraintlayout.widget.ConstraintLayout) infrastructures[2]);
        mboundView0 = (RelativeLayout) infrastructures[0];
        mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }
}
