/*
 * Concrete binding for the simple summary card. The public constructor maps nine tagged slots,
 * hands four of them to CardSummaryBinding and schedules a full bind. setItem, setCommonListener
 * and any property change on the item each set bit 0x1 and request a rebind. executeBindings then
 * copies the item's four balances into the text views, or clears all four when the item is null.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.ui.common.position.PositionViewModel;

/**
 * Binding for layout_gold_card_summary_simpleui, which has the tagged slots of its sibling
 * layout_gold_card_summary (1 to 8): the item's coin total (1), available EGT (4), frozen EGT (5)
 * and cash total (8). The item is observed in local field 0, so any change of its properties
 * redraws the card.
 * Dirty bits: 0x1 item, 0x2 commonListener, 0x4 full rebind.
 */
public class SummaryDetailBinding extends CardSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public SummaryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SummaryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 4 is available, 5 is frozen, 8 is
        // cash and 1 is coin. The 1 before them is the local field count.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.availableEgtText.setTag(null);
        this.frozenEgtText.setTag(null);
        this.totalBalanceCashText.setTag(null);
        this.totalBalanceCoinText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 and invalidateAll replaces it with 0x4. The first
        // executeBindings therefore passes the 0x5 test (0x4 & 0x5 = 0x4) and fills the views with
        // null text before any item is set.
        invalidateAll();
    }

    @Override
    public void setItem(PositionViewModel item) {
        // Registering before storing moves the observer from the old model to the new one, and
        // null unregisters it. Setting the same model again still marks bit 0x1 dirty.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setCommonListener(PositionViewModel commonListener) {
        this.mCommonListener = commonListener;
        // The Pro summary hands the card its position model under this name: the card shows it.
        setItem(commonListener);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered in setItem. Any property change on it marks 0x1,
        // and returning true tells the framework to schedule a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change arriving during the pass sets its
            // bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) == 0) {
            return;
        }
        PositionViewModel item = this.mItem;
        // TextViewBindingAdapter.setText leaves the view untouched when the new text already
        // matches the current one.
        TextViewBindingAdapter.setText(this.availableEgtText, item != null ? item.getAvailableEGT() : null);
        TextViewBindingAdapter.setText(this.frozenEgtText, item != null ? item.getFrozenEGT() : null);
        TextViewBindingAdapter.setText(this.totalBalanceCashText, item != null ? item.getTotalBalanceCash() : null);
        TextViewBindingAdapter.setText(this.totalBalanceCoinText, item != null ? item.getTotalBalanceCoin() : null);
    }
}
