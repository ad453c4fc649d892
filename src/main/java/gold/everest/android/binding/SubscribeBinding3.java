/*
 * Binds one item view to the IoeTime held in mItem. On a rebind it passes that item to
 * BalanceTextFormatter.setCountdown, with tvPinnedEgtQuantity as the target. The other views are
 * only mapped into the fields of TradeItemBinding. Bit 0x8 marks a full rebind, and bit 0x1
 * alongside it also triggers the countdown.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class SubscribeBinding3 extends TradeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids start at 2. Slot 1 is the id-less view tvPinnedEgtQuantity that shows the countdown.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mToolbar, 2);
        sViewsWithIds.put(R.id.tvTitle1, 3);
        sViewsWithIds.put(R.id.textView2433, 4);
        sViewsWithIds.put(R.id.imageView35, 5);
        sViewsWithIds.put(R.id.textView13, 6);
        sViewsWithIds.put(R.id.btn_subscribe, 7);
        sViewsWithIds.put(R.id.btn_cancel_order, 8);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public SubscribeBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, the id-less countdown view at 1 and seven id'd views at 2 to
        // 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a change made during the rebind
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read into a local once, so the call below sees one value even if the field
        // changes during the rebind.
        gold.everest.android.ieo.IoeTime item = mItem;

        // Mask 0x9 is bit 0x1 or the full-rebind bit 0x8, so the first rebind after construction
        // sets the countdown from whatever mItem then holds.
        if ((dirtyFlags & 0x9L) != 0) {
            gold.everest.android.ui.rewards.earn.BalanceTextFormatter.setCountdown(this.tvPinnedEgtQuantity, item);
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
            // Only the full-rebind bit is set, and mask 0x9 includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private SubscribeBinding3(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] infrastructures) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) infrastructures[8],
                (androidx.appcompat.widget.AppCompatButton) infrastructures[7],
                (android.widget.ImageView) infrastructures[5],
                (android.view.View) infrastructures[2],
                (android.widget.TextView) infrastructures[6],
                (androidx.appcompat.widget.AppCompatTextView) infrastructures[4],
                (androidx.appcompat.widget.AppCompatTextView) infrastructures[1],
                (androidx.appcompat.widget.AppCompatTextView) infrastructures[3]);
        mboundView0 = (android.widget.LinearLayout) infrastructures[0];
        mboundView0.setTag(null);
        // The countdown view was located by its binding tag, so its tag is cleared like the
        // root's.
        tvPinnedEgtQuantity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }
}
