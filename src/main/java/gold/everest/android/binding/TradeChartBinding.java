/*
 * Binds a trading chart screen to a Quote (orderItem) and a TradingViewModel (tradeDetail). The
 * quote's name and change balance fill text views, and the quote is also passed to change-rate,
 * colour and favourite-icon helpers. Two MutableLiveData values from the view model are observed:
 * getChangeTotal in local slot 0 and getSymbolUpdateTime in slot 1. When either changes,
 * onFieldChange sets bit 0x1 or 0x2 and the next rebind re-reads that value. The other bits are
 * 0x4 quote, 0x8 view model and 0x10 full rebind.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import gold.everest.android.R;

public class TradeChartBinding extends KLineTradeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title_stats, 8);
        sViewsWithIds.put(R.id.icon_goldbar, 9);
        sViewsWithIds.put(R.id.layout_back_btn, 10);
        sViewsWithIds.put(R.id.icon_back, 11);
        sViewsWithIds.put(R.id.tv_back, 12);
        sViewsWithIds.put(R.id.recycler_chart_filter, 13);
        sViewsWithIds.put(R.id.v_kline, 14);
        sViewsWithIds.put(R.id.image_charts_btn, 15);
        sViewsWithIds.put(R.id.btn_plus, 16);
        sViewsWithIds.put(R.id.btn_minus, 17);
        sViewsWithIds.put(R.id.layout_btn_buy, 18);
        sViewsWithIds.put(R.id.btn_buy, 19);
        sViewsWithIds.put(R.id.layout_btn_sell, 20);
        sViewsWithIds.put(R.id.btn_sell, 21);
        sViewsWithIds.put(R.id.tabOrderBook, 22);
        sViewsWithIds.put(R.id.vpOrderBook, 23);
    }

    /**
     * mboundView0 to mboundView7 are id-less views located by binding tags; 1 to 7 are written in
     * executeBindings.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public TradeChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        // fieldId 0 means the LiveData's value changed; any other id returns false, so no rebind
        // is requested.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderItem(gold.everest.android.role.Quote OrderItem) {
        mOrderItem = OrderItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 65 is the property id passed to change listeners for orderItem.
        notifyPropertyChanged(65);
        super.requestRebind();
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
            // 0x10 is part of every mask tested in executeBindings, so it alone refreshes all
            // views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private TradeChartBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] infrastructures) {
        // The 2 reserves two observable slots, the ids 0 and 1 used by updateLiveDataRegistration
        // below.
        super(
                bindingComponent,
                root,
                2,
                (android.widget.Button) infrastructures[19],
                (android.widget.Button) infrastructures[17],
                (android.widget.Button) infrastructures[16],
                (android.widget.Button) infrastructures[21],
                (android.widget.ImageView) infrastructures[11],
                (android.widget.ImageView) infrastructures[9],
                (android.widget.ImageButton) infrastructures[15],
                (android.widget.LinearLayout) infrastructures[10],
                (android.widget.LinearLayout) infrastructures[18],
                (android.widget.LinearLayout) infrastructures[20],
                (androidx.recyclerview.widget.RecyclerView) infrastructures[13],
                (com.ogaclejapan.smarttablayout.SmartTabLayout) infrastructures[22],
                (android.widget.TextView) infrastructures[12],
                (android.widget.TextView) infrastructures[8],
                (gold.everest.android.components.kline.view.KLineChartView) infrastructures[14],
                (gold.everest.android.components.view_pager.WrapContentViewPager) infrastructures[23]);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) infrastructures[0];
        mboundView0.setTag(null);
        mboundView1 = (android.widget.TextView) infrastructures[1];
        mboundView1.setTag(null);
        mboundView2 = (android.widget.TextView) infrastructures[2];
        mboundView2.setTag(null);
        mboundView3 = (android.widget.TextView) infrastructures[3];
        mboundView3.setTag(null);
        mboundView4 = (android.widget.TextView) infrastructures[4];
        mboundView4.setTag(null);
        mboundView5 = (android.widget.ImageView) infrastructures[5];
        mboundView5.setTag(null);
        mboundView6 = (android.widget.TextView) infrastructures[6];
        mboundView6.setTag(null);
        mboundView7 = (android.widget.TextView) infrastructures[7];
        mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTradeDetail(gold.everest.android.factory.app.TradingViewModel TradeDetail) {
        mTradeDetail = TradeDetail;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId is the slot given to updateLiveDataRegistration: 0 for the
                // change-total LiveData and 1 for the symbol-update-time LiveData.
                return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeSymbolLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gold.everest.android.role.Quote orderItem = mOrderItem;
        gold.everest.android.factory.app.TradingViewModel tradeDetail = mTradeDetail;
        // 0x14 means the quote changed or a full rebind is due.
        long orderItemFlags = 0x14L & dirtyFlags;
        java.lang.String symbolValue = null;
        java.lang.String changeSBalance;
        java.lang.String tradePairName;
        // If the quote is null, or unchanged, both strings stay null; when the block below runs
        // with a null quote, the two text views are cleared.
        if (orderItemFlags != 0 && orderItem != null) {
            changeSBalance = orderItem.getChangeBalance();
            tradePairName = orderItem.getName();
        } else {
            changeSBalance = null;
            tradePairName = null;
        }
        java.lang.String titleValue;
        // 0x1b covers either LiveData bit, the view-model bit and the full-rebind bit; the inner
        // masks then choose which LiveData to refresh, so bit 0x2 alone skips the title branch.
        if ((0x1bL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData titleLiveData;
                if (tradeDetail != null) {
                    // The LiveData is fetched again on a view-model change, because a new view
                    // model supplies its own LiveData instances.
                    titleLiveData = tradeDetail.getChangeTotal();
                } else {
                    titleLiveData = null;
                }
                // Registering at slot 0 moves the observer from any earlier LiveData to this one;
                // a null LiveData leaves slot 0 unobserved.
                updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    // A LiveData with no value yet gives null, which clears mboundView7.
                    titleValue = (java.lang.String) titleLiveData.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData symbolLiveData;
                if (tradeDetail != null) {
                    symbolLiveData = tradeDetail.getSymbolUpdateTime();
                } else {
                    symbolLiveData = null;
                }
                // Slot 1 ties later changes of this LiveData to onChangeSymbolLiveData through
                // onFieldChange.
                updateLiveDataRegistration(1, symbolLiveData);
                if (symbolLiveData != null) {
                    symbolValue = (java.lang.String) symbolLiveData.getValue();
                }
            }
        } else {
            titleValue = null;
        }

        if (orderItemFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tradePairName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, changeSBalance);
            // The three ViewUtils helpers receive the whole quote, null included, rather than a
            // single field.
            gold.everest.android.util.ViewUtils.setChangeRate(this.mboundView3, orderItem);
            gold.everest.android.util.ViewUtils.setChangeColor(this.mboundView4, orderItem);
            gold.everest.android.util.ViewUtils.setFavoriteIcon(this.mboundView5, orderItem);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, symbolValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // mboundView7 shows the value from getChangeTotal, refreshed on bit 0x1, a view-model
            // change or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, titleValue);
        }
    }

    private boolean onChangeSymbolLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> SymbolLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 alone makes the next rebind update only mboundView6.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
