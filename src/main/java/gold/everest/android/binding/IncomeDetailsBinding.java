/*
 * Holds references to an income-details form's views and binds no data to them. The constructor
 * locates 23 views with mapBindings and passes 22 of them to PaymentBaseBinding, keeping the root
 * LinearLayout itself. With no expressions, executeBindings only clears the dirty flags, so a
 * rebind leaves every view as it is.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.components.SelectorSpinner;

public class IncomeDetailsBinding extends PaymentBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every view is located by id at slots 1 to 22; slot 0 holds the root.
        sViewsWithIds.put(R.id.mToolbar, 1);
        sViewsWithIds.put(R.id.lb1, 2);
        sViewsWithIds.put(R.id.lb2, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.textView104, 5);
        sViewsWithIds.put(R.id.lb3, 6);
        sViewsWithIds.put(R.id.lb4, 7);
        sViewsWithIds.put(R.id.spinnerOccupation, 8);
        sViewsWithIds.put(R.id.layoutChooseFile, 9);
        sViewsWithIds.put(R.id.btn_upload_occupation, 10);
        sViewsWithIds.put(R.id.tv_upload_occupation, 11);
        sViewsWithIds.put(R.id.lb5, 12);
        sViewsWithIds.put(R.id.lb6, 13);
        sViewsWithIds.put(R.id.spinnerAnnualIncome, 14);
        sViewsWithIds.put(R.id.lb7, 15);
        sViewsWithIds.put(R.id.spinnerOtherIncome, 16);
        sViewsWithIds.put(R.id.layoutChooseFile2, 17);
        sViewsWithIds.put(R.id.btn_upload_other, 18);
        sViewsWithIds.put(R.id.tv_upload, 19);
        sViewsWithIds.put(R.id.lb8, 20);
        sViewsWithIds.put(R.id.btnBack, 21);
        sViewsWithIds.put(R.id.btnNext, 22);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
    // variables
    private long mDirtyFlags = -1L;
    public IncomeDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover the root at slot 0 plus the 22 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private IncomeDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (Button) bindings[21]
                , (Button) bindings[22]
                , (Button) bindings[10]
                , (Button) bindings[18]
                , (FrameLayout) bindings[4]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
                , (View) bindings[1]
                , (SelectorSpinner) bindings[14]
                , (SelectorSpinner) bindings[8]
                , (SelectorSpinner) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[19]
                , (TextView) bindings[11]
        );
        // The root is the only view whose tag is cleared here; the others are found by id, not by
        // tag.
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then schedules a pass
        // that only clears the flag.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 just records that a pass is pending; nothing else reads it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int id, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock so hasPendingBindings turns false after the pass; no
        // view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
