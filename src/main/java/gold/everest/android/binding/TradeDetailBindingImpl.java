/*
 * Binds an observable OrderItem to an expandable order card. setOrderItem registers the item as
 * observable field 0 and raises bit 0x1; later notifications from the item return through
 * onFieldChange and raise 0x1 or 0x2, while invalidateAll sets 0x4. executeBindings snapshots the
 * flags and reads the item's expanded state on any bit to refresh the arrow drawable and the
 * detail visibility. It reads and writes the order texts and the progress bar only when 0x1 or 0x4
 * is set, building several of those texts from string resources combined with item values.
 */
package gold.everest.android.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.BR;
import gold.everest.android.R;
import gold.everest.android.order.detail.OrderItem;
import gold.everest.android.util.ViewUtils;

public class TradeDetailBindingImpl extends AbstractSummaryOrderItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The three ids listed below take slots 14 to 16; the lower slots hold the root and the views
     * the expressions write to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 0x1: item changed, 0x2: item field 26 changed, 0x4: full rebind
    private long dirtyFlags = -1L;
    
    @NonNull
    private final CardView cardRoot;
    
    @NonNull
    private final LinearLayout detailContainer;
    
    @NonNull
    private final TextView amountText;
    
    @NonNull
    private final TextView feeText;
    
    @NonNull
    private final TextView priceText2;
    
    @NonNull
    private final TextView quantityText2;
    
    @NonNull
    private final TextView sideText;
    
    @NonNull
    private final TextView totalText;
    
    @NonNull
    private final TextView expandArrow;

    static {
        sViewsWithIds.put(R.id.imv_egt, 14);
        sViewsWithIds.put(R.id.expand_detail, 15);
        sViewsWithIds.put(R.id.btn_cancel_order, 16);
    }

    public TradeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a 17-slot array, so indexes 0 to 16 are valid in the private
        // constructor.
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TradeDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 tells the superclass that one observable is tracked; it is the OrderItem
        // registered at local field id 0 in setOrderItem.
        super(bindingComponent, root, 1
            ,(TextView) bindings[16]
            ,(LinearLayout) bindings[15]
            ,(ImageView) bindings[14]
            ,(ProgressBar) bindings[9]
            ,(TextView) bindings[1]
            ,(TextView) bindings[2]
            ,(AppCompatTextView) bindings[8]
            ,(TextView) bindings[4]
            );
        // Tags on each captured view are cleared, and setRootTag then tags the root so the binding
        // can be found from it.
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.detailContainer = (LinearLayout) bindings[10];
        this.detailContainer.setTag(null);
        this.amountText = (TextView) bindings[11];
        this.amountText.setTag(null);
        this.feeText = (TextView) bindings[12];
        this.feeText.setTag(null);
        this.priceText2 = (TextView) bindings[13];
        this.priceText2.setTag(null);
        this.quantityText2 = (TextView) bindings[3];
        this.quantityText2.setTag(null);
        this.sideText = (TextView) bindings[5];
        this.sideText.setTag(null);
        this.totalText = (TextView) bindings[6];
        this.totalText.setTag(null);
        this.expandArrow = (TextView) bindings[7];
        this.expandArrow.setTag(null);
        this.progressBar.setTag(null);
        this.symbolText.setTag(null);
        this.quantityText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with bit 0x4, so both executeBindings branches run once
        // even before an item is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1 or the 4 from invalidateAll, means
        // executeBindings still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; bit 0x4 alone passes both the 0x7 and 0x5 masks.
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0, the registered OrderItem, is handled; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeItem((OrderItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(OrderItem Item, int fieldId) {
        // A BR._all notification means every property may have changed and marks 0x1; field 26
        // marks only 0x2; any other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOrderItem(@Nullable OrderItem Item) {
        // updateRegistration runs first so that it drops the listener on the previous item and
        // attaches one to the new item; later changes then reach onFieldChange with id 0.
        updateRegistration(0, Item);
        this.orderItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 22 to callbacks on this binding, then schedules executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a notification arriving during this
        // pass raises a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderItem Item = orderItem;
        java.lang.String itemTotalText = null;
        Drawable expandArrowDrawable = null;
        java.lang.String itemSymbol;
        java.lang.String priceText2Value;
        java.lang.String sideTitle;
        java.lang.String amountTextValue;
        java.lang.String feeTextValue;
        int detailVisibility;
        java.lang.String statusTextValue;
        java.lang.String itemTime;
        java.lang.String itemProgressText;
        java.lang.String itemQuantity;
        java.lang.String priceTextValue;
        java.lang.String itemDetailText;
        java.lang.String quantityTextValue;

        // Mask 0x7 is any of the three bits. For example, a field 26 notification alone leaves
        // 0x2: it passes this test but fails the 0x5 test, so only the expansion views are
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x5 means a new or fully changed item, or a full rebind; only then are the
            // item's text getters called.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean itemIsSell;
                java.lang.String itemVolume;
                java.lang.String itemPriceLabel;
                java.lang.String itemFeeLabel;
                java.lang.Long itemOrderId;
                if (Item != null) {
                    // read Item.totalText
                    itemTotalText = Item.getTotalText(getRoot().getContext());
                    // read Item.symbol
                    itemSymbol = Item.getSymbol();
                    // read Item.volume
                    itemVolume = Item.getVolume();
                    // read Item.sell
                    itemIsSell = Item.isSell();
                    // read Item.time
                    itemTime = Item.getTime();
                    // read Item.detailText
                    itemDetailText = Item.getDetailText();
                    // read Item.progressText
                    itemProgressText = Item.getProgressText();
                    // read Item.quantity
                    itemQuantity = Item.getQuantity();
                    // read Item.priceLabel
                    itemPriceLabel = Item.getPriceLabel();
                    // read Item.feeLabel
                    itemFeeLabel = Item.getFeeLabel();
                    // read Item.orderId
                    itemOrderId = Item.getOrderId();
                } else {
                    // A null item yields null texts and false for isSell, so the card shows the
                    // buy title.
                    itemTotalText = null;
                    itemSymbol = null;
                    itemTime = null;
                    itemDetailText = null;
                    itemProgressText = null;
                    itemQuantity = null;
                    itemPriceLabel = null;
                    itemFeeLabel = null;
                    itemOrderId = null;
                    itemVolume = null;
                    itemIsSell = false;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemIsSell) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read @string/egt_sufix
                priceText2Value = priceText2.getResources().getString(R.string.egt_sufix, itemVolume, priceText2.getResources().getString(R.string.egt));
                Resources sideResources = sideText.getResources();
                // read Item.sell ? @string/sell_title : @string/buy_title
                sideTitle = itemIsSell ? sideResources.getString(R.string.sell_title) : sideResources.getString(R.string.buy_title);
                // symbolText gets the same sell or buy title followed by menu_gold_title.
                priceTextValue = itemIsSell ? symbolText.getResources().getString(R.string.sell_title) + symbolText.getResources().getString(R.string.menu_gold_title) : symbolText.getResources().getString(R.string.buy_title) + symbolText.getResources().getString(R.string.menu_gold_title);
                // read @string/egt_sufix
                statusTextValue = statusText.getResources().getString(R.string.egt_sufix, itemPriceLabel, statusText.getResources().getString(R.string.egt));
                // read @string/egt_sufix
                amountTextValue = amountText.getResources().getString(R.string.egt_sufix, itemPriceLabel, amountText.getResources().getString(R.string.egt));
                // read @string/egt_sufix
                feeTextValue = feeText.getResources().getString(R.string.egt_sufix, itemFeeLabel, feeText.getResources().getString(R.string.egt));
                // read @string/egt_id_format
                quantityTextValue = quantityText.getResources().getString(R.string.egt_id_format, itemOrderId);
            } else {
                // Reached on a field 26 change alone; these nulls are never applied, because the
                // text setters below require 0x5.
                quantityTextValue = null;
                priceTextValue = null;
                sideTitle = null;
                statusTextValue = null;
                priceText2Value = null;
                feeTextValue = null;
                amountTextValue = null;
                itemSymbol = null;
                itemTime = null;
                itemDetailText = null;
                itemProgressText = null;
                itemQuantity = null;
            }
            boolean itemExpanded;
            // Expansion is read for any dirty bit, so a field 26 notification alone can still
            // toggle the detail area.
            if (Item != null) {
                // read Item.expanded
                itemExpanded = Item.isExpanded();
            } else {
                itemExpanded = false;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemExpanded) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

            // Expanded shows ic_down and collapsed shows ic_right_arrow.
            expandArrowDrawable = ViewDataBinding.getDrawableFromResource(expandArrow, itemExpanded ? R.drawable.ic_down : R.drawable.ic_right_arrow);
            // read Item.expanded ? View.VISIBLE : View.GONE
            detailVisibility = itemExpanded ? View.VISIBLE : View.GONE;
        } else {
            itemQuantity = null;
            itemTotalText = null;
            itemDetailText = null;
            sideTitle = null;
            itemProgressText = null;
            priceText2Value = null;
            feeTextValue = null;
            amountTextValue = null;
            priceTextValue = null;
            quantityTextValue = null;
            itemSymbol = null;
            statusTextValue = null;
            itemTime = null;
            // Reached only when no bit is set, and then nothing below is applied.
            detailVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The same drawable goes to both the end and right positions of expandArrow.
            detailContainer.setVisibility(detailVisibility);
            TextViewBindingAdapter.setDrawableEnd(expandArrow, expandArrowDrawable);
            TextViewBindingAdapter.setDrawableRight(expandArrow, expandArrowDrawable);
        }
        // Text views and the progress bar are written only for 0x1 or 0x4; a field 26 change alone
        // leaves them as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(amountText, amountTextValue);
            TextViewBindingAdapter.setText(feeText, feeTextValue);
            TextViewBindingAdapter.setText(priceText2, priceText2Value);
            TextViewBindingAdapter.setText(quantityText2, itemQuantity);
            TextViewBindingAdapter.setText(sideText, sideTitle);
            TextViewBindingAdapter.setText(totalText, itemTotalText);
            // expandArrow's text is the item's detail text, set alongside the drawable applied
            // above.
            TextViewBindingAdapter.setText(expandArrow, itemDetailText);
            // ViewUtils.setOrderProgress receives the progress text and symbol rather than a
            // numeric value.
            ViewUtils.setOrderProgress(progressBar, itemProgressText, itemSymbol);
            TextViewBindingAdapter.setText(symbolText, priceTextValue);
            TextViewBindingAdapter.setText(quantityText, quantityTextValue);
            TextViewBindingAdapter.setText(statusText, statusTextValue);
            TextViewBindingAdapter.setText(timeText, itemTime);
        }
    }
}
