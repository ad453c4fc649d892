/*
 * Binds one order-book row: a progress bar and three text views filled from a LimitItem. setDetail
 * stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits under the lock, then copies the item's amount,
 * subtitle, price and progress into the views when either bit is set. The dirty bits are read and
 * written only while synchronized on the binding.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.order.detail.LimitItem;

public class BalanceProgressBinding extends OrderBookBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id map, mapBindings fills all five slots from the views' binding tags.
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public BalanceProgressBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, BalanceProgressBinding.sIncludes, BalanceProgressBinding.sViewsWithIds));
    }

    private BalanceProgressBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ProgressBar)array[1], (AppCompatTextView)array[3], (AppCompatTextView)array[2], (AppCompatTextView)array[4]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.priceText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int progress = 0;
        final LimitItem mDetail = this.mDetail;
        // Bit 0x1 comes from setDetail and 0x2 from invalidateAll; either one refreshes all four
        // views.
        final long detailFlags = mDirtyFlags & 0x3L;
        String title = null;
        String subtitle;
        String price;
        // A null detail leaves every value null and progress 0, so the views are cleared rather
        // than left stale; for example, setDetail(null) shows empty texts and an empty bar.
        if (detailFlags != 0x0L && mDetail != null) {
            price = mDetail.getPrice();
            progress = mDetail.getProgress();
            subtitle = mDetail.getSubtitle();
            // The title view shows the item's amount, not a separate title.
            title = mDetail.getAmount();
        } else {
            price = null;
            subtitle = null;
        }
        if (detailFlags != 0x0L) {
            this.progressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.priceText, price);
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
            // Uses bit 0x2 so a full refresh is kept apart from setDetail's 0x1, though both take
            // the same path in executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void setDetail(final LimitItem mDetail) {
        this.mDetail = mDetail;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
}
