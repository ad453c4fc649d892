/*
 * Binds the history screen's price and total header labels to the selected currency code, on top
 * of a refresh-and-list layout held by the parent binding. The constructor maps views from the
 * inflated root, passes the list, refresh and note views to the parent, and calls invalidateAll.
 * The only dirty bit is the one invalidateAll sets, so executeBindings recomputes both labels only
 * after an invalidation.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;

public class HistoryTotalBinding extends RefreshRecyclerBinding  {

    /**
     * Always null: the layout has no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Bit 0x1 is the only dirty bit. Starting at -1 marks everything pending until invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    private final TextView mPriceText, mTotalText;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. The root (slot 0) and the two labels
        // (slots 1 and 2) are found through layout tags instead, so they are absent here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout6, 3);
        sViewsWithIds.put(R.id.list_history, 4);
        sViewsWithIds.put(R.id.container_note, 5);
        sViewsWithIds.put(R.id.color1, 6);
        sViewsWithIds.put(R.id.color2, 7);
        sViewsWithIds.put(R.id.color3, 8);
    }

    public HistoryTotalBinding(final DataBindingComponent bindingComponent,
                               @NonNull final View root) {
        // Nine slots: the root at 0, the two bound text views at 1 and 2, and the six id views at
        // 3 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HistoryTotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The slot order must match the parent constructor's parameter
        // order, or a cast fails or two views are swapped.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (com.jaychang.srv.SimpleRecyclerView) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
        this.mPriceText = (android.widget.TextView) bindings[1];
        // Clears the tag the library used to find this view, so it is not matched again.
        this.mPriceText.setTag(null);
        this.mTotalText = (android.widget.TextView) bindings[2];
        this.mTotalText.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind so the labels get filled in.
        invalidateAll();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so an invalidation that arrives
            // during the bind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalCurrencyCode = null;
        java.lang.String priceCurrencyCode = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // The code is read fresh on each pass, but nothing except invalidateAll sets bit 0x1,
            // so a currency change shows only after invalidation. With code USD, each label's
            // format string receives USD as its argument.
            java.lang.String currencyCode = gold.everest.android.cache.PublicInfoCache.getSelectedCurrencyCode();
            totalCurrencyCode = this.mTotalText.getResources().getString(R.string.label_total_format, currencyCode);
            priceCurrencyCode = this.mPriceText.getResources().getString(R.string.label_price_format, currencyCode);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.mPriceText, priceCurrencyCode);
            TextViewBindingAdapter.setText(this.mTotalText, totalCurrencyCode);
        }
    }
}
