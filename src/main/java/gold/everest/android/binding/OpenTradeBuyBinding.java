/*
 * Binds a buy form for opening a trade to a TradeViewModel. The model is held without being
 * registered. In executeBindings, four of its LiveData (order result, total text, price and total
 * amount) are registered in slots 0 to 3, and a value change in slot n sets bit 1 << n, so only
 * the views fed by that LiveData are rewritten. Setting a new model (0x10) or invalidating
 * everything (0x20) re-fetches all four. The currency-based labels and the best-price note are
 * built only on the 0x20 pass.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import gold.everest.android.R;
import gold.everest.android.components.AutoResizeTextView;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.order.detail.EntrustBean;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;
import gold.everest.android.ui.opentrade.pager.TradeTextViews;
import gold.everest.android.util.ViewUtils;

public class OpenTradeBuyBinding extends OpenTradeFormBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_buy_market, 8);
        sViewsWithIds.put(R.id.container_input_amount_market, 9);
        sViewsWithIds.put(R.id.btn_minus_amount_market, 10);
        sViewsWithIds.put(R.id.btn_add_amount_market, 11);
        sViewsWithIds.put(R.id.imv_icon_same, 12);
        sViewsWithIds.put(R.id.container_unit_gold_buy_market, 13);
        sViewsWithIds.put(R.id.container_amount, 14);
        sViewsWithIds.put(R.id.textView14, 15);
        sViewsWithIds.put(R.id.textView20222, 16);
        sViewsWithIds.put(R.id.container_input_amount_limit, 17);
        sViewsWithIds.put(R.id.container_best_market_price, 18);
        sViewsWithIds.put(R.id.icon_info, 19);
        sViewsWithIds.put(R.id.tv_best_market_price, 20);
        sViewsWithIds.put(R.id.btn_open_trade, 21);
    }
    // 0x1-0x8: observed live data, 0x10: trade model, 0x20: rebind everything
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final AutoResizeTextView amountText;

    public OpenTradeBuyBinding(DataBindingComponent bindingComponent, View root) {
        // 22 slots: 0 to 7 come from binding tags, with 0 being the root, and 8 to 21 come from
        // the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OpenTradeBuyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observation slots, one per LiveData registered in executeBindings.
        super(bindingComponent, root, 4
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (Button) bindings[21]
            , (ConstraintLayout) bindings[14]
            , (LinearLayout) bindings[18]
            , (ConstraintLayout) bindings[8]
            , (RelativeLayout) bindings[17]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[13]
            , (AppCompatEditText) bindings[2]
            , (AppCompatImageView) bindings[19]
            , (ImageView) bindings[12]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[16]
            , (AppCompatTextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            );
        this.priceInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (AutoResizeTextView) bindings[3];
        this.amountText.setTag(null);
        this.bestPriceNoteText.setTag(null);
        this.pricePerGramText.setTag(null);
        this.amountToSpendText.setTag(null);
        this.totalText.setTag(null);
        this.availableText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Sets the rebind-all bit, so the first pass builds the static labels and reads every
            // LiveData.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setOpenTradeModel(TradeViewModel openTradeModel) {
        // Bit 0x10 appears in every LiveData mask below (0x31, 0x32, 0x34, 0x38), so a new model
        // makes each slot register against the new model's LiveData.
        this.openTradeModel = openTradeModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings; a handler returning
        // true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAvailableBalance((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeInputAmount((LiveData) object, fieldId);
            case 2 :
                return onChangeLimitPrice((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 3 :
                return onChangeTotalValue((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvailableBalance(androidx.lifecycle.MutableLiveData<EntrustBean> availableBalance, int fieldId) {
        // Only field id 0 marks the bit; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputAmount(LiveData<String> inputAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimitPrice(androidx.lifecycle.MediatorLiveData<String> limitPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalValue(androidx.lifecycle.MediatorLiveData<String> totalValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set new bits for a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeViewModel openTradeModel = this.openTradeModel;
        LiveData<String> inputAmount = null;
        java.lang.String inputAmountGetValue = null;
        java.lang.String openTradeModelTypeEqualBuyTvEstimatePriceAmountGam = null;
        LiveData<java.lang.String> openTradeModelTotalAmount = null;
        java.lang.String openTradeModelTotalAmountGetValue = null;
        java.lang.String innerKt = null;
        java.lang.String price_per_gram_textOpenTradeModelTypeEq = null;
        java.lang.String amount_to_spend_textOpenTradeModelTypeEqua = null;
        java.lang.String balance = null;
        LiveData<EntrustBean> availableBalance = null;
        EntrustBean availableBalanceGetValue = null;
        java.lang.String text20ViewsAvailableSufixAvailableT = null;
        LiveData<java.lang.String> openTradeModelPrice = null;
        java.lang.String openTradeModelPriceGetValue = null;

        // The currency is read only on this full-rebind pass, so a change in PublicInfoCache
        // reaches these labels only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

                innerKt = PublicInfoCache.getCurrency();
                price_per_gram_textOpenTradeModelTypeEq = pricePerGramText.getResources().getString(R.string.price_per_gram, pricePerGramText.getResources().getString(R.string.gram)) + "\n (" + innerKt;
                amount_to_spend_textOpenTradeModelTypeEqua = amountToSpendText.getResources().getString(R.string.amount_to_spend, innerKt);
                // Worked case: with a currency of EUR, the per-gram label becomes the
                // price_per_gram text, a line break, then " (EUR)".
                openTradeModelTypeEqualBuyTvEstimatePriceAmountGam = price_per_gram_textOpenTradeModelTypeEq + ")";
        }
        // 0x31 is rebind-all, a new model, or a change in the slot 0 order result; the available
        // text is built from the result's base coin balance.
        if ((dirtyFlags & 0x31L) != 0) {

                if (openTradeModel != null) {
                    availableBalance = openTradeModel.getOrderResult();
                }
            // Passing null when there is no model drops the slot 0 observer.
            updateLiveDataRegistration(0, availableBalance);

                if (availableBalance != null) {
                    availableBalanceGetValue = availableBalance.getValue();
                }
                // When the LiveData, its value or the bean is missing, balance stays null and is
                // still passed as the argument of the available_sufix string.
                if (availableBalanceGetValue != null) {
                    balance = availableBalanceGetValue.getBaseCoinBalance();
                }
                text20ViewsAvailableSufixAvailableT = availableText.getResources().getString(R.string.available_sufix, balance);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (openTradeModel != null) {
                    // getTotalText feeds amountText, while getTotalAmount in slot 3 feeds
                    // totalText through TradeTextViews.setFormattedText.
                    inputAmount = openTradeModel.getTotalText();
                }
            updateLiveDataRegistration(1, inputAmount);

                if (inputAmount != null) {
                    inputAmountGetValue = inputAmount.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (openTradeModel != null) {
                    openTradeModelPrice = openTradeModel.getPrice();
                }
            // Slot 2 holds the price, which is written into the editable price field.
            updateLiveDataRegistration(2, openTradeModelPrice);

                if (openTradeModelPrice != null) {
                    openTradeModelPriceGetValue = openTradeModelPrice.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (openTradeModel != null) {
                    openTradeModelTotalAmount = openTradeModel.getTotalAmount();
                }
            updateLiveDataRegistration(3, openTradeModelTotalAmount);

                if (openTradeModelTotalAmount != null) {
                    openTradeModelTotalAmountGetValue = openTradeModelTotalAmount.getValue();
                }
        }

            if ((dirtyFlags & 0x34L) != 0) {

                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
                // so repeating the same price does not rewrite what is in the field.
                TextViewBindingAdapter.setText(this.priceInput, openTradeModelPriceGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                TextViewBindingAdapter.setText(this.amountText, inputAmountGetValue);
            }
            if ((dirtyFlags & 0x20L) != 0) {

                // The best-price note and the currency labels are written only on a full rebind.
                ViewUtils.setStyledText(this.bestPriceNoteText, bestPriceNoteText.getResources().getString(R.string.egt_is_purchased_at_best_market_price));
                TextViewBindingAdapter.setText(this.pricePerGramText, openTradeModelTypeEqualBuyTvEstimatePriceAmountGam);
                TextViewBindingAdapter.setText(this.amountToSpendText, amount_to_spend_textOpenTradeModelTypeEqua);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                // The total goes through TradeTextViews.setFormattedText rather than a plain text
                // set.
                TradeTextViews.setFormattedText(this.totalText, openTradeModelTotalAmountGetValue);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                TextViewBindingAdapter.setText(this.availableText, text20ViewsAvailableSufixAvailableT);
            }
    }
}
