/*
 * Binds an e-mail input layout and switches the input's hint on the boolean email variable.
 * Callers set the flag through setEmail, which marks a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the dirty bits and writes the hint. Bit 0x1 stands for
 * the email variable and bit 0x2 for a full invalidation; the constructor's invalidateAll makes
 * sure the hint is written once after the views are mapped.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.components.RightButtonEditText;

public class EmailEditBinding extends AbstractEmailInputBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array; btnDone goes to slot 2, while slots 0 and 1
     * are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnDone, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    public EmailEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: 0 is the root ConstraintLayout, 1 the e-mail
        // input, 2 the done button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmailEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (RightButtonEditText) bindings[1]
        );
        // Clearing the tags removes the binding markers from views that were found through them,
        // and setRootTag then links the root back to this binding.
        this.emailInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which lies inside the 0x3 mask, so the next
                // executeBindings rewrites the hint.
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
    public void setEmail(Boolean email) {
        this.email = email;
        synchronized(this) {
            // Marks bit 0x1 so the next pass recomputes the hint, then notifies observers of
            // property id 35 and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The email variable is a plain Boolean, not an observable, so no field-change callbacks
        // are expected and none triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock; a setEmail arriving
            // during the pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean emailValue = this.email;

        java.lang.String emailHint = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns a null Boolean into false, so before setEmail or after
            // setEmail(null) the hint is hint_enter_email; true selects hint_enter_new_email.
            boolean newEmail = ViewDataBinding.safeUnbox(emailValue);

            if ((dirtyFlags & 0x3L) != 0) {
                if (newEmail) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // hint depends on whether a new e-mail is being entered
            emailHint = ((newEmail) ? (emailInput.getResources().getString(R.string.hint_enter_new_email)) : (emailInput.getResources().getString(R.string.hint_enter_email)));
        }
        // The hint is written only when bit 0x1 or 0x2 was set, for example after setEmail(true)
        // or the constructor's invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emailInput.setHint(emailHint);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
