/*
 * Binds an order-book header to a TradeViewModel: the selected quote, observed as LiveData, goes
 * to tvQuote, and three column titles are formatted from string resources. setViewModel marks bit
 * 2, a LiveData change reported through onFieldChange marks bit 1, and invalidateAll marks bit 4.
 * executeBindings refreshes the quote for any of these bits but rebuilds the column titles only
 * for bit 4. The titles therefore use the currency code that PublicInfoCache holds at the time of
 * a full rebind.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.R;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.role.Quote;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;
import gold.everest.android.util.ViewUtils;

public class OrderBookBinding extends BaseOrderBookBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 5 to 7 hold the column-title container and the two order lists; slots 0 to 4 are found
     * by binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.columnTitleContainer, 5);
        sViewsWithIds.put(R.id.list_order_book_sell, 6);
        sViewsWithIds.put(R.id.list_order_book_buy, 7);
    }
    
    private long mDirtyFlags = -1L;
    private final NestedScrollView mRootLayout;
    public OrderBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @Override
    public void setViewModel(@Nullable TradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 falls only in the 0x7 mask, so a new view model refreshes and re-observes the
            // quote but leaves the column titles alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public  void invalidateAll() {
        synchronized(this) {
            // Bit 4 is the only bit that rebuilds the column titles.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private OrderBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, slot 0, for the selected-quote LiveData.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (TextView) bindings[4]
                , (SimpleRecyclerView) bindings[7]
                , (SimpleRecyclerView) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        this.tvQuote.setTag(null);
        this.mRootLayout = (NestedScrollView) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvColumnAmount.setTag(null);
        this.tvColumnPrice.setTag(null);
        this.tvColumnSum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
        { return onChangeViewModelData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<Quote> ViewModelData, int fieldId) {
        // Field id 0 marks bit 1, which reaches the quote block but not the column titles.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeViewModel vmValue = mViewModel;
        long staticFlags = dirtyFlags & 0x4L;
        Quote vmSelectedQuote = null;
        java.lang.String stringFormatStringFormat;
        if (staticFlags != 0) {
            // The currency code is read only in this full-rebind branch, so a later change to it
            // reaches the price column only after invalidateAll.
            java.lang.String cPublicInfoCacheSelectedCurrencyCode = PublicInfoCache.getSelectedCurrencyCode();
            stringFormatStringFormat = tvColumnPrice.getResources().getString(R.string.column_price_format, cPublicInfoCacheSelectedCurrencyCode);
        } else {
            stringFormatStringFormat = null;
        }
        long quoteFlags = dirtyFlags & 0x7L;
        if (quoteFlags != 0) {
            LiveData vmSelectedQuote1;
            if (vmValue != null) {
                // read vm.selectedQuote
                vmSelectedQuote1 = vmValue.getSelectedQuote();
            } else {
                vmSelectedQuote1 = null;
            }
            // Registering the LiveData in slot 0 routes its value changes to onFieldChange; data
            // binding observes LiveData only while a lifecycle owner is set on the binding. With a
            // null view model, null is registered and the previous LiveData stops being watched.
            updateLiveDataRegistration(0, vmSelectedQuote1);


            // A null view model, a null LiveData or an unset value leaves vmSelectedQuote null,
            // and that null is still passed to setQuote.
            if (vmSelectedQuote1 != null) {
                // read vm.selectedQuote.getValue()
                vmSelectedQuote = (Quote) vmSelectedQuote1.getValue();
            }
        }
        if (quoteFlags != 0) {
            ViewUtils.setQuote(this.tvQuote, vmSelectedQuote);
        }
        if (staticFlags != 0) {
            // The amount and sum titles each insert the R.string.egt text into their own format
            // string.
            TextView amountView = this.tvColumnAmount;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(amountView,
                    amountView.getResources().getString(R.string.column_amount_egt, this.tvColumnAmount.getResources().getString(R.string.egt)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColumnPrice, stringFormatStringFormat);
            TextView sumView = this.tvColumnSum;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(sumView,
                    sumView.getResources().getString(R.string.column_sum_format, this.tvColumnSum.getResources().getString(R.string.egt)));
        }
    }
}
