/*
 * Shows one line of text for a completed trade. setViewModel stores a TradeSuccessData and marks
 * it dirty, and executeBindings picks either the market summary or the limit title for mLabel
 * depending on isMarket. Only the root and the label carry binding tags; the buttons, images and
 * other text view are found by id and passed to the base class untouched.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.ui.opentrade.TradeSuccessData;

public class OpenTradeResultBindingImpl extends OpenTradeResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill indices 2 to 6 of the seven-slot bindings array; index 0 is the root and
        // index 1 the label.
        sViewsWithIds.put(R.id.imageView5, 2);
        sViewsWithIds.put(R.id.imageView4, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.btn_done, 5);
        sViewsWithIds.put(R.id.btn_view_summary, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    // state
    private long mDirtyFlags = -1L;

    public OpenTradeResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OpenTradeResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags mapBindings used to locate the root and the label.
        this.mRoot.setTag(null);
        this.mLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bind-everything bit and 0x1 the view-model bit; executeBindings tests
            // both with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(TradeSuccessData ViewModel) {
        this.mOpenTrade = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMarket = false;
        java.lang.String viewModelLimitTitle = null;
        java.lang.String viewModelMarketSummary = null;
        gold.everest.android.ui.opentrade.TradeSuccessData viewModel = mOpenTrade;
        java.lang.String viewModelIsMarketViewModelMarketSummaryViewModelLimitTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isMarket
                    viewModelMarket = viewModel.isMarket();
                }

            // The branch bits 0x8 (market) and 0x4 (limit) go only into the local copy of the
            // flags, so they steer which getter runs below without reaching mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelMarket) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Only the chosen branch's getter runs. Example: isMarket true sets 0x8, so
        // getMarketSummary is called and getLimitTitle is skipped.
        if ((dirtyFlags & 0x8L) != 0 && viewModel != null) {
            // read viewModel.marketSummary
            viewModelMarketSummary = viewModel.getMarketSummary();
        }
        // A null view model reads as not market, so 0x4 is set, but the null check keeps
        // limitTitle null and the label is set with null.
        if ((dirtyFlags & 0x4L) != 0 && viewModel != null) {
            // read viewModel.limitTitle
            viewModelLimitTitle = viewModel.getLimitTitle();
        }
            if ((dirtyFlags & 0x3L) != 0) {

                    // read viewModel.isMarket ? viewModel.marketSummary : viewModel.limitTitle
                    viewModelIsMarketViewModelMarketSummaryViewModelLimitTitle = ((viewModelMarket) ? (viewModelMarketSummary) : (viewModelLimitTitle));
            }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mLabel, viewModelIsMarketViewModelMarketSummaryViewModelLimitTitle);
        }
    }
}
