/*
 * Binds an order summary card to one OrderItem: side, quantity, volume, price, status, count and
 * subtitle texts, the trade-side colour, the simple-UI versus full layout, and whether the detail
 * container is expanded. setOrderItem registers the item in observable slot 0 and marks it dirty;
 * changes to the whole item and to property 26 then arrive through onChangeItem. executeBindings
 * takes and clears mDirtyFlags under the lock and derives every value from the item. It writes the
 * item views under mask 0x5, the expand container under 0x7, and the currency labels from
 * PublicInfoCache only under the full-refresh bit 0x4, which invalidateAll sets from the
 * constructor.
 */
package gold.everest.android.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import gold.everest.android.BR;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.util.ViewUtils;

public class SummaryCardBindingImpl extends SummaryHistoryOrderBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views addressed only by id, at fixed slots 15 to 21; slots 0 to 14 are the views written by
     * the bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gold.everest.android.R.id.guideline50, 15);
        sViewsWithIds.put(gold.everest.android.R.id.imv_egt, 16);
        sViewsWithIds.put(gold.everest.android.R.id.expand_detail, 17);
        sViewsWithIds.put(gold.everest.android.R.id.textView61, 18);
        sViewsWithIds.put(gold.everest.android.R.id.expand_detail1, 19);
        sViewsWithIds.put(gold.everest.android.R.id.textView60, 20);
        sViewsWithIds.put(gold.everest.android.R.id.list_trade_list, 21);
    }
    private final androidx.cardview.widget.CardView cardContainer;
    private final android.widget.TextView countText;
    private final android.widget.TextView priceLabel;
    private final android.widget.TextView totalText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView txtAmount;
    private final android.widget.TextView txtStatus;

    public SummaryCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots: 0 to 14 tagged views, 15 to 21 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SummaryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used by the OrderItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (com.jaychang.srv.SimpleRecyclerView) bindings[21]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.cardExpandableText.setTag(null);
        this.cardExpandable.setTag(null);
        this.expandContainer.setTag(null);
        this.cardContainer = (androidx.cardview.widget.CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.countText = (android.widget.TextView) bindings[10];
        this.countText.setTag(null);
        this.priceLabel = (android.widget.TextView) bindings[13];
        this.priceLabel.setTag(null);
        this.totalText = (android.widget.TextView) bindings[14];
        this.totalText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.txtAmount = (android.widget.TextView) bindings[6];
        this.txtAmount.setTag(null);
        this.txtStatus = (android.widget.TextView) bindings[8];
        this.txtStatus.setTag(null);
        this.txtTotal.setTag(null);
        this.txtTradeType.setTag(null);
        this.columnPriceText.setTag(null);
        this.txtVolume.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x5 and 0x7 and is also the static-label bit, so a full
                // refresh rewrites every bound view.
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
    public void setOrderItem(gold.everest.android.order.detail.OrderItem OrderItem) {
        // Registering in slot 0 before storing the item routes later changes on the new item to
        // onChangeItem. Bit 0x1 then rebuilds all item views, and 22 is the property id reported
        // to listeners.
        updateRegistration(0, OrderItem);
        this.orderItem = OrderItem;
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
                return onChangeItem((gold.everest.android.order.detail.OrderItem) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-item change sets 0x1 and refreshes everything based on the item. Property 26 sets
     * only 0x2, which is in 0x7 but not in 0x5, so only the expand state is re-read and applied.
     */
    private boolean onChangeItem(gold.everest.android.order.detail.OrderItem ItemObj, int fieldId) {
        if (fieldId == BR._all) {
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
            // Copying and zeroing under the lock lets a change during this pass set fresh bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gold.everest.android.order.detail.OrderItem item = orderItem;
        java.lang.String txtTradeTypeText;
        int txtTotalVisibility;
        int txtTradeTypeColor;
        java.lang.String txtAmountText;
        int cardExpandableTextVisibility;
        Drawable cardExpandableBackground;
        java.lang.String countTextValue;
        java.lang.String itemSymbol;
        java.lang.String itemSideLabel;
        int txtStatusVisibility;
        java.lang.String itemPriceText;
        java.lang.String itemSubtitle;
        java.lang.String itemVolume;
        java.lang.String itemStatus;
        int expandContainerVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5: the item was replaced or changed as a whole, or a full refresh.
            long itemFlags = dirtyFlags & 0x5L;
            if (itemFlags != 0) {
                boolean itemIsSell;
                boolean itemIsSimpleUi;
                boolean itemIsSell1;
                java.lang.String itemQuantity;
                java.lang.Integer itemCount;
                boolean itemIsSimpleUi1;
                // Each getter is read once here. A null item falls back to nulls and false, which
                // renders as a buy card in the full, non-simple layout.
                if (item != null) {
                    itemSymbol = item.getSymbol();
                    itemSideLabel = item.getSideLabel();
                    itemIsSell = item.isSell();
                    itemPriceText = item.getPriceText();
                    itemSubtitle = item.getSubtitle();
                    itemIsSimpleUi = item.isSimpleUi();
                    itemIsSell1 = item.isSell();
                    itemQuantity = item.getQuantity();
                    itemVolume = item.getVolume();
                    itemStatus = item.getStatusText(getRoot().getContext());
                    itemCount = item.getCount();
                    itemIsSimpleUi1 = item.isSimpleUi();
                } else {
                    itemSymbol = null;
                    itemSideLabel = null;
                    itemIsSell = false;
                    itemPriceText = null;
                    itemSubtitle = null;
                    itemIsSimpleUi = false;
                    itemIsSell1 = false;
                    itemQuantity = null;
                    itemVolume = null;
                    itemStatus = null;
                    itemCount = null;
                    itemIsSimpleUi1 = false;
                }
                // These bits only record which branch each boolean took; the values are chosen
                // directly from the booleans below.
                if (itemFlags != 0) {
                    if(itemIsSell)  {
                        dirtyFlags |= 0x40L;
                    }
                    else  {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemIsSimpleUi)  {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                    else  {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemIsSell1)  {
                        dirtyFlags |= 0x1000L;
                    }
                    else  {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemIsSimpleUi1)  {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                    }
                    else  {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                txtTradeTypeText = txtTradeType.getResources()
                        .getString(itemIsSell ? gold.everest.android.R.string.sell_title
                        : gold.everest.android.R.string.buy_title);
                // Simple UI shows the total and hides the status, and the full layout does the
                // reverse, so exactly one of the two is visible.
                txtTotalVisibility = itemIsSimpleUi ? View.VISIBLE : View.GONE;
                txtStatusVisibility = itemIsSimpleUi ? View.GONE : View.VISIBLE;
                // Sells are coloured dustyRed and buys darkAquamarine, resolved through the
                // txtTradeType view.
                txtTradeTypeColor = itemIsSell1
                        ? androidx.databinding.ViewDataBinding.getColorFromResource(txtTradeType, gold.everest.android.R.color.dustyRed)
                        : androidx.databinding.ViewDataBinding.getColorFromResource(txtTradeType, gold.everest.android.R.color.darkAquamarine);
                // The quantity is formatted together with the EGT unit string; a null quantity is
                // still passed to the format.
                txtAmountText = txtAmount.getResources()
                        .getString(gold.everest.android.R.string.egt_sufix, itemQuantity,
                        txtAmount.getResources().getString(gold.everest.android.R.string.egt));
                // The simple-UI flag also shows the expandable header text and swaps the header
                // background drawable.
                cardExpandableTextVisibility = itemIsSimpleUi1 ? View.VISIBLE : View.GONE;
                cardExpandableBackground = androidx.databinding.ViewDataBinding.getDrawableFromResource(cardExpandable,
                        itemIsSimpleUi1 ? gold.everest.android.R.drawable.bg_summary_card_title_simpleui
                        : gold.everest.android.R.drawable.bg_summary_history_order_titlebg);
                // The count becomes its decimal string, so 3 gives "3"; a null count leaves the
                // count view empty.
                countTextValue = itemCount != null ? itemCount.toString() : null;
            } else {
                txtAmountText = null;
                cardExpandableTextVisibility = 0;
                txtTradeTypeText = null;
                txtTotalVisibility = 0;
                txtTradeTypeColor = 0;
                cardExpandableBackground = null;
                countTextValue = null;
                itemSymbol = null;
                itemSideLabel = null;
                txtStatusVisibility = 0;
                itemPriceText = null;
                itemSubtitle = null;
                itemVolume = null;
                itemStatus = null;
            }
            boolean itemIsExpandable;
            // isExpanded is read for any of the three item bits, including property 26 alone, so
            // toggling expansion does not need the other fields recomputed.
            if (item != null) {
                itemIsExpandable = item.isExpanded();
            } else {
                itemIsExpandable = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(itemIsExpandable)  {
                    dirtyFlags |= 0x10000L;
                }
                else  {
                    dirtyFlags |= 0x8000L;
                }
            }
            // A collapsed item hides the detail container with GONE, so it takes no space in the
            // card.
            expandContainerVisibility = itemIsExpandable ? View.VISIBLE : View.GONE;
        } else {
            expandContainerVisibility = 0;
            txtAmountText = null;
            cardExpandableTextVisibility = 0;
            itemSideLabel = null;
            txtStatusVisibility = 0;
            txtTradeTypeText = null;
            txtTotalVisibility = 0;
            itemSymbol = null;
            txtTradeTypeColor = 0;
            cardExpandableBackground = null;
            countTextValue = null;
            itemPriceText = null;
            itemSubtitle = null;
            itemVolume = null;
            itemStatus = null;
        }
        long staticTextFlags = dirtyFlags & 0x4L;
        java.lang.String columnPriceTextValue;
        java.lang.String totalTextValue;
        // Currency labels read PublicInfoCache only on a full refresh; setting a new item does not
        // update them.
        if (staticTextFlags != 0) {
            java.lang.String currencySymbol = PublicInfoCache.getSelectedCurrencySymbol();
            java.lang.String currencyCode = PublicInfoCache.getSelectedCurrencyCode();
            // total_text is filled through String.format with the currency symbol, while the
            // column header uses getString formatting with the currency code.
            totalTextValue = String.format(totalText.getResources().getString(gold.everest.android.R.string.total_text), currencySymbol);
            columnPriceTextValue = columnPriceText.getResources().getString(gold.everest.android.R.string.column_price1_format, currencyCode);
        } else {
            totalTextValue = null;
            columnPriceTextValue = null;
        }

        // Item views are written only when 0x1 or 0x4 is set. With 0x2 alone, the values above
        // keep their null or zero defaults, and applying them would blank the card.
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardExpandableText.setVisibility(cardExpandableTextVisibility);
            ViewBindingAdapter.setBackground(this.cardExpandable, cardExpandableBackground);
            TextViewBindingAdapter.setText(this.countText, countTextValue);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
            TextViewBindingAdapter.setText(this.txtAmount, txtAmountText);
            TextViewBindingAdapter.setText(this.txtStatus, itemStatus);
            this.txtStatus.setVisibility(txtStatusVisibility);
            this.txtTotal.setVisibility(txtTotalVisibility);
            // The price text and symbol are set as a pair through ViewUtils.setTextPair instead of
            // being joined into one string here.
            ViewUtils.setTextPair(this.txtTotal, itemPriceText, itemSymbol);
            TextViewBindingAdapter.setText(this.txtTradeType, txtTradeTypeText);
            this.txtTradeType.setTextColor(txtTradeTypeColor);
            TextViewBindingAdapter.setText(this.txtVolume, itemVolume);
            TextViewBindingAdapter.setText(this.typeText, itemSideLabel);
        }
        // Applied under 0x7, so a property 26 change alone still updates the container.
        if ((dirtyFlags & 0x7L) != 0) {
            this.expandContainer.setVisibility(expandContainerVisibility);
        }
        if (staticTextFlags != 0) {
            // The price column label embeds the EGT unit string and does not depend on the item.
            TextViewBindingAdapter.setText(this.priceLabel, this.priceLabel.getResources()
                    .getString(gold.everest.android.R.string.price_egt_label,
                    this.priceLabel.getResources().getString(gold.everest.android.R.string.egt)));
            TextViewBindingAdapter.setText(this.totalText, totalTextValue);
            TextViewBindingAdapter.setText(this.columnPriceText, columnPriceTextValue);
        }
    }
    /**
     * Starts with every bit set, but the invalidateAll call in the constructor overwrites it with
     * 0x4 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
