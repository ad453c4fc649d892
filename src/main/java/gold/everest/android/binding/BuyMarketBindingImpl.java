/*
 * Keeps the market buy form in step with a TradeViewModel by observing four of its LiveData values
 * and copying them into text views. Each LiveData change reaches onFieldChange, which sets one
 * dirty bit and requests a rebind; setViewModel and invalidateAll set broader bits.
 * executeBindings reads only the LiveData whose bits are set, re-registers the observer on that
 * slot and writes the value to its view. A full rebind also fills five texts from string resources
 * and the selected currency code. Every flag access goes through the instance lock.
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
import gold.everest.android.util.ViewUtils;

public class BuyMarketBindingImpl extends BuyMarketBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_buy_market, 10);
        sViewsWithIds.put(R.id.container_input_amount_market, 11);
        sViewsWithIds.put(R.id.btn_minus_amount_market, 12);
        sViewsWithIds.put(R.id.btn_add_amount_market, 13);
        sViewsWithIds.put(R.id.imv_icon_same, 14);
        sViewsWithIds.put(R.id.container_unit_gold_buy_market, 15);
        sViewsWithIds.put(R.id.container_amount, 16);
        sViewsWithIds.put(R.id.textView20222, 17);
        sViewsWithIds.put(R.id.container_input_amount_limit, 18);
        sViewsWithIds.put(R.id.container_best_market_price, 19);
        sViewsWithIds.put(R.id.icon_info, 20);
        sViewsWithIds.put(R.id.textView114, 21);
        sViewsWithIds.put(R.id.container_best_market_price2, 22);
        sViewsWithIds.put(R.id.icon_info1, 23);
        sViewsWithIds.put(R.id.btn_open_trade, 24);
    }
    private final ConstraintLayout root;
    private final AutoResizeTextView amountText;
    private final TextView estimateText;

    public BuyMarketBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 slots, indices 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BuyMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one for each LiveData registered in
        // executeBindings (indices 0 to 3).
        super(bindingComponent, root, 4
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (Button) bindings[24]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[22]
            , (ConstraintLayout) bindings[10]
            , (RelativeLayout) bindings[18]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[15]
            , (AppCompatEditText) bindings[1]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[23]
            , (ImageView) bindings[14]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[4]
            , (TextView) bindings[17]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Clears the tags that marked these views for mapping once they have been found.
        this.amountInput.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.amountText = (AutoResizeTextView) bindings[2];
        this.amountText.setTag(null);
        this.estimateText = (TextView) bindings[3];
        this.estimateText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.totalText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 is contained in every LiveData mask (0x61, 0x62, 0x64, 0x68). The next pass therefore
     * re-reads all four values from the new model and moves the observers onto them. A null model
     * unregisters them and writes null to the four bound views.
     */
    public void setViewModel(TradeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Stays true until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x40. Each write mask also contains 0x40, so a full rebind refreshes
     * the four LiveData views as well as the static texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot a LiveData was registered on in executeBindings: 0 order result, 1
     * buy total, 2 total text, 3 price. Returning true makes the base class schedule a rebind; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBalanceChanged((androidx.lifecycle.MutableLiveData<EntrustBean>) object, fieldId);
            case 1 :
                return onEstimateChanged((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onAmountChanged((LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onPriceChanged((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the view model's order result. Only fieldId 0, the id a LiveData change
     * carries, sets bit 0x1.
     */
    private boolean onBalanceChanged(androidx.lifecycle.MutableLiveData<EntrustBean> orderResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, the buy total, marks 0x2.
     */
    private boolean onEstimateChanged(androidx.lifecycle.MediatorLiveData<java.lang.String> buyTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, the view model's total text, marks 0x4.
     */
    private boolean onAmountChanged(LiveData<java.lang.String> totalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, the price, marks 0x8.
     */
    private boolean onPriceChanged(androidx.lifecycle.MediatorLiveData<java.lang.String> price, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshotting and clearing under the lock means a change during the pass sets bits for the
     * following pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TradeViewModel viewModel1 = viewModel;
        // 0x40 is set only by invalidateAll, so the static texts are bound once
        long fullRebind = 0x40L & dirtyFlags;
        java.lang.String estimateAmount;
        if (fullRebind != 0) {
            // The currency code is read only on a full rebind, so a change of selected currency
            // reaches estimateText only after invalidateAll.
            java.lang.String currencyUnit = PublicInfoCache.getSelectedCurrencyCode();
            estimateAmount = this.estimateText.getResources().getString(R.string.estimate_amount, currencyUnit);
        } else {
            estimateAmount = null;
        }
        java.lang.String availableText;
        java.lang.String buyTotalGetValueJavaLangObjectNullString;
        java.lang.String priceGetValueJavaLangObjectNullString;
        java.lang.String totalTextGetValueJavaLangObjectNullString;
        // 0x6f is the union of every bit that can require reading LiveData. When none is set, all
        // four values stay null and their writes below are skipped, because each write uses the
        // same mask as its read.
        if ((dirtyFlags & 0x6fL) != 0) {
            // Example: the order result emits and the flags become 0x1. 0x1 & 0x61 is nonzero, so
            // this branch runs. 0x62, 0x64 and 0x68 each give zero, so those values stay null and
            // are never written.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData viewModelOrderResult;
                if (viewModel1 != null) {
                    viewModelOrderResult = viewModel1.getOrderResult();
                } else {
                    viewModelOrderResult = null;
                }
                // Re-registering on each pass keeps the observer on whatever LiveData the current
                // model returns; passing null drops the old registration. LiveData is observed
                // only while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelOrderResult);
                EntrustBean orderResultValue;
                if (viewModelOrderResult != null) {
                    orderResultValue = (EntrustBean) viewModelOrderResult.getValue();
                } else {
                    orderResultValue = null;
                }
                // With no model or no result, the balance argument is null and is still formatted
                // into available_sufix.
                java.lang.String formattedBalance = orderResultValue != null ? orderResultValue.getFormattedCountCoinBalance() : null;
                availableText = this.totalText.getResources().getString(R.string.available_sufix, formattedBalance);
            } else {
                availableText = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData viewModelBuyTotal;
                if (viewModel1 != null) {
                    viewModelBuyTotal = viewModel1.getBuyTotal();
                } else {
                    viewModelBuyTotal = null;
                }
                updateLiveDataRegistration(1, viewModelBuyTotal);
                if (viewModelBuyTotal != null) {
                    buyTotalGetValueJavaLangObjectNullString = (java.lang.String) viewModelBuyTotal.getValue();
                } else {
                    buyTotalGetValueJavaLangObjectNullString = null;
                }
            } else {
                buyTotalGetValueJavaLangObjectNullString = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<java.lang.String> viewModelTotalText;
                if (viewModel1 != null) {
                    viewModelTotalText = viewModel1.getTotalText();
                } else {
                    viewModelTotalText = null;
                }
                updateLiveDataRegistration(2, viewModelTotalText);
                if (viewModelTotalText != null) {
                    totalTextGetValueJavaLangObjectNullString = viewModelTotalText.getValue();
                } else {
                    totalTextGetValueJavaLangObjectNullString = null;
                }
            } else {
                totalTextGetValueJavaLangObjectNullString = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelPrice;
                if (viewModel1 != null) {
                    viewModelPrice = viewModel1.getPrice();
                } else {
                    viewModelPrice = null;
                }
                updateLiveDataRegistration(3, viewModelPrice);
                if (viewModelPrice != null) {
                    priceGetValueJavaLangObjectNullString = (java.lang.String) viewModelPrice.getValue();
                } else {
                    priceGetValueJavaLangObjectNullString = null;
                }
            } else {
                priceGetValueJavaLangObjectNullString = null;
            }
        } else {
            totalTextGetValueJavaLangObjectNullString = null;
            availableText = null;
            buyTotalGetValueJavaLangObjectNullString = null;
            priceGetValueJavaLangObjectNullString = null;
        }
        // The price LiveData goes into amountInput. TextViewBindingAdapter.setText skips the write
        // when the text is already equal.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.amountInput, priceGetValueJavaLangObjectNullString);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, totalTextGetValueJavaLangObjectNullString);
        }
        // These five texts depend on no variable, so only the 0x40 bit rewrites them.
        if (fullRebind != 0) {
            TextViewBindingAdapter.setText(this.estimateText, estimateAmount);
            ViewUtils.bindText(this.titleText, this.titleText.getResources().getString(R.string.egt_is_purchased_at_best_market_price));
            ViewUtils.bindText(this.subtitleText, this.subtitleText.getResources().getString(R.string.egt_is_purchased_at_best_market_price_simpleui));
            TextViewBindingAdapter.setText(this.priceText, priceText.getResources().getString(R.string.gold_you_will_receive_grams, priceText.getResources().getString(R.string.gram)));
            TextViewBindingAdapter.setText(this.statusText, statusText.getResources().getString(R.string.amount_of_gold_to_buy, statusText.getResources().getString(R.string.egt)));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, buyTotalGetValueJavaLangObjectNullString);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, availableText);
        }
    }

    /**
     * Ignores its argument: nothing is stored and no bit is set, so calling it never triggers a
     * rebind.
     */
    public void setBuyEnabled(Boolean BuyEnabled) {
    }

    /**
     * Starts with every bit set so hasPendingBindings is true during construction; the
     * constructor's invalidateAll replaces the value with 0x40.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
