/*
 * Fills a balance summary card from an observable PositionViewModel. Change callbacks from the
 * model arrive in onFieldChange as local field 0, and updateAmountFlag turns each property id into
 * a dirty bit. executeBindings calls only the getters whose bits are set and writes the matching
 * views. Bit 1 means the whole model changed. Bit 256, set only by invalidateAll, also reads the
 * selected currency code from PublicInfoCache, so that code is refreshed on full invalidation but
 * not on model changes.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.ui.summary.cells.TrendIconKt;

public class ItemSummaryBinding extends GoldCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 23 are fixed by id; slots 1 to 8 hold the views found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView6, 9);
        sViewsWithIds.put(R.id.textView21, 10);
        sViewsWithIds.put(R.id.text_you_have, 11);
        sViewsWithIds.put(R.id.tv_egt, 12);
        sViewsWithIds.put(R.id.text_equal_symbol, 13);
        sViewsWithIds.put(R.id.linearLayout3, 14);
        sViewsWithIds.put(R.id.container_middle, 15);
        sViewsWithIds.put(R.id.textView92, 16);
        sViewsWithIds.put(R.id.textView93, 17);
        sViewsWithIds.put(R.id.textView95, 18);
        sViewsWithIds.put(R.id.textView96, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.relativeLayout, 21);
        sViewsWithIds.put(R.id.guideline, 22);
        sViewsWithIds.put(R.id.guideline2, 23);
    }
    /**
     * The views in slots 7 and 8 are kept in this class rather than passed to the base class.
     */
    @NonNull
    private final TextView mTvEgtValue;
    @NonNull
    private final AppCompatTextView mTvAmount;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 256.
     */
    private long mDirtyFlags = -1L;

    public ItemSummaryBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ItemSummaryBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The argument 1 makes the base class track one observable field, which onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1,
                (android.widget.LinearLayout) bindings[15],
                (android.view.View) bindings[20],
                (androidx.cardview.widget.CardView) bindings[0],
                (androidx.constraintlayout.widget.Guideline) bindings[22],
                (androidx.constraintlayout.widget.Guideline) bindings[23],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
                (android.widget.RelativeLayout) bindings[21],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[17],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[19],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[12],
                (gold.everest.android.components.AutoResizeTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        this.cardContainer.setTag(null);
        this.imgTrend.setTag(null);
        this.mTvEgtValue = (TextView) bindings[7];
        this.mTvEgtValue.setTag(null);
        this.mTvAmount = (AppCompatTextView) bindings[8];
        this.mTvAmount.setTag(null);
        this.tvCurrency.setTag(null);
        this.tvAvailableEgt.setTag(null);
        this.tvFrozenEgt.setTag(null);
        this.tvTotalBalanceCoin.setTag(null);
        this.tvTotalBalance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                                    final Object object,
                                    final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only tracked field, so the object can be cast to
                // PositionViewModel here.
                return updateAmountFlag((PositionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean updateAmountFlag(final PositionViewModel object, final int fieldId) {
        // BR._all means any property may have changed, so bit 1, which every mask in
        // executeBindings includes, is set.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                // Property 69 sets bits 2 and 4, which refreshes both tvTotalBalanceCoin and
                // tvTotalBalance.
                this.mDirtyFlags |= 6L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                // Bit 4 refreshes only tvTotalBalance; property 16 below sets the same bit.
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                // Bit 8 refreshes tvAvailableEgt.
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                // Bit 16 refreshes tvFrozenEgt.
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                // Bit 32 refreshes the trend icon.
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                // Bit 64 refreshes mTvAmount.
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        // Any other property id returns false and leaves the flags and views unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PositionViewModel viewModel = this.viewModel;
        String viewModelTotalBalanceCoin2;
        String viewModelProfitPerLoss2;
        String concatenationViewModelGetFormattedTotalBalance;
        String viewModelAvailableEGT2;
        String concatenationViewModelTotalBalanceCash2;
        String viewModelFrozenEGT2;
        // 511 covers bits 1 through 256, so any pending bit enters the read block.
        long dirtyFlagsAndBINDINGS_2 = (dirtyFlags & 511L);
        // Each mask below is 256 plus 1 plus one bit of its own; for example, 259 is 256 + 2 + 1,
        // so the coin balance is read on invalidateAll, on a model-wide change or when property 69
        // changes.
        if (dirtyFlagsAndBINDINGS_2 != 0) {
            // read viewModel.TotalBalanceCoin
            viewModelTotalBalanceCoin2 = (dirtyFlags & 259L) != 0 && viewModel != null ? viewModel.getTotalBalanceCoin() : null;
            // read viewModel.ProfitPerLoss
            viewModelProfitPerLoss2 = (dirtyFlags & 289L) != 0 && viewModel != null ? viewModel.getProfitPerLoss() : null;
            // read ("$") + (viewModel.FormattedTotalBalance)
            concatenationViewModelGetFormattedTotalBalance = (dirtyFlags & 261L) != 0 ? ("$") + (viewModel != null ? viewModel.getFormattedTotalBalance() : null) : null;
            // read viewModel.AvailableEGT
            viewModelAvailableEGT2 = (dirtyFlags & 265L) != 0 && viewModel != null ? viewModel.getAvailableEGT() : null;
            // The mask 385 is 256 + 128 + 1.
            if ((dirtyFlags & 385L) != 0 && viewModel != null) {
                // read viewModel.Tick; the value is not bound to any view
                viewModel.getTick();
            }
            // read ("$") + (viewModel.TotalBalanceCash)
            concatenationViewModelTotalBalanceCash2 = (dirtyFlags & 321L) != 0 ? ("$") + (viewModel != null ? viewModel.getTotalBalanceCash() : null) : null;
            // read viewModel.FrozenEGT
            viewModelFrozenEGT2 = (dirtyFlags & 273L) != 0 && viewModel != null ? viewModel.getFrozenEGT() : null;
        } else {
            viewModelFrozenEGT2 = null;
            viewModelTotalBalanceCoin2 = null;
            viewModelProfitPerLoss2 = null;
            concatenationViewModelGetFormattedTotalBalance = null;
            viewModelAvailableEGT2 = null;
            concatenationViewModelTotalBalanceCash2 = null;
        }
        long dirtyFlagsAnd256 = 256L & dirtyFlags;
        // The cache is read only when bit 256 is set, so a change to the model alone keeps the
        // code already shown.
        String selectedCurrencyCode = dirtyFlagsAnd256 != 0 ? PublicInfoCache.getSelectedCurrencyCode() : null;
        if ((dirtyFlags & 289L) != 0) {
            // The profit/loss string is not shown as text; TrendIconKt uses it to set imgTrend.
            TrendIconKt.bindTrendIcon(this.imgTrend, viewModelProfitPerLoss2);
        }
        if (dirtyFlagsAnd256 != 0) {
            // Both views show the same currency code.
            TextViewBindingAdapter.setText(this.mTvEgtValue, selectedCurrencyCode);
            TextViewBindingAdapter.setText(this.tvCurrency, selectedCurrencyCode);
        }
        if ((dirtyFlags & 321L) != 0) {
            // Example: a cash value of "1,000.00" is shown as "$1,000.00"; with a null model, the
            // string concatenation gives "$null".
            TextViewBindingAdapter.setText(this.mTvAmount, concatenationViewModelTotalBalanceCash2);
        }
        if ((dirtyFlags & 265L) != 0) {
            TextViewBindingAdapter.setText(this.tvAvailableEgt, viewModelAvailableEGT2);
        }
        if ((dirtyFlags & 273L) != 0) {
            TextViewBindingAdapter.setText(this.tvFrozenEgt, viewModelFrozenEGT2);
        }
        if ((dirtyFlags & 259L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalBalanceCoin, viewModelTotalBalanceCoin2);
        }
        if ((dirtyFlags & 261L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalBalance, concatenationViewModelGetFormattedTotalBalance);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 256, which every mask includes, so the next pass rewrites every view
            // and reads the currency code again.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }
}
