/*
 * Binds the gold home screen from three sources. A TradingViewModel chart model supplies four
 * observed LiveData values (gold quote, Shanghai time, price total and change total). A
 * PositionViewModel feeds the included gold card. Two Boolean fields toggle the card and chart
 * sections. Each source owns one bit of mDirtyFlags, and setters and change callbacks OR that bit
 * in under the object lock before scheduling a rebind. executeBindings snapshots the flags,
 * re-reads only the sources whose bits or the 0x100 rebind-all bit are set, writes the matching
 * views, then runs the included card binding.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.R;
import gold.everest.android.components.kline.view.KLineChartView;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.role.Quote;
import gold.everest.android.factory.app.TradingViewModel;
import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.util.ViewUtils;

public class GoldHomeFragmentBinding extends KLineFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 binding slots in all; the include entry says the view in slot 1, the buttons
        // LinearLayout, holds the gold card layout, whose binding lands in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"layout_gold_card_home_simpleui"},
            new int[] {12},
            new int[] {gold.everest.android.R.layout.layout_gold_card_home_simpleui});
        // Views reached by id rather than by binding tag take slots 13 through 32.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(gold.everest.android.R.id.ic_info, 13);
        sViewsWithIds.put(gold.everest.android.R.id.line, 14);
        sViewsWithIds.put(gold.everest.android.R.id.ic_close, 15);
        sViewsWithIds.put(gold.everest.android.R.id.ic_info2, 16);
        sViewsWithIds.put(gold.everest.android.R.id.line2, 17);
        sViewsWithIds.put(gold.everest.android.R.id.ic_close2, 18);
        sViewsWithIds.put(gold.everest.android.R.id.layout_btn_buy, 19);
        sViewsWithIds.put(gold.everest.android.R.id.btn_buy, 20);
        sViewsWithIds.put(gold.everest.android.R.id.layout_btn_sell, 21);
        sViewsWithIds.put(gold.everest.android.R.id.btn_sell, 22);
        sViewsWithIds.put(gold.everest.android.R.id.live_gold_view_chart, 23);
        sViewsWithIds.put(gold.everest.android.R.id.tv_title_stats, 24);
        sViewsWithIds.put(gold.everest.android.R.id.linearLayout5, 25);
        sViewsWithIds.put(gold.everest.android.R.id.flow, 26);
        sViewsWithIds.put(gold.everest.android.R.id.tv_view_chart, 27);
        sViewsWithIds.put(gold.everest.android.R.id.tv_right_idicator, 28);
        sViewsWithIds.put(gold.everest.android.R.id.v_kline, 29);
        sViewsWithIds.put(gold.everest.android.R.id.layout_gold_stats, 30);
        sViewsWithIds.put(gold.everest.android.R.id.progress_chart, 31);
        sViewsWithIds.put(gold.everest.android.R.id.list_banner, 32);
    }
    // 0x1-0x10: observed fields, 0x20-0x80: variables, 0x100: rebind everything
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final LinearLayout buttonsLayout;
    private final TextView titleText;
    private final CardBaseBinding layoutGoldCard;
    private final TextView buyText;
    private final TextView sellText;

    public GoldHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private GoldHomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observation slots, matching the five cases handled in onFieldChange.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (Button) bindings[20]
            , (Button) bindings[22]
            , (Flow) bindings[26]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[16]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[21]
            , (FrameLayout) bindings[30]
            , (View) bindings[14]
            , (View) bindings[17]
            , (LinearLayout) bindings[25]
            , (SimpleRecyclerView) bindings[32]
            , (RelativeLayout) bindings[23]
            , (ProgressBar) bindings[31]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[28]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (KLineChartView) bindings[29]
            );
        this.cardLayout.setTag(null);
        this.chartLayout.setTag(null);
        this.priceTrendView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonsLayout = (LinearLayout) bindings[1];
        this.buttonsLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.layoutGoldCard = (CardBaseBinding) bindings[12];
        // Marks the included card binding as contained in this one, linking its rebinds to this
        // binding.
        setContainedBinding(this.layoutGoldCard);
        this.buyText = (TextView) bindings[6];
        this.buyText.setTag(null);
        this.sellText = (TextView) bindings[7];
        this.sellText.setTag(null);
        this.bankAlertText.setTag(null);
        this.kycAlertText.setTag(null);
        this.livePriceText.setTag(null);
        this.priceChangeText.setTag(null);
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
        // Pending work in the included card also counts, since executeBindings here is what runs
        // it.
        if (layoutGoldCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the rebind-all bit, so the first pass covers every branch.
            mDirtyFlags = 0x100L;
        }
        // Invalidating the card too keeps a full rebind from leaving the card's views stale.
        this.layoutGoldCard.invalidateAll();
        requestRebind();
    }

    @Override
    public void setAmountModel(PositionViewModel amountModel) {
        // Slot 3 watches the position model; onFieldChange routes its notices to
        // onChangeViewModel, which sets the same 0x8 bit this setter sets.
        updateRegistration(3, amountModel);
        this.amountModel = amountModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setChartModel(TradingViewModel chartModel) {
        // The chart model itself is not registered. Its LiveData are registered slot by slot
        // inside executeBindings, and bit 0x80 appears in every one of those masks, so a new model
        // makes all four be fetched and registered again.
        this.chartModel = chartModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card receives the same owner, so its LiveData observers follow the same lifecycle as
        // this binding's.
        this.layoutGoldCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registration calls: 0 is the gold price, 1 is getChangeTotal, 2 is
        // getShanghaiTime, 3 is the position model and 4 is getPriceTotal. Each handler sets bit 1
        // << slot, and returning true lets the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGoldCard((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLiveStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeLivePrice((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModel((PositionViewModel) object, fieldId);
            case 4 :
                return onChangeBankStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoldCard(androidx.lifecycle.MutableLiveData<Quote> goldCard, int fieldId) {
        // Only field id 0 marks the bit; any other id returns false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveStatus(androidx.lifecycle.MutableLiveData<java.lang.String> liveStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLivePrice(androidx.lifecycle.MutableLiveData<java.lang.String> livePrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PositionViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBankStatus(androidx.lifecycle.MutableLiveData<java.lang.String> bankStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
        PositionViewModel amountModel = this.amountModel;
        // cardVisible and chartVisible are nullable Booleans; safeUnbox below turns null into
        // false, which hides the section.
        Boolean pCardVisibleAForDefaultOrFa = this.cardVisible;
        Boolean pChartVisibleAForDefaultOrFa = this.chartVisible;
        TradingViewModel graphModel = this.chartModel;
        boolean graphModelChartVisibleGetValueCardVisibleGetValueU = false;
        boolean chartVisibleGetValueCardVisibleGetValueUU = false;
        LiveData<Quote> goldCard = null;
        Quote goldCardGetValue = null;
        java.lang.String innerKt = null;
        java.lang.String liveStatusGetValue = null;
        LiveData<java.lang.String> liveStatus = null;
        boolean changeTotalGetValueNull = false;
        java.lang.String liveStatusGetValueNullLiveL = null;
        java.lang.String string16ViewsLiveGoldPriceInnerKt = null;
        LiveData<java.lang.String> livePrice = null;
        java.lang.String livePriceGetValue = null;
        LiveData<java.lang.String> priceTotal = null;
        java.lang.String priceTotalGetValue = null;

        // 0x181 is rebind-all 0x100, chart model 0x80 and slot 0 bit 0x1; any of them re-reads the
        // current quote.
        if ((dirtyFlags & 0x181L) != 0) {

                if (graphModel != null) {
                    goldCard = graphModel.getGoldPrice();
                }
            // This runs even when goldCard is null, so switching to a null chart model drops the
            // slot 0 observer instead of keeping the old one.
            updateLiveDataRegistration(0, goldCard);

                if (goldCard != null) {
                    goldCardGetValue = goldCard.getValue();
                }
        }
        if ((dirtyFlags & 0x120L) != 0) {

                chartVisibleGetValueCardVisibleGetValueUU = ViewDataBinding.safeUnbox(pCardVisibleAForDefaultOrFa);
        }
        if ((dirtyFlags & 0x140L) != 0) {

                graphModelChartVisibleGetValueCardVisibleGetValueU = ViewDataBinding.safeUnbox(pChartVisibleAForDefaultOrFa);
        }
        // The currency is read only on a full rebind, so a later change in PublicInfoCache shows
        // in the title only after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

                innerKt = PublicInfoCache.getCurrency();
        }
        // 0x184 covers rebind-all, chart model and the slot 2 bit 0x4; the Shanghai time read here
        // fills the live price label.
        if ((dirtyFlags & 0x184L) != 0) {

                if (graphModel != null) {
                    liveStatus = graphModel.getShanghaiTime();
                }
            updateLiveDataRegistration(2, liveStatus);

                if (liveStatus != null) {
                    liveStatusGetValue = liveStatus.getValue();
                }

                // A null time is noted here and becomes an empty format argument further down.
                changeTotalGetValueNull = (liveStatusGetValue) == (null);
            if((dirtyFlags & 0x184L) != 0) {
                if(changeTotalGetValueNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x190 pairs rebind-all and chart model with the slot 4 bit 0x10; the price total read
        // here is shown in buyText.
        if ((dirtyFlags & 0x190L) != 0) {

                if (graphModel != null) {
                    priceTotal = graphModel.getPriceTotal();
                }
            updateLiveDataRegistration(4, priceTotal);

                if (priceTotal != null) {
                    priceTotalGetValue = priceTotal.getValue();
                }
        }
        // 0x182 uses the slot 1 bit 0x2; the value of getChangeTotal read here is shown in
        // sellText.
        if ((dirtyFlags & 0x182L) != 0) {

                if (graphModel != null) {
                    livePrice = graphModel.getChangeTotal();
                }
            updateLiveDataRegistration(1, livePrice);

                if (livePrice != null) {
                    livePriceGetValue = livePrice.getValue();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                // Worked case: with no time LiveData or a null value, the argument becomes ""
                // rather than null, so the live gold price label is formatted with an empty time.
                liveStatusGetValueNullLiveL = changeTotalGetValueNull ? "" : liveStatusGetValue;
                string16ViewsLiveGoldPriceInnerKt = String.format(livePriceText.getResources().getString(R.string.live_gold_price), liveStatusGetValueNullLiveL);
        }

            if ((dirtyFlags & 0x120L) != 0) {

                // 0x120 is rebind-all plus the card visibility bit 0x20; the chart check below
                // pairs rebind-all with bit 0x40.
                ViewUtils.setVisible(this.cardLayout, chartVisibleGetValueCardVisibleGetValueUU);
            }
            if ((dirtyFlags & 0x140L) != 0) {

                ViewUtils.setVisible(this.chartLayout, graphModelChartVisibleGetValueCardVisibleGetValueU);
            }
            if ((dirtyFlags & 0x100L) != 0) {

                TextViewBindingAdapter.setText(this.titleText, innerKt);
                // The alert texts come from fixed resources, so they are styled once per full
                // rebind.
                ViewUtils.setStyledText(this.bankAlertText, bankAlertText.getResources().getString(R.string.you_need_to_add_a_bank_account_before_you_can_deposit_funds_for_trading));
                ViewUtils.setStyledText(this.kycAlertText, kycAlertText.getResources().getString(R.string.msg_alert_kyc));
            }
            if ((dirtyFlags & 0x190L) != 0) {

                TextViewBindingAdapter.setText(this.buyText, priceTotalGetValue);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                TextViewBindingAdapter.setText(this.sellText, livePriceGetValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                TextViewBindingAdapter.setText(this.livePriceText, string16ViewsLiveGoldPriceInnerKt);
            }
            if ((dirtyFlags & 0x181L) != 0) {

                // Trend and change views receive the same quote, which is null when there is no
                // chart model or no value yet.
                ViewUtils.bindQuoteTrend(this.priceTrendView, goldCardGetValue);
                ViewUtils.bindQuoteChange(this.priceChangeText, goldCardGetValue);
            }
            if ((dirtyFlags & 0x108L) != 0) {

                // 0x108: the card gets the position model again on a full rebind, or when the
                // model is set or notifies.
                this.layoutGoldCard.setAmount(amountModel);
            }
        // Runs the included card's pending bindings after this binding's own writes, including the
        // amount just passed to it.
        executeBindingsOn(layoutGoldCard);
    }
}
