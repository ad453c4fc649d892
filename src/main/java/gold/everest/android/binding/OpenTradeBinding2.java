/*
 * Binds a sell-trade input screen to a TradeViewModel through four observed LiveData: the limit
 * price, the order result, the buy total and the quantity. Each source has its own dirty bit, and
 * a new model or a full refresh sets bits that every source mask includes. Resource-only and
 * currency texts are tied to the full-refresh bit alone. executeBindings takes and clears the
 * flags under the lock and re-registers each dirty source on the current model. It computes the
 * matching strings and sets only the views whose masks matched. The selected currency code is read
 * from PublicInfoCache while those static texts are built.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import gold.everest.android.R;
import gold.everest.android.components.AutoResizeTextView;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.order.detail.EntrustBean;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;
import gold.everest.android.util.ViewUtils;

public class OpenTradeBinding2 extends OpenTradeInputBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views carry ids but no binding expressions; the entries only make mapBindings
        // place them in slots 11 to 23 for the base class.
        sViewsWithIds.put(R.id.container_buy_market, 11);
        sViewsWithIds.put(R.id.container_input_amount_market, 12);
        sViewsWithIds.put(R.id.btn_minus_egt, 13);
        sViewsWithIds.put(R.id.btn_add_egt, 14);
        sViewsWithIds.put(R.id.imv_icon_same, 15);
        sViewsWithIds.put(R.id.container_unit_gold_buy_market, 16);
        sViewsWithIds.put(R.id.container_amount, 17);
        sViewsWithIds.put(R.id.container_input_amount_limit, 18);
        sViewsWithIds.put(R.id.container_best_market_price, 19);
        sViewsWithIds.put(R.id.icon_info, 20);
        sViewsWithIds.put(R.id.container_best_market_price2, 21);
        sViewsWithIds.put(R.id.icon_info1, 22);
        sViewsWithIds.put(R.id.btn_open_trade, 23);
    }
    private final ConstraintLayout container;
    private final AutoResizeTextView amountText;
    private final TextView estimateText;
    // One bit per binding input that still has to be applied to the views.
    private long mDirtyFlags = -1L;

    public OpenTradeBinding2(DataBindingComponent bindingComponent, View root) {
        // 24 slots: 0 is the root, 1 to 10 are tagged bound views, and 11 to 23 are the id-only
        // views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private OpenTradeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed LiveData sources, local ids 0 to 3.
        super(bindingComponent, root, 4
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (Button) bindings[23]
            , (ConstraintLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[21]
            , (ConstraintLayout) bindings[11]
            , (RelativeLayout) bindings[18]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.amountInput.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.amountText = (AutoResizeTextView) bindings[3];
        this.amountText.setTag(null);
        this.estimateText = (TextView) bindings[4];
        this.estimateText.setTag(null);
        this.bestMarketPriceInfo.setTag(null);
        this.soldMarketPriceInfo.setTag(null);
        this.amountLabel.setTag(null);
        this.availableLabel.setTag(null);
        this.textAsset.setTag(null);
        this.tokenText.setTag(null);
        this.uTotalYourAsset.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; the constructor's call replaces the initial -1
                // with it, so the first pass builds every text.
                mDirtyFlags = 0x40L;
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
    public void setOpenTradeModel(TradeViewModel OpenTradeModel) {
        this.openTradeModel = OpenTradeModel;
        synchronized(this) {
            // 0x20 marks a new model and appears in every source mask (0x61, 0x62, 0x64, 0x68), so
            // all four sources are re-read from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    // This layout does not bind this variable.
    @Override
    public void setIsEmpty(Boolean isEmpty) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is getEgtLimitPrice (bit 0x1), 1 is getOrderResult (0x2), 2 is getBuyTotal
        // (0x4) and 3 is getQuantity (0x8). Each LiveData change arrives with fieldId 0, and other
        // field ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMarketPrice((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeBalance((androidx.lifecycle.MutableLiveData<EntrustBean>) object, fieldId);
            case 2 :
                return onChangeAmount((androidx.lifecycle.MediatorLiveData<String>) object, fieldId);
            case 3 :
                return onChangeInputAmount((androidx.lifecycle.MediatorLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMarketPrice(LiveData<String> marketPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalance(androidx.lifecycle.MutableLiveData<EntrustBean> balance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmount(androidx.lifecycle.MediatorLiveData<String> amount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputAmount(androidx.lifecycle.MediatorLiveData<String> inputAmount, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeViewModel openTradeModel = this.openTradeModel;
        // The currency-dependent labels depend only on this bit, so a later currency change in
        // PublicInfoCache shows up only after invalidateAll runs again.
        long staticFlags = dirtyFlags & 0x40L;
        String amountLabelText;
        String estimateSellText;
        if (staticFlags != 0) {
            String currency = PublicInfoCache.getSelectedCurrencyCode();
            String currencyCode = PublicInfoCache.getSelectedCurrencyCode();
            amountLabelText = amountLabel.getResources().getString(R.string.amount_label, currency);
            estimateSellText = estimateText.getResources().getString(R.string.estimate_amount_sell, currencyCode);
        } else {
            amountLabelText = null;
            estimateSellText = null;
        }

        String marketPriceValue;
        String availableText;
        String tokenAvailableText;
        String amountValue;
        String inputAmountValue;
        // 0x6f is the union of the four source masks; when none matches, every value stays null
        // and none of the dependent setters below runs.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<String> marketPrice = null;
                if (openTradeModel != null) {
                    marketPrice = openTradeModel.getEgtLimitPrice();
                }
                // Registering under id 0 replaces any observer on a previous model's LiveData;
                // with a null model the slot is unregistered and the price text becomes null.
                updateLiveDataRegistration(0, marketPrice);
                marketPriceValue = marketPrice != null ? marketPrice.getValue() : null;
            } else {
                marketPriceValue = null;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<EntrustBean> balance = null;
                if (openTradeModel != null) {
                    balance = openTradeModel.getOrderResult();
                }
                updateLiveDataRegistration(1, balance);
                // When there is no order result or it holds no value, null is passed as the
                // balance argument to the format string.
                EntrustBean balanceValue = balance != null ? balance.getValue() : null;
                String balanceAmount = balanceValue != null ? balanceValue.getFormattedBaseCoinBalance() : null;
                // availableLabel and tokenText get the same text, built from the same format and
                // suffix, each through its own view's resources.
                availableText = availableLabel.getResources()
                        .getString(R.string.available_g_sufix, balanceAmount, availableLabel.getResources().getString(R.string.egt));
                tokenAvailableText = tokenText.getResources()
                        .getString(R.string.available_g_sufix, balanceAmount, tokenText.getResources().getString(R.string.egt));
            } else {
                availableText = null;
                tokenAvailableText = null;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> amount = null;
                if (openTradeModel != null) {
                    amount = openTradeModel.getBuyTotal();
                }
                updateLiveDataRegistration(2, amount);
                amountValue = amount != null ? amount.getValue() : null;
            } else {
                amountValue = null;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> inputAmount = null;
                if (openTradeModel != null) {
                    inputAmount = openTradeModel.getQuantity();
                }
                updateLiveDataRegistration(3, inputAmount);
                inputAmountValue = inputAmount != null ? inputAmount.getValue() : null;
            } else {
                inputAmountValue = null;
            }
        } else {
            availableText = null;
            tokenAvailableText = null;
            amountValue = null;
            inputAmountValue = null;
            marketPriceValue = null;
        }

        // TextViewBindingAdapter.setText returns early when the new text matches what the view
        // already shows, so rebinding the quantity does not rewrite the edit field if its content
        // is unchanged.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, inputAmountValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The auto-resizing text view shows the value of getEgtLimitPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, marketPriceValue);
        }
        // Static texts: the estimate and amount labels include the currency code, the two info
        // views get their strings through ViewUtils.setFormattedText, and the sell label uses the
        // gram unit.
        if (staticFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimateText, estimateSellText);
            ViewUtils.setFormattedText(this.bestMarketPriceInfo,
                    bestMarketPriceInfo.getResources().getString(R.string.egt_is_purchased_at_best_market_price));
            ViewUtils.setFormattedText(this.soldMarketPriceInfo,
                    soldMarketPriceInfo.getResources().getString(R.string.egt_is_purchased_at_sold_market_price_simpleui));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountLabel, amountLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uTotalYourAsset,
                    uTotalYourAsset.getResources()
                    .getString(R.string.amount_of_gold_to_sell_grams, uTotalYourAsset.getResources().getString(R.string.gram)));
        }
        // Both available-balance labels refresh together whenever the order result changes, a new
        // model is set or a full refresh runs.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableLabel, availableText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tokenText, tokenAvailableText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The buy total goes through BalanceTextFormatter.setTickerBalance instead of a plain
            // setText.
            BalanceTextFormatter.setTickerBalance(this.textAsset, amountValue);
        }
    }
}
