/*
 * Binds the header of a market-history list: the price column title shows the currently selected
 * currency code, and the quantity column title shows the gram unit. There is only one dirty bit,
 * 0x1. It is set by invalidateAll, which the constructor calls, so executeBindings fills both
 * headers then and again after each later invalidateAll. The currency code is read from
 * PublicInfoCache at bind time, so a change of currency shows only after the next invalidateAll.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.R;
import gold.everest.android.cache.PublicInfoCache;

public class MarketHistoryBinding extends RecyclerListBinding2
{
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts with all bits set; invalidateAll replaces it with 0x1, the only bit executeBindings
     * tests.
     */
    private long mDirtyFlags = -1L;
    
    private final ConstraintLayout rootView;
    
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId )
    {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }
    
    public MarketHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        // Six slots: 0 is the root, 3 to 5 come from sViewsWithIds, and 1 and 2 come from binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MarketHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
              , (LinearLayout) bindings[3]
              , (SimpleRecyclerView) bindings[5]
              , (AppCompatTextView) bindings[1]
              , (AppCompatTextView) bindings[4]
              , (AppCompatTextView) bindings[2]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so a request that arrives during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        java.lang.String selectedCurrencyCode = null;
        java.lang.String resourcesQuantityEgt = null;
        if ((dirtyFlags & 0x1L) != 0)
        {
            selectedCurrencyCode = PublicInfoCache.getSelectedCurrencyCode();
            resourcesQuantityEgt = this.titleText.getResources().getString(R.string.column_price_format, selectedCurrencyCode);
        }
        
        if ((dirtyFlags & 0x1L) != 0)
        {
            // The title must be set before the next line reuses this variable for the subtitle
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, resourcesQuantityEgt);
            resourcesQuantityEgt = this.subtitleText.getResources().getString(R.string.column_quantity_egt,
                    this.subtitleText.getResources().getString(R.string.gram));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, resourcesQuantityEgt);
        }

    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index here must match the cast applied to that slot in the private constructor.
        sViewsWithIds.put(R.id.columnTitleContainer, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
        sViewsWithIds.put(R.id.list_market_history, 5);
    }

}
