/*
 * Shows an IeoDetail as a voucher row with a name, a discount text in parentheses and a points
 * price. setViewModel registers the model as observable field 0, stores it and sets bit 1. A
 * whole-object change on the model also sets bit 1 through updateVoucherFlag, and invalidateAll
 * sets bit 2. executeBindings rewrites all three views whenever either bit is pending and uses
 * null values when no model is set.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.ieo.IeoDetail;
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;

public class ItemVoucherBinding extends RedemptionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 12 are fixed by id; slots 1 to 3 hold the views found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_container, 4);
        sViewsWithIds.put(R.id.img_logo, 5);
        sViewsWithIds.put(R.id.img_logo_flash, 6);
        sViewsWithIds.put(R.id.lb_limit, 7);
        sViewsWithIds.put(R.id.tv_egt_left, 8);
        sViewsWithIds.put(R.id.label_container1, 9);
        sViewsWithIds.put(R.id.label_container2, 10);
        sViewsWithIds.put(R.id.img_voucher, 11);
        sViewsWithIds.put(R.id.tv_points, 12);
    }
    @NonNull
    private final LinearLayout mRootContainer;
    @NonNull
    private final TextView mDiscountText;
    private long mDirtyFlags = -1L;

    public ItemVoucherBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemVoucherBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The argument 1 reserves one observable field, which setViewModel fills through
        // updateRegistration with slot 0.
        super(bindingComponent, root, 1,
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (android.widget.LinearLayout) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[12]);
        this.mRootContainer = (LinearLayout) bindings[0];
        this.mRootContainer.setTag(null);
        this.mDiscountText = (TextView) bindings[3];
        this.mDiscountText.setTag(null);
        this.tvName.setTag(null);
        this.tvPointsPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final IeoDetail viewModel) {
        // Registering before storing moves change listening from any previous model to this one,
        // or stops it when the model is null.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Property 22 is announced to listeners before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                                    final Object object,
                                    final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the registered IeoDetail, so the cast matches what setViewModel
                // registered.
                return updateVoucherFlag((IeoDetail) object, fieldId);
        }
        return false;
    }

    private boolean updateVoucherFlag(final IeoDetail object, final int fieldId) {
        // Only whole-object notifications are acted on; a change to a single named property
        // returns false and causes no rebind.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps flags set during this pass for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IeoDetail viewModel = this.viewModel;
        long dirtyFlagsAndBINDINGS_2 = (dirtyFlags & 3L);
        // Initialised to null because only the non-null branch assigns it, while the format call
        // below reads it in both cases.
        String viewModelDiscountPercent = null;
        String viewModelName;
        String viewModelPointsPrice;
        if (dirtyFlagsAndBINDINGS_2 != 0) {
            if (viewModel != null) {
                // read viewModel.PointsPrice
                viewModelPointsPrice = viewModel.getPointsPriceText();
                // read viewModel.Name
                viewModelName = viewModel.getName();
                // read viewModel.DiscountPercent
                viewModelDiscountPercent = viewModel.getDiscountPercent();
            } else {
                viewModelPointsPrice = null;
                viewModelName = null;
            }

            // read ("(") + (mDiscountText.getResources().getString(R.string.ieo_egt_discount_format2, viewModel.DiscountPercent)) + (")")
            String viewModelFormat = "(" + mDiscountText.getResources().getString(R.string.ieo_egt_discount_format2, viewModelDiscountPercent);
            viewModelDiscountPercent = viewModelFormat + ")";
        } else {
            viewModelPointsPrice = null;
            viewModelName = null;
        }
        if (dirtyFlagsAndBINDINGS_2 != 0) {
            TextViewBindingAdapter.setText(this.mDiscountText, viewModelDiscountPercent);
            TextViewBindingAdapter.setText(this.tvName, viewModelName);
            // The points price goes through BalanceTextFormatter instead of plain setText.
            BalanceTextFormatter.setPointCount(this.tvPointsPrice, viewModelPointsPrice);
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
            // Sets only bit 2, which replaces any pending bits and makes the next pass rewrite all
            // three views.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
