/*
 * Concrete binding for a trade summary, which observes one `OrderItem` in local slot 0. It shows
 * that item's quantity, price and amount, each formatted through the `egt_sufix` resource with the
 * `egt` string. `setSummaryModel` registers the item, sets bit 0 and requests a rebind, and a
 * change notification with field id 0 from the item sets the same bit. `executeBindings` takes and
 * clears the flags under the lock, then recomputes and writes all three texts whenever bit 0 or
 * bit 1 is set. Bit 1 comes only from `invalidateAll`.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.order.detail.OrderItem;

public class OpenTradeConfirmBindingImpl extends SummaryBinding {

    /**
     * Null: the layout has no included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Lists slots 4 to 15. Slots 1 to 3 hold the text views filled in `executeBindings`; they
        // are not in this table and get their tags cleared in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_back_btn, 4);
        viewsWithIds.put(R.id.icon_back, 5);
        viewsWithIds.put(R.id.tv_back, 6);
        viewsWithIds.put(R.id.scroll_view, 7);
        viewsWithIds.put(R.id.imageView4, 8);
        viewsWithIds.put(R.id.textView, 9);
        viewsWithIds.put(R.id.tv_content, 10);
        viewsWithIds.put(R.id.textView9, 11);
        viewsWithIds.put(R.id.divider, 12);
        viewsWithIds.put(R.id.textView11, 13);
        viewsWithIds.put(R.id.btn_keep, 14);
        viewsWithIds.put(R.id.btn_cancel, 15);
    }

    private final ConstraintLayout rootLayout;

    public OpenTradeConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 16 entries: slot 0 (the root) through slot 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private OpenTradeConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed `OrderItem`. The casts must follow
        // `SummaryBinding`'s parameter order.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[15]
                , (android.widget.Button) bindings[14]
                , (android.view.View) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Resets the tags of the three expression-bound text views after they are mapped.
        this.amountText.setTag(null);
        this.quantityText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, the invalidate-all bit. Because the binding mask is 3, this bit alone
            // makes every text recompute.
            dirtyFlags = 2;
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
    public void setSummaryModel(OrderItem SummaryModel) {
        // Starts observing the new item in slot 0 in place of any earlier one, so later field
        // changes reach `onFieldChange`.
        updateRegistration(0, SummaryModel);
        this.summaryModel = SummaryModel;
        synchronized (this) {
            // Marks the model dirty with `|=`, so an earlier invalidate-all bit is kept.
            dirtyFlags |= 1;
        }
        // Notifies listeners of this binding that the property with this id changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeOrderItem((OrderItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderItem(OrderItem OrderItem, int fieldId) {
        // Only field id 0 dirties the item. Any other id returns false, and no rebind is scheduled
        // from it.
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
        // The flags are copied and reset under the lock, so a change that arrives while views
        // update sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderItem summaryModel = this.summaryModel;
        String summaryModelQuantity = null;
        String summaryModelPrice = null;
        String summaryModelAmount = null;
        String quantityTextString = null;
        String priceTextString = null;
        String amountTextString = null;

        // Mask 3 covers bit 0 (model) and bit 1 (invalidate-all). Example: after `setSummaryModel`
        // alone, the flags are 1, and 1 & 3 = 1, so the texts are rebuilt.
        if ((dirtyFlags & 3) != 0) {

            // With a null model the three values stay null but are still passed to the format
            // below.
            if (summaryModel != null) {
                summaryModelQuantity = summaryModel.getQuantity();
                summaryModelPrice = summaryModel.getPrice();
                summaryModelAmount = summaryModel.getAmount();
            }
            // each value is shown with the EGT suffix
            quantityTextString = quantityText.getResources().getString(R.string.egt_sufix, summaryModelQuantity, quantityText.getResources().getString(R.string.egt));
            priceTextString = priceText.getResources().getString(R.string.egt_sufix, summaryModelPrice, priceText.getResources().getString(R.string.egt));
            amountTextString = amountText.getResources().getString(R.string.egt_sufix, summaryModelAmount, amountText.getResources().getString(R.string.egt));
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {

            // Written only in the same dirty case as above, so these strings are never left null
            // from a skipped computation.
            TextViewBindingAdapter.setText(this.amountText, amountTextString);
            TextViewBindingAdapter.setText(this.quantityText, quantityTextString);
            TextViewBindingAdapter.setText(this.priceText, priceTextString);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summaryModel
        flag 1 (0x2L): null
    flag mapping end*/

}
