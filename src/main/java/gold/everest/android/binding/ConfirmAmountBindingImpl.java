/*
 * Binds an IeoConfirmData to a confirmation screen. setOrderData stores the data and marks bit 0x1
 * dirty, invalidateAll marks bit 0x2, and each then asks the framework to rebind. executeBindings
 * copies and clears the flags under the lock. It refreshes the title, amount and action views from
 * the order data when either bit is set, and rebuilds the status label's resource string only on a
 * full rebind. Views with no expressions are found by id through sViewsWithIds and handed, with
 * the bound ones, to the superclass constructor.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.ieo.IeoConfirmData;
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;

public class ConfirmAmountBindingImpl extends AbstractOrderItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The nine ids listed below take slots 5 to 13 of the array that mapBindings fills; the lower
     * slots hold the root and the views the expressions write to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll at once replaces it with 2.
     */
    private long dirtyFlags = -1L;
    
    @NonNull
    private final ConstraintLayout rootLayout;
    
    @NonNull
    private final AppCompatTextView titleText;
    
    @NonNull
    private final AppCompatTextView amountText;

    static {
        sViewsWithIds.put(R.id.include_toolbar, 5);
        sViewsWithIds.put(R.id.imageView5, 6);
        sViewsWithIds.put(R.id.imageView4, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.ieo_amount_container, 9);
        sViewsWithIds.put(R.id.textView22, 10);
        sViewsWithIds.put(R.id.container_input_amount_limit, 11);
        sViewsWithIds.put(R.id.container_input_amount_limit2, 12);
        sViewsWithIds.put(R.id.btn_confirm, 13);
    }

    public ConfirmAmountBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root view into a 14-slot array, so indexes 0 to 13 are valid in
        // the private constructor.
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ConfirmAmountBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The zero tells the superclass that no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            ,(Button) bindings[13]
            ,(RelativeLayout) bindings[11]
            ,(RelativeLayout) bindings[12]
            ,(LinearLayout) bindings[9]
            ,(ImageView) bindings[7]
            ,(ImageView) bindings[6]
            ,(View) bindings[5]
            ,(TextView) bindings[8]
            ,(AppCompatTextView) bindings[10]
            ,(TextView) bindings[2]
            ,(AppCompatTextView) bindings[3]
            );
        // Tags on each captured view are cleared, and setRootTag then tags the root so the binding
        // can be found from it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.amountText = (AppCompatTextView) bindings[4];
        this.amountText.setTag(null);
        this.statusLabel.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the status label is filled even if setOrderData is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1 or the 2 set by invalidateAll, means
            // executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; bit 0x2 alone is enough because both masks tested in
                // executeBindings include it.
                dirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings rather than running it at once on this thread.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }


    @Override
    public void setOrderData(@Nullable IeoConfirmData orderData) {
        // The field is written before the flag is raised, so the scheduled pass reads the new
        // data; setting the same object again still refreshes the three order views.
        this.orderData = orderData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 22 to callbacks registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String orderDataPoints = null;
        IeoConfirmData orderData = this.orderData;
        java.lang.String orderDataPurchaseCost = null;
        java.lang.String orderDataAmountDisplay = null;
        java.lang.String statusLabelGetResourcesGetStringGOfGoldSufixStatusLabelGetResourcesGetStringEgt = null;

        // Mask 0x3 covers both a new orderData and a full rebind. For example, after setOrderData
        // on a settled binding the flags are 0x1: 0x1 & 0x3 is nonzero, so the three getters are
        // read, while 0x1 & 0x2 is zero, so the status string is skipped.
        if ((dirtyFlags & 0x3L) != 0) {


                    // With null orderData the three strings stay null and are still passed to the
                    // three setters below.
                    if (orderData != null) {
                        // read orderData.amountDisplay
                        orderDataAmountDisplay = orderData.getAmountDisplay();
                        // read orderData.points
                        orderDataPoints = orderData.getPoints();
                        // read orderData.purchaseCost
                        orderDataPurchaseCost = orderData.getPurchaseCost();
                    }
        }
        // The label text depends only on string resources, so it is rebuilt only on a full rebind,
        // with the egt string formatted into g_of_gold_sufix.
        if ((dirtyFlags & 0x2L) != 0) {

                // read @string/g_of_gold_sufix
                statusLabelGetResourcesGetStringGOfGoldSufixStatusLabelGetResourcesGetStringEgt = statusLabel.getResources().getString(R.string.g_of_gold_sufix,statusLabel.getResources().getString(R.string.egt));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // titleText shows amountDisplay, amountText shows the points through
            // BalanceTextFormatter.setPointCount, and actionButton shows the purchase cost through
            // setTickerBalance.
            TextViewBindingAdapter.setText(titleText, orderDataAmountDisplay);
            BalanceTextFormatter.setPointCount(amountText, orderDataPoints);
            BalanceTextFormatter.setTickerBalance(actionButton, orderDataPurchaseCost);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(statusLabel, statusLabelGetResourcesGetStringGOfGoldSufixStatusLabelGetResourcesGetStringEgt);
        }
    }
}
