/*
 * Binds a withdrawal confirmation layout to two strings, unit and price. setUnit sets bit 0x1,
 * setPrice sets 0x2 and invalidateAll sets 0x4. executeBindings writes unit into feeText and price
 * into sumText. Only on a full rebind does it build the availableText label from a string resource
 * and the currency code cached in PublicInfoCache.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class WithdrawConfirmBinding extends UnitLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids start at 4. Slots 1 to 3 are the id-less text views availableText, feeText and sumText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.include3, 4);
        sViewsWithIds.put(R.id.imageView5, 5);
        sViewsWithIds.put(R.id.textView122, 6);
        sViewsWithIds.put(R.id.ll_bottom_btn, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
        sViewsWithIds.put(R.id.btn_back_to_detail, 9);
    }

    private long mDirtyFlags = -1L;
    /**
     * Root view; its tag is cleared once, and rebinds never write to it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WithdrawConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root, the three id-less text views and six id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPrice(String Price) {
        mPrice = Price;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property ids 1 for price and 9 for unit are passed to change listeners.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setUnit(String Unit) {
        mUnit = Unit;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // 4 is the full-rebind bit, and all three masks in executeBindings include it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    private WithdrawConfirmBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] infrastructures) {
        super(
                bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatButton) infrastructures[9],
                (android.widget.Button) infrastructures[8],
                (android.widget.ImageView) infrastructures[5],
                (android.view.View) infrastructures[4],
                (android.widget.LinearLayout) infrastructures[7],
                (android.widget.TextView) infrastructures[1],
                (android.widget.TextView) infrastructures[6],
                (android.widget.TextView) infrastructures[3],
                (android.widget.TextView) infrastructures[2]);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) infrastructures[0];
        mboundView0.setTag(null);
        availableText.setTag(null);
        sumText.setTag(null);
        feeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String unit = mUnit;
        java.lang.String price = mPrice;
        // amountTitle stays null unless bit 0x4 is set; the availableText write is guarded by the
        // same bit, so that null is never written.
        java.lang.String amountTitle = null;

        // Only the full-rebind bit rebuilds the label, so setUnit and setPrice never touch it, and
        // a change of the selected currency shows only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // label text is "amount_to_withdraw(<currency>)"
            java.lang.String currencyCode = gold.everest.android.cache.PublicInfoCache.getSelectedCurrencyCode();
            java.lang.String amountPrefix = availableText.getResources().getString(R.string.amount_to_withdraw) + "(" + currencyCode;
            amountTitle = amountPrefix + ")";
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableText, amountTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is the unit bit 0x1 plus the full bit 0x4, so feeText shows unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, unit);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is the price bit 0x2 plus the full bit 0x4, so sumText shows price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumText, price);
        }
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // With no observable fields (0 passed to the superclass), field changes never request a
        // rebind.
        return false;
    }
}
