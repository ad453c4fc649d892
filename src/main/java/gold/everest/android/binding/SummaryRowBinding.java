/*
 * Concrete binding for a row that shows three strings from a MarketHistory (price, quantity and
 * time) in three text views. setModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes the bits under the lock and rewrites all three texts when the model
 * changed (0x1) or everything was invalidated (0x2).
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.order.detail.MarketHistory;

public class SummaryRowBinding extends MarketHistoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view is found by its binding tag, so no id map is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;


    public SummaryRowBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(MarketHistory model) {
        // Stores the model, sets bit 0x1, notifies property id 22 and then schedules a rebind.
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

    private SummaryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the root at slot 0 and the three text views to the parent, which sets its fields
        // before the setTag calls below use them.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Forces the first bind with flags 0x2, so the texts are written once even if setModel is
        // never called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String type = null;
        gold.everest.android.order.detail.MarketHistory model = this.model;
        java.lang.String modelTime = null;
        java.lang.String modelQuantity = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, and null is still passed to each
                // text view.
                if (model != null) {
                    // read model.quantity
                    modelQuantity = model.getQuantity();
                    // read model.time
                    modelTime = model.getTime();
                    // read model.price
                    type = model.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The price string is shown in titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, type);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, modelQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, modelTime);
        }
    }
}
