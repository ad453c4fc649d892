/*
 * Binds the home gold card layout to two models: a PositionViewModel (viewState) and a
 * TradingViewModel (accountInfo). It also uses the loggedIn and refreshing fields held by the
 * parent binding, and feeds two included layouts. Each input maps to a bit in mDirtyFlags, and
 * setters and observer callbacks set that bit and request a rebind. executeBindings then reads and
 * clears the bits under the instance lock. It re-reads only the sources whose bits are set, and
 * writes only the views that depend on them. The four LiveData values of accountInfo are observed
 * from inside executeBindings, so they follow whichever TradingViewModel was last set.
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.BR;
import gold.everest.android.R;
import gold.everest.android.components.kline.view.KLineChartView;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.role.Quote;
import gold.everest.android.factory.app.TradingViewModel;
import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.util.ViewUtils;

public class HomeGoldCardBinding extends AccountDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 41 is the size of the view array mapBindings fills: slots 0–16 hold views tagged in the
        // layout, and slots 17–40 hold the id-only views registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // Declares two layouts included inside the view at slot 1 (linearContainer). Their
        // bindings land in slots 15 and 16 and become cardLayout and progressLayout.
        sIncludes.setIncludes(
                1,
                new String[]{"layout_gold_card_home_simpleui", "layout_home_progressview"},
                new int[]{15, 16},
                new int[]{R.layout.layout_gold_card_home_simpleui, R.layout.layout_home_progressview});
        // These views carry an id but no binding expression. The constructor casts them out of
        // these fixed slots, so each id, its slot and the matching cast in the super call must
        // stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_info, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.ic_close, 19);
        sViewsWithIds.put(R.id.ic_info2, 20);
        sViewsWithIds.put(R.id.line2, 21);
        sViewsWithIds.put(R.id.ic_close2, 22);
        sViewsWithIds.put(R.id.v_kline, 23);
        sViewsWithIds.put(R.id.live_gold_view_chart, 24);
        sViewsWithIds.put(R.id.tv_title_stats, 25);
        sViewsWithIds.put(R.id.linearLayout5, 26);
        sViewsWithIds.put(R.id.flow, 27);
        sViewsWithIds.put(R.id.tv_view_chart, 28);
        sViewsWithIds.put(R.id.tv_right_idicator, 29);
        sViewsWithIds.put(R.id.layout_gold_stats, 30);
        sViewsWithIds.put(R.id.progress_chart, 31);
        sViewsWithIds.put(R.id.layout_btn_buy, 32);
        sViewsWithIds.put(R.id.btn_buy, 33);
        sViewsWithIds.put(R.id.layout_btn_sell, 34);
        sViewsWithIds.put(R.id.btn_sell, 35);
        sViewsWithIds.put(R.id.linearLayoutCashBalance, 36);
        sViewsWithIds.put(R.id.textViewTitleCashBalance, 37);
        sViewsWithIds.put(R.id.textViewTitleGoldBalance, 38);
        sViewsWithIds.put(R.id.textViewGram, 39);
        sViewsWithIds.put(R.id.list_banner, 40);
    }

    private final ConstraintLayout rootLayout;
    private final LinearLayout linearContainer;
    private final TextView tvPriceTotal;
    private final TextView tvTitleText;
    private final TextView tvBankHint;
    /**
     * Child binding for the included card layout. Invalidation, the lifecycle owner and the
     * pending-bindings check are all forwarded to it from this binding.
     */
    private final CardBaseBinding cardLayout;
    private final LoadingBinding progressLayout;
    /**
     * Bit layout: 0x1 gold quote, 0x2 change total, 0x4 the viewState object, 0x8 live gold price,
     * 0x10 price total, 0x20 loggedIn, 0x40 refreshing, 0x80 accountInfo. Bits 0x100, 0x200 and
     * 0x400 are viewState properties 65, 68 and 3, and 0x800 is a full rebind.
     */
    private long mDirtyFlags;


    public HomeGoldCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 41-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private HomeGoldCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of locally observed fields, matching local ids 0–4 handled in
        // onFieldChange. Each cast takes a view from the slot given by the layout's tags or the
        // static block.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (Button) bindings[33]
                , (Button) bindings[35]
                , (Flow) bindings[27]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[20]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[34]
                , (FrameLayout) bindings[30]
                , (View) bindings[18]
                , (View) bindings[21]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[36]
                , (SimpleRecyclerView) bindings[40]
                , (RelativeLayout) bindings[24]
                , (ProgressBar) bindings[31]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[39]
                , (TextView) bindings[37]
                , (TextView) bindings[13]
                , (TextView) bindings[38]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[29]
                , (TextView) bindings[25]
                , (TextView) bindings[28]
                , (KLineChartView) bindings[23]);
        // All bits start set so nothing counts as bound yet. invalidateAll below then narrows this
        // to 0x800, which every mask in executeBindings contains.
        mDirtyFlags = -1L;
        // Clearing the tag removes the marker that was used to locate the view while mapping, so
        // the view's tag is free again.
        loggedInView.setTag(null);
        refreshingView.setTag(null);
        goldPriceText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        linearContainer = (LinearLayout) bindings[1];
        linearContainer.setTag(null);
        this.cardLayout = (CardBaseBinding) bindings[15];
        // Registering the included binding routes its rebind requests through this binding.
        setContainedBinding(this.cardLayout);
        tvPriceTotal = (TextView) bindings[11];
        tvPriceTotal.setTag(null);
        this.progressLayout = (LoadingBinding) bindings[16];
        setContainedBinding(this.progressLayout);
        tvTitleText = (TextView) bindings[12];
        tvTitleText.setTag(null);
        tvBankHint = (TextView) bindings[6];
        tvBankHint.setTag(null);
        depositHintText.setTag(null);
        kycHintText.setTag(null);
        tvTotalBalanceCash.setTag(null);
        tvAvailableBalance.setTag(null);
        tvLiveEgtStatus.setTag(null);
        goldChangeView.setTag(null);
        tvTick.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock because setters and observer callbacks write them.
            // Each included binding is then asked in turn, so a pending change in either child
            // also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardLayout.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any partial bits are dropped because 0x800 alone selects
            // every branch of executeBindings.
            mDirtyFlags = 0x800L;
        }
        // Children are invalidated too, so the executeBindingsOn calls at the end of the next pass
        // rebind them completely.
        cardLayout.invalidateAll();
        progressLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData observation only takes effect once an owner is set, so the same owner is handed
        // to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        cardLayout.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewState(@Nullable PositionViewModel ViewState) {
        // Local id 2 observes the PositionViewModel itself; its property notifications arrive in
        // onChangeItemState.
        updateRegistration(2, ViewState);
        this.viewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration or
        // updateLiveDataRegistration. Returning true marks the binding dirty and schedules a
        // rebind; returning false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeGoldQuote((MutableLiveData<Quote>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeItemState((PositionViewModel) object, fieldId);
            case 3:
                return onChangeStatusText((LiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelLabel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGoldQuote(MutableLiveData<Quote> GoldQuote, int fieldId) {
        // Only BR._all counts, which is the id a LiveData emission reports.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemState(PositionViewModel ItemState, int fieldId) {
        // A whole-object change sets 0x4, which every viewState mask includes. Property ids 65, 68
        // and 3 each set their own bit, so only the tick, total cash or available balance text is
        // re-read. Example: property 68 sets 0x200, which matches only 0xa04 among the viewState
        // masks, so only tvTotalBalanceCash is rewritten.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires for the LiveData registered at local id 3, which executeBindings takes from
     * getGoldPriceLive.
     */
    private boolean onChangeStatusText(LiveData<String> GoldPriceLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabel(MutableLiveData<String> ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAccountInfo(@Nullable TradingViewModel AccountInfo) {
        // accountInfo itself is not observed. Instead, executeBindings registers its four LiveData
        // under ids 0, 1, 3 and 4 whenever 0x80 or 0x800 is set.
        this.accountInfo = AccountInfo;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change arriving while views
        // are written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PositionViewModel ViewState = this.viewState;
        Boolean LoggedIn = this.loggedIn;
        Boolean Refreshing = this.refreshing;
        TradingViewModel AccountInfo = this.accountInfo;
        String LiveEgtStatusText = null;
        String AvailableBalanceCoin2Get = null;
        Quote ViewStateTick2 = null;
        String TotalBalanceCash2Get = null;
        boolean LoggedInUnboxed = false;
        boolean RefreshingUnboxed = false;
        String SelectedCurrencyCodeGet = null;
        LiveData<Quote> AccountInfoGoldPrice = null;
        Quote GoldQuoteGet = null;
        LiveData<String> ViewModelTitle = null;
        String ViewModelTitleGet = null;
        LiveData<String> AccountInfoGoldPriceLive = null;
        String GoldPriceLiveGet = null;
        boolean GoldPriceLiveIsNull = false;
        LiveData<String> AccountInfoPriceTotal = null;
        String PriceTotalGet = null;

        // In this first phase values are read into locals; views are written only afterwards.
        // 0xf04 is the union of the three viewState masks, and with a null viewState each text
        // stays null.
        if ((dirtyFlags & 0xf04L) != 0) {
            if ((dirtyFlags & 0xc04L) != 0) {
                if (ViewState != null) {
                    AvailableBalanceCoin2Get = ViewState.getAvailableBalanceCoin();
                }
            }
            if ((dirtyFlags & 0x904L) != 0) {
                if (ViewState != null) {
                    ViewStateTick2 = ViewState.getTick();
                }
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                if (ViewState != null) {
                    TotalBalanceCash2Get = ViewState.getTotalBalanceCash();
                }
            }
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // safeUnbox turns a null Boolean into false.
            LoggedInUnboxed = ViewDataBinding.safeUnbox(LoggedIn);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            RefreshingUnboxed = ViewDataBinding.safeUnbox(Refreshing);
        }
        // 0x800 is only set by invalidateAll()
        if ((dirtyFlags & 0x800L) != 0) {
            SelectedCurrencyCodeGet = PublicInfoCache.getSelectedCurrencyCode();
        }
        // Example: setAccountInfo sets 0x80, which lies in 0x881, 0x882, 0x888 and 0x890, so all
        // four LiveData are fetched and re-registered. A new gold quote sets only 0x1, so only the
        // 0x881 branch runs.
        if ((dirtyFlags & 0x89bL) != 0) {
            if ((dirtyFlags & 0x881L) != 0) {
                if (AccountInfo != null) {
                    AccountInfoGoldPrice = AccountInfo.getGoldPrice();
                }
                // Re-registering at id 0 moves the observer to the LiveData of the current
                // accountInfo. With a null accountInfo, null is passed and the previous source is
                // unregistered.
                updateLiveDataRegistration(0, AccountInfoGoldPrice);


                if (AccountInfoGoldPrice != null) {
                    GoldQuoteGet = AccountInfoGoldPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x882L) != 0) {
                if (AccountInfo != null) {
                    ViewModelTitle = AccountInfo.getChangeTotal();
                }
                updateLiveDataRegistration(1, ViewModelTitle);


                if (ViewModelTitle != null) {
                    ViewModelTitleGet = ViewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x888L) != 0) {
                if (AccountInfo != null) {
                    AccountInfoGoldPriceLive = AccountInfo.getGoldPriceLive();
                }
                updateLiveDataRegistration(3, AccountInfoGoldPriceLive);


                if (AccountInfoGoldPriceLive != null) {
                    GoldPriceLiveGet = AccountInfoGoldPriceLive.getValue();
                }
                GoldPriceLiveIsNull = GoldPriceLiveGet == null;
                if ((dirtyFlags & 0x888L) != 0) {
                    if (GoldPriceLiveIsNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x890L) != 0) {
                if (AccountInfo != null) {
                    AccountInfoPriceTotal = AccountInfo.getPriceTotal();
                }
                updateLiveDataRegistration(4, AccountInfoPriceTotal);


                if (AccountInfoPriceTotal != null) {
                    PriceTotalGet = AccountInfoPriceTotal.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x888L) != 0) {
            // A null live price is replaced by an empty string, so the formatted status never
            // contains the word null.
            LiveEgtStatusText = String.format(tvLiveEgtStatus.getResources().getString(R.string.live_egt_status_simpleui), GoldPriceLiveIsNull ? "" : GoldPriceLiveGet);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            ViewUtils.setVisible(this.loggedInView, LoggedInUnboxed);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            ViewUtils.setVisible(this.refreshingView, RefreshingUnboxed);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            ViewUtils.setQuoteIcon(this.goldPriceText, GoldQuoteGet);
            ViewUtils.setChangeText(this.goldChangeView, GoldQuoteGet);
        }
        // The included card receives the whole viewState only when the object is replaced or on a
        // full rebind. Property changes 65, 68 and 3 do not reach it here.
        if ((dirtyFlags & 0x804L) != 0) {
            cardLayout.setAmount(ViewState);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            TextViewBindingAdapter.setText(this.tvPriceTotal, PriceTotalGet);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleText, ViewModelTitleGet);
        }
        // These three texts refresh only on a full rebind, so a change of the selected currency in
        // PublicInfoCache shows up only after invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setText(this.tvBankHint, SelectedCurrencyCodeGet);
            ViewUtils.setStyledText(this.depositHintText, depositHintText.getResources().getString(R.string.you_need_to_add_a_bank_account_before_you_can_deposit_funds_for_trading));
            ViewUtils.setStyledText(this.kycHintText, kycHintText.getResources().getString(R.string.msg_alert_kyc));
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalBalanceCash, TotalBalanceCash2Get);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.tvAvailableBalance, AvailableBalanceCoin2Get);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            TextViewBindingAdapter.setText(this.tvLiveEgtStatus, LiveEgtStatusText);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            ViewUtils.setTickText(this.tvTick, ViewStateTick2);
        }
        // Included bindings run after this binding's own writes, so the setAmount call above is
        // applied in the same pass.
        ViewDataBinding.executeBindingsOn(cardLayout);
        ViewDataBinding.executeBindingsOn(progressLayout);
    }
}
