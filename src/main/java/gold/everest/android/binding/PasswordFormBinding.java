/*
 * Binds a password form layout with a language spinner, new and confirm password fields and next
 * and back buttons, none of which carry binding expressions. The public constructor maps ten
 * slots, the root RelativeLayout by its binding tag and the other nine by id. The private
 * constructor passes them to LanguageFormBaseBinding, tags the root and schedules the one pass,
 * which only clears the dirty flag.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.components.SelectorSpinner;

public class PasswordFormBinding extends LanguageFormBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9, which the private constructor reorders to match its parent's
     * parameters.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        PasswordFormBinding.sViewsWithIds.put(R.id.imageView, 1);
        PasswordFormBinding.sViewsWithIds.put(R.id.view_need_offset, 2);
        PasswordFormBinding.sViewsWithIds.put(R.id.spinner_language, 3);
        PasswordFormBinding.sViewsWithIds.put(R.id.imageView2, 4);
        PasswordFormBinding.sViewsWithIds.put(R.id.textView99, 5);
        PasswordFormBinding.sViewsWithIds.put(R.id.edt_new_password, 6);
        PasswordFormBinding.sViewsWithIds.put(R.id.edt_confirm_password, 7);
        PasswordFormBinding.sViewsWithIds.put(R.id.btn_next, 8);
        PasswordFormBinding.sViewsWithIds.put(R.id.btn_goback, 9);
    }

    public PasswordFormBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, PasswordFormBinding.sIncludes, PasswordFormBinding.sViewsWithIds));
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
        // Nothing is observed, since the constructor registers 0 observable fields.
        return false;
    }

    private PasswordFormBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Worked case: btn_goback is slot 9 and becomes the first view argument, btnGoback, while
        // btn_next in slot 8 becomes btnNext; a new id needs both a slot here and a matching
        // parameter.
        super(bindingComponent, view, 0, (Button)array[9], (Button)array[8], (EditText)array[7], (EditText)array[6], (ImageView)array[1], (ImageView)array[4], (SelectorSpinner)array[3], (TextView)array[5], (ConstraintLayout)array[2]);
        this.mboundView0 = (RelativeLayout)array[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
