/*
 * Binds one deposit-history row by putting a DepositHistory's formatted amount, formatted date and
 * display status into three text views. The status is resolved against the root view's context.
 * Setting the model or invalidating sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits under the lock and, if either was set, pushes
 * all three strings together. The model itself is not observed, so edits inside it reach the
 * screen only through another setHistoryModel or invalidateAll call.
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

public class InfoItemBinding extends DepositHistoryItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The layout view has an id but no binding expression; this entry only makes mapBindings
        // put it in slot 4 so the base class receives it.
        sViewsWithIds.put(R.id.layout, 4);
    }
    private final ConstraintLayout container;
    // One bit per binding input that still has to be applied to the views.
    private long mDirtyFlags = -1L;

    public InfoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root container, 1 to 3 are the tagged text views, and 4 is the
        // id-only layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed sources, which is why onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.container = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate each bound view, so the views no longer carry
        // them.
        this.container.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the constructor's call replaces the initial -1 with just
                // the full-refresh bit 0x2.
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
    public void setHistoryModel(DepositHistory HistoryModel) {
        this.historyModel = HistoryModel;
        synchronized(this) {
            // Bit 0x1 means a new model; executeBindings treats it the same as a full refresh
            // because its mask 0x3 covers both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no source is registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historyModelDisplayStatus = null;
        java.lang.String historyModelFormattedAmount = null;
        java.lang.String historyModelFormattedDate = null;
        DepositHistory historyModel = this.historyModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model all three strings stay null and the text views are cleared.
                if (historyModel != null) {
                    historyModelDisplayStatus = historyModel.getDisplayStatus(getRoot().getContext());
                    historyModelFormattedAmount = historyModel.getFormattedAmount();
                    historyModelFormattedDate = historyModel.getFormattedDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, historyModelFormattedAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, historyModelFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, historyModelDisplayStatus);
        }
    }
}
