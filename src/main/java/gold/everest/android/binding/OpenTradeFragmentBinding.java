/*
 * Binds an open-trade screen layout so that the market icon and quote text follow the selected
 * quote of a TradeViewModel. setViewModel stores the model and marks dirty bit 0x2. Each
 * executeBindings pass fetches the model's selected-quote LiveData, registers it in observed slot
 * 0, reads its value and passes it to ViewUtils.bindQuote for both views. Later changes to that
 * LiveData come back through onFieldChange, which sets bit 0x1 and triggers another pass. The
 * viewModel field and the quoteText view are declared in the base class, not here.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;

import gold.everest.android.R;
import gold.everest.android.components.AutoResizeTextView;
import gold.everest.android.components.view_pager.WrapContentViewPager;
import gold.everest.android.role.Quote;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;
import gold.everest.android.util.ViewUtils;

public class OpenTradeFragmentBinding extends OpenTradeMarketBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 8 are reached by id; slots 0 to 2 (root, quote text, market icon) are located
        // through their binding tags.
        sViewsWithIds.put(R.id.containerTab, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.container_current_price, 5);
        sViewsWithIds.put(R.id.lb_market_price, 6);
        sViewsWithIds.put(R.id.spinnerSelectMarket, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    private final LinearLayout rootLayout;
    private final ImageView marketIcon;

    public OpenTradeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots in total: 0 root layout, 1 quote text, 2 market icon, and 3 to 8 from the id
        // map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OpenTradeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which executeBindings uses for the
        // selected-quote LiveData.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (Spinner) bindings[7]
                , (TabLayout) bindings[4]
                , (AutoResizeTextView) bindings[1]
                , (WrapContentViewPager) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.marketIcon = (ImageView) bindings[2];
        this.marketIcon.setTag(null);
        // All three tagged views have their tags cleared once they are mapped, including
        // quoteText, which the superclass stored.
        this.quoteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation; together with 0x1 (LiveData changed) and 0x2
                // (view model set) it makes up the 0x7 mask that executeBindings checks.
                mDirtyFlags = 0x4L;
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
    public void setViewModel(TradeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the selected-quote LiveData from the new model and
            // rebind the two views.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 82 before scheduling the rebind, so two-way or chained
        // bindings on this variable also hear of the change.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0 is in use, so any other local field id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<Quote>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the binding is now dirty and must be rebound; field id 0
     * is the only id handled.
     */
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<Quote> liveData, int fieldId) {
        switch (fieldId) {
            // field id 0 means the whole value changed
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a LiveData change or setViewModel call
        // during this pass sets new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Quote liveDataGet = null;
        LiveData liveData = null;
        TradeViewModel viewModel = this.viewModel;

        // Any of the three bits causes the LiveData to be fetched again, because a new view model
        // may return a different LiveData instance.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    liveData = viewModel.getSelectedQuote();
                }
            // Registering slot 0 on every pass keeps the observer on the LiveData currently in
            // use; when viewModel is null, null is passed.
            updateLiveDataRegistration(0, liveData);


            if (liveData != null) {
                // With no view model or no LiveData, liveDataGet stays null and bindQuote is
                // called with null for both views.
                liveDataGet = (Quote) liveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Icon and text are bound from the same Quote read in this pass, so they always show
            // the same quote.
            ViewUtils.bindQuote(this.marketIcon, liveDataGet);
            ViewUtils.bindQuote(this.quoteText, liveDataGet);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
