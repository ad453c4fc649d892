/*
 * Binds one expandable order row to an OrderItem, showing its amount, status, date, price, buy or
 * sell titles, quantity and order id. An arrow icon and a detail container follow the item's
 * expanded state. The item is registered as an observable, so its notifications set dirty bits
 * just as setSummaryModel and invalidateAll do. executeBindings takes and clears those bits and
 * splits the work three ways: the currency-based labels rebuild only on a full refresh, the item
 * texts on a new or wholly changed item, and the expand state on any of these or on a field id 26
 * notification.
 */
package gold.everest.android.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.R;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.order.detail.OrderItem;

public class TradeListItemBinding extends SummaryHistoryOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three views have ids but no expressions; the entries place them in slots 12 to 14
        // for the base class.
        sViewsWithIds.put(R.id.imv_egt, 12);
        sViewsWithIds.put(R.id.expand_detail, 13);
        sViewsWithIds.put(R.id.list_trade_list, 14);
    }
    private final CardView cardContainer;
    private final TextView priceLabel;
    private final TextView totalText;
    private final TextView amountText;
    private final TextView actionText;
    private final TextView statusText;
    private final TextView dateText;
    private final LinearLayout detailContainer;
    // One bit per binding input that still has to be applied to the views.
    private long mDirtyFlags = -1L;

    public TradeListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: 0 is the card root, 1 to 11 are tagged bound views, and 12 to 14 are the
        // id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TradeListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed source: the OrderItem under local id 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[12]
            , (SimpleRecyclerView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.cardContainer = (CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.priceLabel = (TextView) bindings[10];
        this.priceLabel.setTag(null);
        this.totalText = (TextView) bindings[11];
        this.totalText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.actionText = (TextView) bindings[5];
        this.actionText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.dateText = (TextView) bindings[7];
        this.dateText.setTag(null);
        this.detailContainer = (LinearLayout) bindings[9];
        this.detailContainer.setTag(null);
        this.titleText.setTag(null);
        this.idText.setTag(null);
        this.quantityText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; on its own it drives the price and total labels,
                // which need no item.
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
    public void setSummaryModel(OrderItem SummaryModel) {
        // Registering under id 0 makes the item's own property notifications reach
        // onChangeTradeItem; a new item moves the registration off the old one.
        updateRegistration(0, SummaryModel);
        this.orderItem = SummaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTradeItem((OrderItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTradeItem(OrderItem TradeItem, int fieldId) {
        // A whole-object change (fieldId 0) sets 0x1, which is in both masks 0x5 and 0x7 and so
        // refreshes every item-driven view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItem orderItem = this.orderItem;
        java.lang.String totalLabel = null;
        // The currency symbol is read only on a full refresh, so later currency changes are shown
        // only after invalidateAll runs again.
        if ((dirtyFlags & 0x4L) != 0) {
                String currencySymbol = PublicInfoCache.getSelectedCurrencySymbol();
                totalLabel = String.format(totalText.getResources().getString(R.string.total_text), currencySymbol);
        }
        java.lang.String orderItemAmount = null;
        java.lang.String orderItemStatus = null;
        java.lang.String orderItemPrice = null;
        java.lang.String orderItemDate = null;
        java.lang.String actionTitle = null;
        java.lang.String headerTitle = null;
        java.lang.String quantityLabel = null;
        java.lang.String egtIdLabel = null;
        Drawable expandIcon = null;
        int detailVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 means a new or wholly changed item (0x1) or a full refresh (0x4).
            if ((dirtyFlags & 0x5L) != 0) {
                    boolean orderItemIsSell = false;
                    java.lang.String orderItemEgtQuantity = null;
                    java.lang.Long orderItemEgtId = null;
                    // With a null item the getters are skipped: isSell stays false, so buy titles
                    // are shown, and the quantity and id strings are formatted with null
                    // arguments.
                    if (orderItem != null) {
                        orderItemStatus = orderItem.getStatusText(getRoot().getContext());
                        orderItemIsSell = orderItem.isSell();
                        orderItemPrice = orderItem.getPriceText();
                        orderItemDate = orderItem.getDateText();
                        orderItemAmount = orderItem.getAmountText();
                        orderItemEgtQuantity = orderItem.getEgtQuantity();
                        orderItemEgtId = orderItem.getOrderId();
                    }
                    if(orderItemIsSell) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }

                    Resources actionResources = actionText.getResources();
                    actionTitle = orderItemIsSell ? actionResources.getString(R.string.sell_title) : actionResources.getString(R.string.buy_title);
                    // Two resources are joined with nothing between them, the buy or sell title
                    // first and then the gold menu title.
                    headerTitle = (orderItemIsSell ? titleText.getResources().getString(R.string.sell_title) : titleText.getResources().getString(R.string.buy_title)) + titleText.getResources().getString(R.string.menu_gold_title);
                    quantityLabel = quantityText.getResources().getString(R.string.egt_sufix, orderItemEgtQuantity, quantityText.getResources().getString(R.string.egt));
                    egtIdLabel = idText.getResources().getString(R.string.egt_id_format, orderItemEgtId);
            }

            // This runs for any of bits 0x1, 0x2 or 0x4, so the expand state follows item
            // replacement, field 26 notifications and full refreshes.
            boolean orderItemIsExpanded = false;
            if (orderItem != null) {
                orderItemIsExpanded = orderItem.isExpanded();
            }
            if(orderItemIsExpanded) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
            expandIcon = orderItemIsExpanded ? ViewDataBinding.getDrawableFromResource(dateText, R.drawable.ic_down) : ViewDataBinding.getDrawableFromResource(dateText, R.drawable.ic_right_arrow);
            // 0 and 8 are View.VISIBLE and View.GONE: an expanded item shows ic_down and its
            // detail container, while a collapsed one shows ic_right_arrow and removes the
            // container from layout.
            detailVisibility = orderItemIsExpanded ? 0 : 8;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The price label is built from two resources and set only on a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, priceLabel.getResources().getString(R.string.price_egt_label, priceLabel.getResources().getString(R.string.egt)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, orderItemAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderItemStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, orderItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idText, egtIdLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, quantityLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderItemPrice);
        }
        // The same icon goes into both the end and the right drawable of the date text, alongside
        // the detail visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.dateText, expandIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.dateText, expandIcon);
            this.detailContainer.setVisibility(detailVisibility);
        }
    }
}
