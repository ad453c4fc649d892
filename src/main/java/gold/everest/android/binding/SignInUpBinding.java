/*
 * Wraps the sign-in and sign-up layout. It locates the radio buttons, radio groups, images,
 * language spinner and the two form containers, and hands them to the parent binding together with
 * the switcher from slot 1. Nothing is bound to data, so invalidateAll and executeBindings only
 * set and clear bit 0x1. Its work is supplying typed view references.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class SignInUpBinding extends SelectorSwitcherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Bit 0x1 from invalidateAll is the only dirty bit. Any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootLayout;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 13 are looked up by id. Slot 1, the switcher, is found through its layout
        // tag, so it does not appear here.
        sViewsWithIds.put(R.id.layout_signin, 2);
        sViewsWithIds.put(R.id.layout_signup, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.view_need_offset, 5);
        sViewsWithIds.put(R.id.spinner_language, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.toggle, 8);
        sViewsWithIds.put(R.id.btn_signin, 9);
        sViewsWithIds.put(R.id.btn_signup, 10);
        sViewsWithIds.put(R.id.toggleifsignup, 11);
        sViewsWithIds.put(R.id.btn_signinbyphone, 12);
        sViewsWithIds.put(R.id.btn_signupbyemail, 13);
    }

    public SignInUpBinding(final DataBindingComponent bindingComponent,
                           @NonNull final View root) {
        // 14 slots: root at 0, switcher at 1, and id views at 2 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SignInUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Argument positions decide which view the parent treats as which,
        // so reordering them would swap, for example, the sign-in and sign-up buttons.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (gold.everest.android.components.SelectorSpinner) bindings[6]
                , (android.widget.RadioGroup) bindings[8]
                , (android.widget.RadioGroup) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ViewSwitcher) bindings[1]
        );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The root and the switcher carried binding tags; clearing them stops them being matched
        // again.
        this.switcher.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed data, so this never requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false after the first
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
