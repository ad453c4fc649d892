/*
 * Binds the trade volume layout to the fields of LoadingBinding: four guidelines, two linear
 * layouts, two loading progress bars, and four texts for total volume and the buying and selling
 * percentages. Views are only located and handed over; nothing is bound into them here, so
 * executeBindings only clears the flag that invalidateAll sets.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class TradeVolumeBinding extends LoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids mapped to slots 1 to 12; slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.linearLayoutTradeVolume, 2);
        sViewsWithIds.put(R.id.textViewTotalVolume, 3);
        sViewsWithIds.put(R.id.textViewTotalVolumeValue, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.progressBar2, 6);
        sViewsWithIds.put(R.id.guideline50, 7);
        sViewsWithIds.put(R.id.guideline25, 8);
        sViewsWithIds.put(R.id.guideline75, 9);
        sViewsWithIds.put(R.id.guidelinehorizontal, 10);
        sViewsWithIds.put(R.id.textViewPercentageBuying, 11);
        sViewsWithIds.put(R.id.textViewPercentageSelling, 12);
    }

    public TradeVolumeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus twelve id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes,
                sViewsWithIds));
    }

    private TradeVolumeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The parent takes the guidelines first, in slot order 8, 7, 9, 10 (the 25, 50, 75 and
        // horizontal ones). Matching arguments by slot number rather than parameter position would
        // swap them.
        super(bindingComponent, root, 0
                , (Guideline) bindings[8]
                , (Guideline) bindings[7]
                , (Guideline) bindings[9]
                , (Guideline) bindings[10]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (ContentLoadingProgressBar) bindings[5]
                , (ContentLoadingProgressBar) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears under the same monitor that invalidateAll uses to set the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
