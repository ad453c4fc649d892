/*
 * Concrete binding for a history row that shows a DepositHistory: the amount, formatted date,
 * status text and a label that depends on the pending state. It makes the row clickable only while
 * the entry is pending. setModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads the model once and writes all the views together. Bit 0x1 marks a new
 * model and 0x2 a full invalidation.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.bank.model.DepositHistory;

public class SelectableRowBinding extends WithdrawalHistoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The one untagged view, found by id, goes to slot 7, the last of the 8 slots mapBindings
        // allocates.
        sViewsWithIds.put(R.id.layout, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set at first, so pending work is reported until invalidateAll narrows the value
     * to 0x2.
     */
    private long mDirtyFlags = -1L;


    public SelectableRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(DepositHistory model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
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
            // Assigns 0x2 and replaces any pending bits; the 0x3 mask in executeBindings still
            // picks it up.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    private SelectableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor receives seven slots and assigns rootLayout and the text fields.
        // It must run before the setTag calls below, which dereference those fields.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        // Slot 0 is the layout root, kept here in a private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.feeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a setModel during the bind is not
        // lost; it leaves new bits and causes another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelPending = false;
        java.lang.String modelStatusText = null;
        gold.everest.android.bank.model.DepositHistory model = this.model;
        java.lang.String modelFormattedAmount = null;
        java.lang.String modelFormattedDate = null;
        java.lang.String modelFormattedDateJavaLangStringCancelModelPendingModelFormattedAmountMFormattedDateCancel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every string stays null and pending stays false.
                if (model != null) {
                    // read model.statusText
                    modelStatusText = model.getStatusText();
                    // read model.formattedAmount
                    modelFormattedAmount = model.getFormattedAmount();
                    // read model.pending
                    modelPending = model.isPending();
                    // read model.formattedDate
                    modelFormattedDate = model.getFormattedDate();
                }
            // Records the branch in bit 0x8 (pending) or 0x4 (not pending) of the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPending) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.pending ? @string/cancel : "-"
                modelFormattedDateJavaLangStringCancelModelPendingModelFormattedAmountMFormattedDateCancel = (modelPending) ? dateText.getResources().getString(R.string.cancel) : "-";
        }
        // Worked case: a pending entry makes the row clickable, gives typeText its pending state
        // and puts the cancel string in dateText. A non-pending or null model leaves the row
        // unclickable and shows "-".
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setClickable(modelPending);
            gold.everest.android.util.ViewUtils.setPendingState(this.typeText, modelPending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, modelFormattedAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, modelFormattedDateJavaLangStringCancelModelPendingModelFormattedAmountMFormattedDateCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, modelStatusText);
        }
    }
}
