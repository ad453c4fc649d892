/*
 * Binds the help-question layout to the fields of RadioChoiceBinding: its yes and no radio
 * buttons, continue and skip buttons, and help container. Two layout roots are kept locally: a
 * ScrollView in slot 0 and the ConstraintLayout inside it in slot 1. No expressions are evaluated,
 * so the dirty flag only tracks whether a rebind requested by invalidateAll has been cleared by
 * executeBindings yet.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class HelpQuestionBinding extends RadioChoiceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 2 to 11; slots 0 and 1 are the two root layouts, which have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView scrollRoot;
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include2, 2);
        sViewsWithIds.put(R.id.textView104, 3);
        sViewsWithIds.put(R.id.textView105, 4);
        sViewsWithIds.put(R.id.btn_help, 5);
        sViewsWithIds.put(R.id.container_help, 6);
        sViewsWithIds.put(R.id.radioGroup, 7);
        sViewsWithIds.put(R.id.rad_no, 8);
        sViewsWithIds.put(R.id.rad_yes, 9);
        sViewsWithIds.put(R.id.btn_continue, 10);
        sViewsWithIds.put(R.id.btnSkip, 11);
    }

    public HelpQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: the two roots plus the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds));
    }

    private HelpQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The include in slot 2 is passed as a plain View; all arguments follow the parent's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
                , (Button) bindings[10]
                , (ImageView) bindings[5]
                , (AppCompatButton) bindings[11]
                , (LinearLayout) bindings[6]
                , (View) bindings[2]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[9]
                , (RadioGroup) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with invalidateAll, which sets the flag under the same
        // monitor.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
