/*
 * Binds one points-history entry to a row layout, filling in a title, a date and a points amount
 * from the item. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears the mask and, if either bit is set, rewrites all three texts
 * together. Nothing is observed, so changes inside an existing item show only after setItem or
 * invalidateAll.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.ieo.PointHistory;

public class PaymentItemBinding extends RewardPointHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The layout container is the only id-mapped view, at slot 4. Slots 1 to 3 hold the bound
        // text views and slot 0 holds the root.
        sViewsWithIds.put(R.id.layout, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is a new item and 0x2 a full invalidate. The value -1 keeps all bits dirty until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PaymentItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pointsText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setItem(@Nullable PointHistory Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointHistory item = this.item;
        java.lang.String pointsTextValue = null;
        java.lang.String dateTextValue = null;
        java.lang.String titleTextValue = null;


        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves all three values null, and those nulls are still written to the
            // views in the block below.
            if(item != null) {
                dateTextValue = item.getFormattedTime();
                pointsTextValue = item.getAmountText();
                // Unlike the other two values, the title needs the title view itself as an
                // argument.
                titleTextValue = item.getLocalizedDesc(titleText);
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.pointsText, pointsTextValue);
            TextViewBindingAdapter.setText(this.dateText, dateTextValue);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }
}
