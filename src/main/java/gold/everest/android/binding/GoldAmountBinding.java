/*
 * Binds a PositionViewModel to a card layout. The total coin balance goes into title, and the
 * quote from getTick goes into two views through ViewUtils.bindQuote. A fixed grams string goes
 * into titleText. Model changes reach onFieldChange, which turns each one into a bit in
 * mDirtyFlags. executeBindings later takes and clears those bits under the lock and updates only
 * the views whose bits are set. The model itself is read from uiState, which is held by
 * ResizableTextBinding.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.components.AutoResizeTextView;
import gold.everest.android.role.Quote;
import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.util.ViewUtils;

public class GoldAmountBinding extends ResizableTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views without bound values are mapped by id, to slots 5 to 9; slots 0 to 4 are the
        // root CardView and the bound views, which mapBindings fills from the layout's own tags.
        sViewsWithIds.put(R.id.imageView6, 5);
        sViewsWithIds.put(R.id.text_you_have, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
    }
    // views
    @NonNull
    private final AutoResizeTextView mboundView3;
    @NonNull
    private final ImageView mboundView4;

    public GoldAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoldAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: local field 0 is the PositionViewModel, the only observable, which
        // onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1
            , (View) bindings[7]
            , (CardView) bindings[0]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (AutoResizeTextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.mboundView3 = (AutoResizeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks 0xd and 0xb and is the only bit mask 0x8 tests. A
                // full invalidation therefore refreshes the quote views, title and titleText in
                // one pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the view model; any other id is not tracked and reports no change.
            case 0 :
                return onChangeViewModel((PositionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the three property ids it maps to bits, and that return value makes
     * the base class request a rebind. fieldId 69 sets 0x2, which only mask 0xb tests, so it
     * refreshes title alone. fieldId 65 sets 0x4, which only mask 0xd tests, so it refreshes the
     * two quote views alone.
     */
    private boolean onChangeViewModel(PositionViewModel ViewModel, int fieldId) {
        // 0 marks a change of the whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // An unmapped property id leaves the flags alone and returns false, so no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means a change that arrives during the
            // update sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxViewModelTotalBalanceCoin2 = null;
        Quote androidxDatabindingViewDataBindingSafeUnboxViewModelTick2 = null;
        PositionViewModel ViewModel = uiState;

        // 0xf is any of the four bits; when none is set nothing is read from the model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8: a whole-model change, a fieldId 65 change or a full
            // invalidation. Example: with flags 0x4, 0x4 & 0xd = 0x4, so the tick is read, while
            // 0x4 & 0xb = 0, so the balance is not.
            if ((dirtyFlags & 0xdL) != 0) {

                // A null model leaves the tick and balance at null, and the views are then bound
                // from null.
                if (ViewModel != null) {
                    // read ViewModel.tick2
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTick2 = ViewModel.getTick();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.totalBalanceCoin2
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTotalBalanceCoin2 = ViewModel.getTotalBalanceCoin();
                }
            }
        }
        // Both quote views are bound from the same tick value in the same pass, so they change
        // together.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewUtils.bindQuote(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelTick2);
            ViewUtils.bindQuote(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelTick2);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Depends on no model value, so it runs only on bit 0x8, that is after invalidateAll;
            // the gram string is formatted into the grams_of_gold_sufix resource.
            TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(R.string.grams_of_gold_sufix, this.titleText.getResources().getString(R.string.gram)));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses mask 0xb, so title is refreshed on a whole-model change, a fieldId 69 change or
            // a full invalidation.
            TextViewBindingAdapter.setText(this.title, androidxDatabindingViewDataBindingSafeUnboxViewModelTotalBalanceCoin2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
