/*
 * Binds the open-trade screen to a TradeViewModel. Four LiveData sources (price text, order
 * result, price input and price total) feed the amount display, the available-balance line, the
 * input field and the ticker balance. Labels built from the selected currency are set only on a
 * full refresh. Setters and observer callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-fetches and re-registers each
 * source whose mask matches, and writes just the affected views. The invalidateAll call at the end
 * of the constructor sets bit 0x20, which lies in every mask, so the first pass fills every bound
 * view.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import gold.everest.android.BR;
import gold.everest.android.R;

public class OpenTradeBindingImpl extends OpenTradeEditBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views used only as references, mapped to fixed slots 9 to 20 of the bindings array; slots 0
     * to 8 are the views the bindings write to.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gold.everest.android.R.id.container_buy_market, 9);
        sViewsWithIds.put(gold.everest.android.R.id.container_input_amount_market, 10);
        sViewsWithIds.put(gold.everest.android.R.id.btn_minus_egt, 11);
        sViewsWithIds.put(gold.everest.android.R.id.btn_add_egt, 12);
        sViewsWithIds.put(gold.everest.android.R.id.imv_icon_same, 13);
        sViewsWithIds.put(gold.everest.android.R.id.container_unit_gold_buy_market, 14);
        sViewsWithIds.put(gold.everest.android.R.id.container_amount, 15);
        sViewsWithIds.put(gold.everest.android.R.id.container_input_amount_limit, 16);
        sViewsWithIds.put(gold.everest.android.R.id.container_best_market_price, 17);
        sViewsWithIds.put(gold.everest.android.R.id.icon_info, 18);
        sViewsWithIds.put(gold.everest.android.R.id.tv_best_market_price, 19);
        sViewsWithIds.put(gold.everest.android.R.id.btn_open_trade, 20);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    private final gold.everest.android.components.AutoResizeTextView amountValueText;
    /**
     * Bits 0x1 price text, 0x2 order result, 0x4 price input and 0x8 price total match observable
     * slots 0 to 3; 0x10 is a new view model and 0x20 a full refresh. Each source is re-read under
     * its own bit plus 0x30; for example, price input uses 0x34.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OpenTradeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 slots: 0 to 8 tagged views, 9 to 20 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private OpenTradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the four cases of onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            );
        this.inputField.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.amountValueText = (gold.everest.android.components.AutoResizeTextView) bindings[3];
        this.amountValueText.setTag(null);
        this.egtPurchasedText.setTag(null);
        this.priceInfoText.setTag(null);
        this.txtAmount.setTag(null);
        this.units.setTag(null);
        this.txtTickerBalance.setTag(null);
        this.txtAvailable.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, which every mask in executeBindings includes, so the currency
                // labels and all four sources are rebuilt.
                mDirtyFlags = 0x20L;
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
    public void setViewModel(gold.everest.android.ui.opentrade.buylimit.TradeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four source masks but not in the static-label bit, so a new view
            // model refreshes the data views while the currency labels keep their text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; each
        // case sets that slot's bit and returns true so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBalance((androidx.lifecycle.MutableLiveData<gold.everest.android.order.detail.EntrustBean>) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotal((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.lifecycle.LiveData<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(androidx.lifecycle.MutableLiveData<gold.everest.android.order.detail.EntrustBean> ViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotal(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTotal, int fieldId) {
        if (fieldId == BR._all) {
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
            // Copying and zeroing under the lock lets changes that arrive mid-pass set new bits
            // for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gold.everest.android.ui.opentrade.buylimit.TradeViewModel ViewModel = viewModel;
        long staticTextFlags = 0x20L & dirtyFlags;
        java.lang.String txtAmountText;
        java.lang.String priceInfoTextValue;
        // Currency-dependent labels are rebuilt only on a full refresh, so a currency chosen later
        // in PublicInfoCache shows here only after the next invalidateAll.
        if (staticTextFlags != 0) {
            java.lang.String currencyCode = gold.everest.android.cache.PublicInfoCache.getSelectedCurrencyCode();
            txtAmountText = txtAmount.getResources().getString(R.string.amount_label, currencyCode);
            // The price label becomes the per-gram string, a line break and the currency code in
            // parentheses; with the code EUR it ends in a new line holding " (EUR)".
            java.lang.String pricePerGramText = priceInfoText.getResources().getString(R.string.price_per_gram, priceInfoText.getResources().getString(R.string.gram))
                    + "\n (" + currencyCode;
            priceInfoTextValue = pricePerGramText + ")";
        } else {
            priceInfoTextValue = null;
            txtAmountText = null;
        }
        java.lang.String ViewModelAmountGetValue;
        java.lang.String txtAvailableText;
        java.lang.String ViewModelTotalGetValue;
        java.lang.String ViewModelPriceGetValue;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31: price text, a new view model or a full refresh.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<java.lang.String> ViewModelAmount;
                if (ViewModel != null) {
                    ViewModelAmount = ViewModel.getPriceText();
                } else {
                    ViewModelAmount = null;
                }
                // Re-registering on each pass moves the observer to the LiveData the current view
                // model returns; with no view model, null is registered.
                updateLiveDataRegistration(0, ViewModelAmount);
                if (ViewModelAmount != null) {
                    ViewModelAmountGetValue = ViewModelAmount.getValue();
                } else {
                    ViewModelAmountGetValue = null;
                }
            } else {
                ViewModelAmountGetValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData ViewModelBalance;
                if (ViewModel != null) {
                    ViewModelBalance = ViewModel.getOrderResult();
                } else {
                    ViewModelBalance = null;
                }
                updateLiveDataRegistration(1, ViewModelBalance);
                gold.everest.android.order.detail.EntrustBean ViewModelBalanceGetValue;
                if (ViewModelBalance != null) {
                    ViewModelBalanceGetValue = (gold.everest.android.order.detail.EntrustBean) ViewModelBalance.getValue();
                } else {
                    ViewModelBalanceGetValue = null;
                }
                // A missing order result passes null as the balance argument of the
                // available-balance format.
                java.lang.String ViewModelBalanceGetFormattedBaseCoinBalance = ViewModelBalanceGetValue != null ? ViewModelBalanceGetValue.getFormattedBaseCoinBalance() : null;
                // The second format argument is the EGT unit string, so the line carries both the
                // balance and its unit.
                txtAvailableText = txtAvailable.getResources()
                        .getString(R.string.available_g_sufix, ViewModelBalanceGetFormattedBaseCoinBalance, txtAvailable.getResources().getString(R.string.egt));
            } else {
                txtAvailableText = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData ViewModelPrice;
                if (ViewModel != null) {
                    ViewModelPrice = ViewModel.getPriceInput();
                } else {
                    ViewModelPrice = null;
                }
                updateLiveDataRegistration(2, ViewModelPrice);
                if (ViewModelPrice != null) {
                    ViewModelPriceGetValue = (java.lang.String) ViewModelPrice.getValue();
                } else {
                    ViewModelPriceGetValue = null;
                }
            } else {
                ViewModelPriceGetValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData ViewModelTotal;
                if (ViewModel != null) {
                    ViewModelTotal = ViewModel.getPriceTotal();
                } else {
                    ViewModelTotal = null;
                }
                updateLiveDataRegistration(3, ViewModelTotal);
                if (ViewModelTotal != null) {
                    ViewModelTotalGetValue = (java.lang.String) ViewModelTotal.getValue();
                } else {
                    ViewModelTotalGetValue = null;
                }
            } else {
                ViewModelTotalGetValue = null;
            }
        } else {
            // With none of the six input bits set, every value stays null and no view below is
            // written.
            ViewModelTotalGetValue = null;
            ViewModelAmountGetValue = null;
            txtAvailableText = null;
            ViewModelPriceGetValue = null;
        }

        // The input field is written only under its own mask, so an unrelated change such as a new
        // order result (0x2) leaves the user's typed text alone.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, ViewModelPriceGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.amountValueText, ViewModelAmountGetValue);
        }
        if (staticTextFlags != 0) {
            // The purchased-at-market note goes through ViewUtils.setText rather than the binding
            // adapter, and only on a full refresh.
            gold.everest.android.util.ViewUtils.setText(this.egtPurchasedText, this.egtPurchasedText.getResources().getString(R.string.egt_is_purchased_at_sold_market_price));
            TextViewBindingAdapter.setText(this.priceInfoText, priceInfoTextValue);
            TextViewBindingAdapter.setText(this.txtAmount, txtAmountText);
            TextViewBindingAdapter.setText(this.units, this.units.getResources().getString(R.string.units_of_egt, this.units.getResources().getString(R.string.gram)));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The total string, possibly null, is passed to BalanceTextFormatter.setTickerBalance
            // to render the ticker balance.
            gold.everest.android.ui.rewards.earn.BalanceTextFormatter.setTickerBalance(this.txtTickerBalance, ViewModelTotalGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.txtAvailable, txtAvailableText);
        }
    }
}
