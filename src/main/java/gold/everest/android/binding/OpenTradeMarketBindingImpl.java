/*
 * Concrete binding for the market-order header, which shows the currently selected quote as an
 * icon and a text. `setOpenTradeModel` stores the `TradeViewModel`, sets bit 1 and requests a
 * rebind. `executeBindings` then reads `getSelectedQuote()` and registers that `LiveData` in slot
 * 0, so each new quote value sets bit 0 and triggers another pass. Each pass hands the current
 * quote, which may be null, to `ViewUtils` for both views. The flags are taken and cleared under
 * the lock before any view is touched.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import gold.everest.android.R;
import gold.everest.android.role.Quote;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;
import gold.everest.android.util.ViewUtils;

public class OpenTradeMarketBindingImpl extends TabAutoResizeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 8 come from this table. Slot 1 (the quote text) and slot 2 (the icon) have
        // expressions and are mapped without ids.
        viewsWithIds.put(R.id.containerTab, 3);
        viewsWithIds.put(R.id.tabs, 4);
        viewsWithIds.put(R.id.container_current_price, 5);
        viewsWithIds.put(R.id.lb_market_price, 6);
        viewsWithIds.put(R.id.spinnerSelectMarket, 7);
        viewsWithIds.put(R.id.view_pager, 8);
    }

    private final LinearLayout containerLayout;
    private final ImageView iconImage;

    public OpenTradeMarketBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 9 entries: slot 0 (the root) through slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private OpenTradeMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the slot for the selected-quote `LiveData`, which is registered
        // only in `executeBindings`.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.Spinner) bindings[7]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (gold.everest.android.components.AutoResizeTextView) bindings[1]
                , (gold.everest.android.components.view_pager.WrapContentViewPager) bindings[8]
        );
        // Slot 0 is the root `LinearLayout`; its tag and the tags of the two bound views are reset
        // after mapping.
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.quoteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all flag; mask 7 in `executeBindings` includes it.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOpenTradeModel(TradeViewModel OpenTradeModel) {
        // The model itself is not observed; only the `LiveData` it returns is registered, on the
        // next binding pass.
        this.viewModel = OpenTradeModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The unchecked cast holds because slot 0 is only ever registered with the
                // selected-quote `LiveData`.
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<Quote>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData<Quote> ViewModelLiveData, int fieldId) {
        // Only field id 0 marks the quote dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared together under the lock, so an update during
        // binding sets new bits instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TradeViewModel viewModel = this.viewModel;
        LiveData<Quote> viewModelLiveData = null;
        Quote viewModelLiveDataValue = null;

        // Mask 7 spans all three bits. Example: a new quote value sets the flags to 1, and 1 & 7 =
        // 1, so the icon and text are refreshed.
        if ((dirtyFlags & 7) != 0) {

            // With a null model, the `LiveData` and the quote both stay null.
            if (viewModel != null) {
                // read viewModel.getSelectedQuote()
                viewModelLiveData = viewModel.getSelectedQuote();
            }
            // Runs on every pass, before the value is read, so slot 0 follows whichever `LiveData`
            // the model returns now.
            updateLiveDataRegistration(0, viewModelLiveData);

            // Reads the current value without waiting; it can be null if nothing has been posted
            // yet.
            if (viewModelLiveData != null) {
                // read viewModel.getSelectedQuote().getValue()
                viewModelLiveDataValue = viewModelLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 7) != 0) {
            // Both helpers receive the same value, null included, so the icon and the text always
            // reflect one quote.
            ViewUtils.setQuoteIcon(this.iconImage, viewModelLiveDataValue);
            ViewUtils.setQuoteText(this.quoteText, viewModelLiveDataValue);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedQuote
        flag 1 (0x2L): openTradeModel
        flag 2 (0x4L): null
    flag mapping end*/
}
