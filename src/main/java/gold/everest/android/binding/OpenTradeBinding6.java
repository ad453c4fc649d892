/*
 * Binds a trade form to a TradeViewModel and an enabled flag. Five LiveData values from the model
 * fill two inputs, two footers and a balance hint, while three labels are built from string
 * resources and the selected currency code. Setters and LiveData callbacks each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * works out which values to re-read, and writes only the views whose masks match. The enabled flag
 * picks one of two hint texts, adding bit 512 or 256 during the pass.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import gold.everest.android.R;
import gold.everest.android.order.detail.EntrustBean;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;

public class OpenTradeBinding6 extends OpenTradeFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the 23-entry array from mapBindings; slots 9 to 22 are
     * filled this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The bits are: 1 quantityText, 2 orderResult, 4 amount, 8 quantity, 16 egtLimitPrice
     * (LiveData slots 0, 1, 2, 3, 4), 32 enabled, 64 openTradeModel, and 128 full invalidation.
     * Bits 256 and 512 are only added to the local copy inside executeBindings. The value stays -1
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_limit, 9);
        sViewsWithIds.put(R.id.container_price_per_egt, 10);
        sViewsWithIds.put(R.id.container_input_price_per_egt, 11);
        sViewsWithIds.put(R.id.btn_minus_price_per_egt, 12);
        sViewsWithIds.put(R.id.btn_add_price_per_egt, 13);
        sViewsWithIds.put(R.id.container_unit_egt, 14);
        sViewsWithIds.put(R.id.container_rate, 15);
        sViewsWithIds.put(R.id.btn_minus_egt, 16);
        sViewsWithIds.put(R.id.btn_add_egt, 17);
        sViewsWithIds.put(R.id.linearLayout3, 18);
        sViewsWithIds.put(R.id.icon_goldbar, 19);
        sViewsWithIds.put(R.id.container_amount, 20);
        sViewsWithIds.put(R.id.container_input_amount_limit, 21);
        sViewsWithIds.put(R.id.btn_open_trade, 22);
    }

    public OpenTradeBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into a 23-slot view array, which the private constructor casts
        // into the superclass's fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private OpenTradeBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] viewObjects) {
        // Passes 5 as the number of observable slots, one for each updateLiveDataRegistration slot
        // used in executeBindings.
        super(bindingComponent, root, 5, (TextView) viewObjects[17], (TextView) viewObjects[13],
                (TextView) viewObjects[16], (TextView) viewObjects[12],
                (Button) viewObjects[22], (ConstraintLayout) viewObjects[20],
                (RelativeLayout) viewObjects[21], (LinearLayout) viewObjects[11],
                (ConstraintLayout) viewObjects[9], (ConstraintLayout) viewObjects[10],
                (LinearLayout) viewObjects[15], (ConstraintLayout) viewObjects[14],
                (AppCompatEditText) viewObjects[2], (AppCompatEditText) viewObjects[4],
                (ImageView) viewObjects[19], (LinearLayout) viewObjects[18],
                (AppCompatTextView) viewObjects[6], (AppCompatTextView) viewObjects[1],
                (AppCompatTextView) viewObjects[3], (TextView) viewObjects[8],
                (AppCompatTextView) viewObjects[7],
                (AppCompatTextView) viewObjects[5]);

        // setTag(null) clears the layout tags that mapBindings used to locate these views.
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);


        this.mboundView0 = (ConstraintLayout) viewObjects[0];
        this.mboundView0.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.hintText.setTag(null);
        this.footerOne.setTag(null);
        this.footerTwo.setTag(null);

        // setRootTag ties the binding to root; invalidateAll then schedules the first full pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone produces a full pass because it is part of masks 226, 221, 193, 196, 200
            // and 208 and is the label mask itself. The 226 hit also adds 256 or 512, which
            // satisfies 768.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeOpenTradeModelSellEgtOne((LiveData<String>) object, fieldId);
            case 1:
                return this.onChangeOpenTradeModelOrderResult((androidx.lifecycle.MutableLiveData<EntrustBean>) object, fieldId);
            case 2:
                return this.onChangeOpenTradeModelAmount((androidx.lifecycle.MediatorLiveData<String>) object, fieldId);
            case 3:
                return this.onChangeOpenTradeModelAmountLabel((androidx.lifecycle.MediatorLiveData<String>) object, fieldId);
            case 4:
                return this.onChangeOpenTradeModelRateLabel((androidx.lifecycle.MediatorLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOpenTradeModelSellEgtOne(LiveData<String> liveData, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Returning true makes the base
        // class schedule a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOpenTradeModelOrderResult(androidx.lifecycle.MutableLiveData<EntrustBean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is only in mask 226, so an order result change re-evaluates enabled and
                // rebuilds the hint.
                this.mDirtyFlags = this.mDirtyFlags | 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOpenTradeModelAmount(androidx.lifecycle.MediatorLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 matches masks 221 and 196 only, so getAmount is re-read and only footerOne
                // is written.
                this.mDirtyFlags = this.mDirtyFlags | 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOpenTradeModelAmountLabel(androidx.lifecycle.MediatorLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 8 matches masks 221 and 200 only, so getQuantity is re-read and only
                // inputTwo is written.
                this.mDirtyFlags = this.mDirtyFlags | 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOpenTradeModelRateLabel(androidx.lifecycle.MediatorLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 16 matches masks 221 and 208 only, so getEgtLimitPrice is re-read and only
                // inputOne is written.
                this.mDirtyFlags = this.mDirtyFlags | 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // Bit 32 hits only mask 226: the hint text is rebuilt with the base coin or EGT wording.
        // 38 is the property id sent to listeners.
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 32L;
        }

        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setOpenTradeModel(TradeViewModel openTradeModel) {
        // Bit 64 is in every LiveData mask and in 226, so a new model re-registers and re-reads
        // all five LiveData values. The labels, which need bit 128, are not rebuilt.
        this.openTradeModel = openTradeModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 64L;
        }

        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a callback arriving mid-pass leaves its
            // bit for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean enabledValueBooleanWrapper = this.enabled;
        TradeViewModel openTradeModelValue = this.openTradeModel;

        // 226 is 128, 64, 32 and 2, so enabled is evaluated when everything, the model, the flag
        // or the order result changed. safeUnbox turns a null Boolean into false.
        long enabledDirtyFlags = mDirtyFlags & 226L;
        boolean enabledValueBoolean;
        if (enabledDirtyFlags != 0L) {
            enabledValueBoolean = ViewDataBinding.safeUnbox(enabledValueBooleanWrapper);
            if (enabledDirtyFlags != 0L) {
                // 512 selects the base coin balance text, 256 the EGT balance text
                if (enabledValueBoolean) {
                    mDirtyFlags |= 512L;
                } else {
                    mDirtyFlags |= 256L;
                }
            }
        } else {
            // This value is never read when the 226 mask missed, because the hint is only written
            // under that same mask.
            enabledValueBoolean = false;
        }

        // The labels depend on no observed value, so only a full invalidation rebuilds them. The
        // currency code is read from PublicInfoCache at that moment, so a later currency change
        // appears only after invalidateAll.
        long labelDirtyFlags = mDirtyFlags & 128L;
        String amountLabelValueStringwithCurrency;
        String rateLabelValueStringwithGoldbarPrice;
        if (labelDirtyFlags != 0L) {
            String coin = PublicInfoCache.getSelectedCurrencyCode();
            amountLabelValueStringwithCurrency = String.format(this.labelOne.getResources().getString(R.string.amount_label), new Object[]{coin});
            rateLabelValueStringwithGoldbarPrice = String.format(this.labelTwo.getResources()
                    .getString(R.string.price_per_egt_label, this.labelTwo.getResources().getString(R.string.gram), coin));
        } else {
            rateLabelValueStringwithGoldbarPrice = null;
            amountLabelValueStringwithCurrency = null;
        }

        String sellEgtOneValueString;
        String amountLabelValueString;
        String rateLabelValueString;
        String quantityValueString;
        // 221 is 128, 64, 16, 8, 4 and 1, the union of the four LiveData masks below. For example,
        // an amount change (bit 4) passes 221 and 196 only, so only getAmount is registered and
        // read.
        if ((mDirtyFlags & 221L) != 0L) {
            if ((mDirtyFlags & 193L) != 0L) {
                LiveData<String> quantityTextData = null;
                if (openTradeModelValue != null) {
                    quantityTextData = openTradeModelValue.getQuantityText();
                }

                // Registering into slot 0 replaces whatever LiveData was observed there, so a new
                // model stops updates from the old one. A null model registers null, and the text
                // becomes null.
                this.updateLiveDataRegistration(0, quantityTextData);
                if (quantityTextData != null) {
                    sellEgtOneValueString = quantityTextData.getValue();
                } else {
                    sellEgtOneValueString = null;
                }
            } else {
                sellEgtOneValueString = null;
            }

            if ((mDirtyFlags & 196L) != 0L) {
                LiveData<String> amountData = null;
                if (openTradeModelValue != null) {
                    amountData = openTradeModelValue.getAmount();
                }

                this.updateLiveDataRegistration(2, amountData);
                if (amountData != null) {
                    amountLabelValueString = amountData.getValue();
                } else {
                    amountLabelValueString = null;
                }
            } else {
                amountLabelValueString = null;
            }

            if ((mDirtyFlags & 200L) != 0L) {
                LiveData<String> quantityData = null;
                if (openTradeModelValue != null) {
                    quantityData = openTradeModelValue.getQuantity();
                }

                this.updateLiveDataRegistration(3, quantityData);
                if (quantityData != null) {
                    rateLabelValueString = quantityData.getValue();
                } else {
                    rateLabelValueString = null;
                }
            } else {
                rateLabelValueString = null;
            }

            if ((mDirtyFlags & 208L) != 0L) {
                LiveData<String> egtLimitPriceData = null;
                if (openTradeModelValue != null) {
                    egtLimitPriceData = openTradeModelValue.getEgtLimitPrice();
                }

                this.updateLiveDataRegistration(4, egtLimitPriceData);
                if (egtLimitPriceData != null) {
                    quantityValueString = egtLimitPriceData.getValue();
                } else {
                    quantityValueString = null;
                }
            } else {
                quantityValueString = null;
            }
        } else {
            sellEgtOneValueString = null;
            rateLabelValueString = null;
            quantityValueString = null;
            amountLabelValueString = null;
        }

        String blFullLimitEndingBalanceAvailableValueString;
        String blFullLimitEndingBalanceAvailableValueStringfull;
        // 768 is 512 and 256. The order result is registered in slot 1 and read only when the
        // enabled step above added one of those bits, so only in passes that hit 226.
        if ((mDirtyFlags & 768L) != 0L) {
            LiveData<EntrustBean> orderResultData = null;
            if (openTradeModelValue != null) {
                orderResultData = openTradeModelValue.getOrderResult();
            }

            this.updateLiveDataRegistration(1, orderResultData);
            EntrustBean blOrderResultValueInstrument = null;
            if (orderResultData != null) {
                blOrderResultValueInstrument = orderResultData.getValue();
            }

            if ((mDirtyFlags & 512L) != 0L) {
                // A null order result passes a null balance as the format argument.
                String baseCoinBalance = blOrderResultValueInstrument != null ? blOrderResultValueInstrument.getBaseCoinBalance() : null;
                blFullLimitEndingBalanceAvailableValueString = this.hintText.getResources().getString(R.string.available_sufix, baseCoinBalance);
            } else {
                blFullLimitEndingBalanceAvailableValueString = null;
            }

            if ((mDirtyFlags & 256L) != 0L) {
                String egtBalance = blOrderResultValueInstrument != null ? blOrderResultValueInstrument.getFormattedBaseCoinBalance() : null;
                blFullLimitEndingBalanceAvailableValueStringfull = this.hintText.getResources()
                        .getString(R.string.available_g_sufix, egtBalance, this.hintText.getResources().getString(R.string.egt));
            } else {
                blFullLimitEndingBalanceAvailableValueStringfull = null;
            }
        } else {
            blFullLimitEndingBalanceAvailableValueString = null;
            blFullLimitEndingBalanceAvailableValueStringfull = null;
        }

        // Example: with enabled null, safeUnbox gives false, so bit 256 is added. The hint then
        // takes available_g_sufix filled with the formatted balance and the egt unit string.
        long hintDirtyFlags = 226L & mDirtyFlags;
        if (hintDirtyFlags != 0L) {
            if (!enabledValueBoolean) {
                blFullLimitEndingBalanceAvailableValueString = blFullLimitEndingBalanceAvailableValueStringfull;
            }
        } else {
            blFullLimitEndingBalanceAvailableValueString = null;
        }

        // quantityValueString holds getEgtLimitPrice() and goes to inputOne; rateLabelValueString
        // holds getQuantity() and goes to inputTwo.
        if ((mDirtyFlags & 208L) != 0L) {
            TextViewBindingAdapter.setText(this.inputOne, quantityValueString);
        }

        if ((mDirtyFlags & 200L) != 0L) {
            TextViewBindingAdapter.setText(this.inputTwo, rateLabelValueString);
        }

        if (labelDirtyFlags != 0L) {

            TextViewBindingAdapter.setText(labelOne, amountLabelValueStringwithCurrency);
            TextViewBindingAdapter.setText(labelTwo, rateLabelValueStringwithGoldbarPrice);
            // labelThree's text comes only from resources, so it is written only on full
            // invalidation.
            TextViewBindingAdapter.setText(labelThree, labelThree.getResources().getString(R.string.units_of_egt, labelThree.getResources().getString(R.string.gram)));

        }

        if (hintDirtyFlags != 0L) {

            TextViewBindingAdapter.setText(hintText, blFullLimitEndingBalanceAvailableValueString);
        }
        // footerOne shows getAmount() through BalanceTextFormatter; footerTwo shows
        // getQuantityText() as plain text.
        if ((mDirtyFlags & 196L) != 0L) {

            BalanceTextFormatter.setTickerBalance(footerOne, amountLabelValueString);
        }
        if ((mDirtyFlags & 193L) != 0L) {
            TextViewBindingAdapter.setText(footerTwo, sellEgtOneValueString);
        }
    }


}
