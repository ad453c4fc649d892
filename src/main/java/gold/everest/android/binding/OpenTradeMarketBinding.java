/*
 * Binds the market-order trade form to a TradeViewModel. Four of the model's LiveData values fill
 * the input field, the auto-resizing total, the price text and the available-balance line, while
 * resource strings fill the titles, subtitle and hint. Setting the view model, or a LiveData
 * emission, sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears the bits
 * under the lock, re-reads and re-observes only the affected LiveData, and writes only the
 * dependent views. The view model itself is not observed; its LiveData are registered during
 * binding, so they follow whichever model was last set.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import gold.everest.android.BR;
import gold.everest.android.R;
import gold.everest.android.components.AutoResizeTextView;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.order.detail.EntrustBean;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;
import gold.everest.android.ui.opentrade.pager.TradeTextViews;
import gold.everest.android.util.ViewUtils;

public class OpenTradeMarketBinding extends OpenTradeInputBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included, so hasPendingBindings and invalidateAll have no child bindings
        // to consult.
        sIncludes = null;
        // Slots 9–21 are id-only views and slots 0–8 come from tagged views, giving the 22-slot
        // array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_buy_market, 9);
        sViewsWithIds.put(R.id.container_input_amount_market, 10);
        sViewsWithIds.put(R.id.btn_minus_amount_market, 11);
        sViewsWithIds.put(R.id.btn_add_amount_market, 12);
        sViewsWithIds.put(R.id.imv_icon_same, 13);
        sViewsWithIds.put(R.id.container_unit_gold_buy_market, 14);
        sViewsWithIds.put(R.id.container_amount, 15);
        sViewsWithIds.put(R.id.textView20222, 16);
        sViewsWithIds.put(R.id.container_input_amount_limit, 17);
        sViewsWithIds.put(R.id.container_best_market_price, 18);
        sViewsWithIds.put(R.id.icon_info, 19);
        sViewsWithIds.put(R.id.textView114, 20);
        sViewsWithIds.put(R.id.btn_open_trade, 21);
    }

    private final ConstraintLayout containerRoot;
    private final AutoResizeTextView autoResizeAmount;
    private final TextView receiveGramsText;
    /**
     * Bit layout: 0x1 order result, 0x2 total text, 0x4 price, 0x8 total amount, 0x10 the
     * viewModel reference, 0x20 full rebind.
     */
    private long mDirtyFlags;

    public OpenTradeMarketBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private OpenTradeMarketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of locally observed LiveData, ids 0–3 in onFieldChange; each cast takes
        // its view from a fixed slot.
        super(bindingComponent, root, 4
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (Button) bindings[21]
                , (ConstraintLayout) bindings[15]
                , (LinearLayout) bindings[18]
                , (ConstraintLayout) bindings[9]
                , (RelativeLayout) bindings[17]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[14]
                , (AppCompatEditText) bindings[1]
                , (AppCompatImageView) bindings[19]
                , (ImageView) bindings[13]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[4]
                , (TextView) bindings[16]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[7]);
        // All bits start set until invalidateAll narrows them to 0x20, which every mask in
        // executeBindings includes.
        mDirtyFlags = -1L;
        inputField.setTag(null);
        containerRoot = (ConstraintLayout) bindings[0];
        containerRoot.setTag(null);
        autoResizeAmount = (AutoResizeTextView) bindings[2];
        autoResizeAmount.setTag(null);
        receiveGramsText = (TextView) bindings[3];
        receiveGramsText.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        priceText.setTag(null);
        availableText.setTag(null);
        hintText.setTag(null);
        this.setRootTag(root);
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
            // Assignment rather than OR, since 0x20 alone selects every branch.
            mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TradeViewModel ViewModel) {
        // Stores the reference without observing it. The change reaches the views through 0x10,
        // which lies in each LiveData mask.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id matches the slot given to updateLiveDataRegistration in executeBindings.
        // Returning true schedules a rebind, and only BR._all, the id a LiveData emission reports,
        // sets a bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBalance((MutableLiveData<EntrustBean>) object, fieldId);
            case 1:
                return onChangeViewModelAmount((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelText((MediatorLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelHint((MediatorLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBalance(MutableLiveData<EntrustBean> ViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAmount(LiveData<String> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelText(MediatorLiveData<String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHint(MediatorLiveData<String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change that lands mid-pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelAmountGet = null;
        String ViewModelBalanceGetFormatted = null;
        String ViewModelAmountGetValue = null;
        LiveData<String> ViewModelAmount = null;
        LiveData<EntrustBean> ViewModelBalance = null;
        MediatorLiveData<String> ViewModelText = null;
        MediatorLiveData<String> ViewModelMarketPrice = null;
        EntrustBean ViewModelBalanceGet = null;
        String ViewModelTextGet = null;
        String ViewModelMarketPriceGet = null;
        TradeViewModel ViewModel = this.viewModel;
        String AvailableSufixText = null;

        // 0x20 is only set by invalidateAll(), so the static texts are bound on a full rebind
        if ((dirtyFlags & 0x20L) != 0) {
            String SelectedCurrencyCodeGet = null;
            SelectedCurrencyCodeGet = PublicInfoCache.getSelectedCurrencyCode();
            // The hint embeds the selected currency code, read once per full rebind, so a later
            // currency switch shows only after invalidateAll.
            ViewModelAmountGet = hintText.getResources().getString(R.string.please_enter_amount_to_spend_sgd, SelectedCurrencyCodeGet);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: setViewModel sets 0x10, which lies in 0x31, 0x32, 0x34 and 0x38, so all
            // four LiveData are fetched and re-registered. An orderResult emission sets only 0x1,
            // so only this branch runs.
            if ((dirtyFlags & 0x31L) != 0) {
                if (ViewModel != null) {
                    ViewModelBalance = ViewModel.getOrderResult();
                }
                // Moves the id 0 observer to the current model's LiveData. With a null model, null
                // is passed and the previous source is unregistered.
                updateLiveDataRegistration(0, ViewModelBalance);


                if (ViewModelBalance != null) {
                    ViewModelBalanceGet = ViewModelBalance.getValue();
                }


                if (ViewModelBalanceGet != null) {
                    ViewModelBalanceGetFormatted = ViewModelBalanceGet.getFormattedCountCoinBalance();
                }
                // This runs even when no EntrustBean is present, in which case null is passed as
                // the format argument.
                AvailableSufixText = availableText.getResources().getString(R.string.available_sufix, ViewModelBalanceGetFormatted);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (ViewModel != null) {
                    ViewModelAmount = ViewModel.getTotalText();
                }
                updateLiveDataRegistration(1, ViewModelAmount);


                if (ViewModelAmount != null) {
                    ViewModelAmountGetValue = ViewModelAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (ViewModel != null) {
                    ViewModelText = ViewModel.getPrice();
                }
                updateLiveDataRegistration(2, ViewModelText);


                if (ViewModelText != null) {
                    ViewModelTextGet = ViewModelText.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (ViewModel != null) {
                    ViewModelMarketPrice = ViewModel.getTotalAmount();
                }
                updateLiveDataRegistration(3, ViewModelMarketPrice);


                if (ViewModelMarketPrice != null) {
                    ViewModelMarketPriceGet = ViewModelMarketPrice.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter.setText leaves the field untouched when its text is
            // unchanged, so the cursor does not jump while the user is editing.
            TextViewBindingAdapter.setText(this.inputField, ViewModelTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.autoResizeAmount, ViewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // receiveGramsText and subtitleText receive the same string, built from the gram unit
            // resource.
            TextViewBindingAdapter.setText(this.receiveGramsText, receiveGramsText.getResources().getString(R.string.gold_you_will_receive_grams, receiveGramsText.getResources().getString(R.string.gram)));
            ViewUtils.setStyledText(titleText, titleText.getResources().getString(R.string.egt_is_purchased_at_best_market_price));
            TextViewBindingAdapter.setText(subtitleText, subtitleText.getResources().getString(R.string.gold_you_will_receive_grams, subtitleText.getResources().getString(R.string.gram)));
            TextViewBindingAdapter.setText(this.hintText, ViewModelAmountGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TradeTextViews.setFormattedText(priceText, ViewModelMarketPriceGet);
        }
        // availableText is rewritten whenever the order result, the view model or a full rebind
        // changes, using the text built in the 0x31 branch.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.availableText, AvailableSufixText);
        }
    }
}
