/*
 * Binds one trade row. setPosition and setTradeItem store their value and raise a dirty bit, and
 * executeBindings turns the position into an alternating background colour and the
 * OrderDetailBean.Trade into four text values. The two inputs are tracked apart, so a new position
 * only recolours the row and a new trade item only rewrites its texts.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.data.model.order.OrderDetailBean;

public class ItemVendorBindingImpl extends TradeDetailItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone; every slot of the five-entry bindings array is a view with a
     * binding expression, root at 0 and the four texts at 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;
    private final TextView mTextName;
    private final TextView mTextPrice;
    private final TextView mTextCode;
    private final TextView mTextQuantity;

    // state
    private long mDirtyFlags = -1L;

    public ItemVendorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemVendorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextName = (android.widget.TextView) bindings[1];
        this.mTextName.setTag(null);
        this.mTextPrice = (android.widget.TextView) bindings[2];
        this.mTextPrice.setTag(null);
        this.mTextCode = (android.widget.TextView) bindings[3];
        this.mTextCode.setTag(null);
        this.mTextQuantity = (android.widget.TextView) bindings[4];
        this.mTextQuantity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 position, 0x2 trade item, 0x4 everything. Mask 0x5 selects the background
            // work and 0x6 the text work, so 0x4 satisfies both.
            mDirtyFlags = 0x4L;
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
    public void setPosition(Integer Position) {
        // Storing the field alone redraws nothing; the dirty bit plus requestRebind makes the next
        // executeBindings apply it.
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setTradeItem(OrderDetailBean.Trade TradeItem) {
        this.tradeItem = TradeItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        java.lang.Integer position = this.position;
        java.lang.String tradeItemName = null;
        java.lang.String tradeItemPrice = null;
        java.lang.String tradeItemCode = null;
        java.lang.String tradeItemQuantity = null;
        OrderDetailBean.Trade tradeItem = this.tradeItem;

        int rootLayoutBackgroundColor = 0;
        boolean positionEven = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(position) % 2 == 0
                positionEven = ViewDataBinding.safeUnbox(position) % 2 == 0;

            if ((dirtyFlags & 0x5L) != 0) {
                if(positionEven) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // even rows use @color/black_six, odd rows @color/bg_black_2e
                rootLayoutBackgroundColor = getColorFromResource(mRootLayout, (positionEven) ? R.color.black_six : R.color.bg_black_2e);
        }
        // A null trade item leaves all four strings null even when its bit is set, and the views
        // are then set with null.
        if ((dirtyFlags & 0x6L) != 0 && tradeItem != null) {

                tradeItemPrice = tradeItem.getFormattedPrice();
                tradeItemQuantity = tradeItem.getFormattedVolume();
                // mTextName receives getCtime and mTextCode receives getCode; price and volume
                // arrive already formatted from the trade.
                tradeItemName = tradeItem.getCtime();
                tradeItemCode = tradeItem.getCode();
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Converters wraps the colour int in a ColorDrawable before it is set as the
            // background.
            ViewBindingAdapter.setBackground(this.mRootLayout, Converters.convertColorToDrawable(rootLayoutBackgroundColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mTextName, tradeItemName);
            TextViewBindingAdapter.setText(this.mTextPrice, tradeItemPrice);
            TextViewBindingAdapter.setText(this.mTextCode, tradeItemCode);
            TextViewBindingAdapter.setText(this.mTextQuantity, tradeItemQuantity);
        }
    }
}
