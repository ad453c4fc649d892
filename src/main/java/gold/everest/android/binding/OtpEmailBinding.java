/*
 * Maps an email-code entry screen into the fields of EditInputBinding: a back control, two
 * RightButtonEditText inputs, hint texts and a next button. No variable is bound, so
 * executeBindings only clears mDirtyFlags, and hasPendingBindings reports true only between
 * invalidateAll and that rebind.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class OtpEmailBinding extends EditInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers match the indexes the private constructor reads from the infrastructures array;
     * slot 0 is the RelativeLayout root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.edt_otp_emailcode, 3);
        sViewsWithIds.put(R.id.edt_email_address, 4);
        sViewsWithIds.put(R.id.textView3, 5);
        sViewsWithIds.put(R.id.infoOTPhint, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public OtpEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // Bit 1 is the only flag used; any nonzero value means a rebind is pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private OtpEmailBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] infrastructures) {
        // Views are cast by slot and passed in the order of the superclass constructor's
        // parameters, which differs from slot order; for example, slot 7 (btn_next) comes second.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.LinearLayout) infrastructures[2],
                (android.widget.Button) infrastructures[7],
                (gold.everest.android.components.RightButtonEditText) infrastructures[4],
                (gold.everest.android.components.RightButtonEditText) infrastructures[3],
                (android.widget.ImageView) infrastructures[1],
                (android.widget.TextView) infrastructures[6],
                (android.widget.TextView) infrastructures[5]);
        mboundView0 = (RelativeLayout) infrastructures[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind is scheduled here, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }
}
