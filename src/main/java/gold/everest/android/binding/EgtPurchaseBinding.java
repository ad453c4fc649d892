/*
 * Binds a purchase screen's views to an IeoDetail item, an IoeTime list state and a
 * RewardsViewModel whose three LiveData strings are observed. Observed inputs sit in local field
 * slots 0 to 3, with slot 2 for the item and 0, 1 and 3 for the LiveData. When one of them
 * changes, onFieldChange maps its slot to a dirty bit, while the setters set bits 0x4, 0x10 and
 * 0x20 directly. executeBindings takes and clears the bits and refreshes each group when its own
 * bit or 0x40 (set by invalidateAll) is set; a new view model (0x20) re-fetches and re-registers
 * all three LiveData. Views are located once by mapBindings and passed to RewardsBaseBinding as a
 * fixed sequence of slots.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import gold.everest.android.R;
import gold.everest.android.ieo.IeoDetail;
import gold.everest.android.ieo.IoeTime;
import gold.everest.android.ui.rewards.RewardsViewModel;
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;
import gold.everest.android.util.ViewUtils;

public class EgtPurchaseBinding extends RewardsBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mToolbar, 13);
        sViewsWithIds.put(R.id.tvTitle1, 14);
        sViewsWithIds.put(R.id.container_info, 15);
        sViewsWithIds.put(R.id.lb_purchase, 16);
        sViewsWithIds.put(R.id.tvNotes, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.titleEgtSupply, 19);
        sViewsWithIds.put(R.id.lbEndTime, 20);
        sViewsWithIds.put(R.id.container_input_price_per_egt, 21);
        sViewsWithIds.put(R.id.btn_minus_egt, 22);
        sViewsWithIds.put(R.id.btn_add_egt, 23);
        sViewsWithIds.put(R.id.textView22, 24);
        sViewsWithIds.put(R.id.container_input_amount_limit, 25);
        sViewsWithIds.put(R.id.container_input_amount_limit2, 26);
        sViewsWithIds.put(R.id.btn_subscribe, 27);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
    @NonNull
    private final AppCompatTextView mTitleView;
    @NonNull
    private final TextView mDiscountView;
    // variables
    private long mDirtyFlags = -1L;
    public EgtPurchaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 28 slots because the highest index used here is 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private EgtPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves the observed-field slots 0 to 3 that updateRegistration and
        // updateLiveDataRegistration use below.
        super(bindingComponent, root, 4
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[22]
                , (AppCompatButton) bindings[27]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[26]
                , (LinearLayout) bindings[21]
                , (AppCompatEditText) bindings[9]
                , (TextView) bindings[20]
                , (TextView) bindings[16]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[18]
                , (View) bindings[13]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[24]
                , (TextView) bindings[19]
                , (AppCompatTextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[17]
                , (TextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[14]
        );
        this.codeInput.setTag(null);
        this.hintLabel.setTag(null);
        this.errorText.setTag(null);
        // The root layout at slot 0, the title at slot 12 and the discount text at slot 3 are kept
        // only in this class, where executeBindings writes to them directly.
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mTitleView = (AppCompatTextView) bindings[12];
        this.mTitleView.setTag(null);
        this.mDiscountView = (TextView) bindings[3];
        this.mDiscountView.setTag(null);
        this.submitText.setTag(null);
        this.cancelText.setTag(null);
        this.rewardText.setTag(null);
        this.balanceText.setTag(null);
        this.pointsText.setTag(null);
        this.dateText.setTag(null);
        this.actionText.setTag(null);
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
            // Assigns 0x40 alone, since every group in executeBindings also tests that bit.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int id, Object obj, int fieldId) {
        // The id is the slot used at registration: 0 for getPointsValue, 1 for getCurrencyValue, 2
        // for the item and 3 for getAmountInput; any other id causes no rebind.
        switch (id) {
            case 0 :
                return onChangeViewModelLabel((androidx.lifecycle.MediatorLiveData<java.lang.String>) obj, fieldId);
            case 1 :
                return onChangeViewModelAmount((androidx.lifecycle.MediatorLiveData<java.lang.String>) obj, fieldId);
            case 2 :
                return onChangeEgtInfo((IeoDetail) obj, fieldId);
            case 3 :
                return onChangeViewModelStatus((androidx.lifecycle.MediatorLiveData<java.lang.String>) obj, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelLabel, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks bit 0x1 and returns
        // true to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        // A change in the slot 1 LiveData marks bit 0x2, which refreshes rewardText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEgtInfo(IeoDetail EgtInfo, int fieldId) {
        // Only fieldId 0 marks bit 0x4; notices for any other property id of the item return false
        // and leave the views unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        // A change in the slot 3 LiveData marks bit 0x8, which refreshes codeInput.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setListState(@Nullable IoeTime listState) {
        // The list state is not observed, so only this setter marks bit 0x10 and announces
        // property 37.
        this.listState = listState;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable IeoDetail item) {
        // Moves the slot 2 observation from the previous item to the new one before storing it, so
        // later changes to this item arrive through onChangeEgtInfo; passing null just drops the
        // old observation.
        updateRegistration(2, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setRewardsViewModel(@Nullable RewardsViewModel rewardsViewModel) {
        // Only stores the model and marks 0x20; its LiveData are fetched and registered in
        // executeBindings, not here.
        this.rewardsModel = rewardsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive mid-pass leave
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 egt balance, 0x2 added balance, 0x4 item, 0x8 egt amount,
        // 0x10 list state, 0x20 view model, 0x40 everything
        IoeTime listState = this.listState;
        java.lang.String deposit = null;
        java.lang.String egtAmountMinAmount = null;
        LiveData<java.lang.String> viewModelStatus = null;
        IeoDetail item = this.item;
        java.lang.String deadline = null;
        long egtAmountDeadline = 0;
        java.lang.String deliver = null;
        java.lang.String egtRate = null;
        java.lang.String balance1 = null;
        LiveData<java.lang.String> viewModelBalance = null;
        java.lang.String egtAmountMinAdded = null;
        LiveData<java.lang.String> viewModelAvailable = null;
        java.lang.String min = null;
        RewardsViewModel rewardsModel = this.rewardsModel;
        java.lang.String viewModelStatusGet = null;

        // 0x44 is the item bit or a full refresh; with a null item the texts stay null and
        // egtAmountDeadline stays 0.
        if ((dirtyFlags & 0x44L) != 0) {

            if (item != null) {
                deposit = item.getPointsPriceText();
                egtAmountMinAmount = item.getSingleAmountRange();
                egtAmountDeadline = item.getDeadline();
                deliver = item.getDetails();
                egtRate = item.getRate();
                deadline = item.getTokenAmountText();
            }

            // The discount text inserts the item's rate and the gold string into
            // R.string.ieo_egt_discount_format_gold.
            min = mDiscountView.getResources().getString(R.string.ieo_egt_discount_format_gold, egtRate, mDiscountView.getResources().getString(R.string.gold));
        }
        // 0x61 covers a points value change, a new view model or a full refresh; registering the
        // current LiveData, or null, keeps slot 0 tied only to this model's points value.
        if ((dirtyFlags & 0x61L) != 0) {
            if (rewardsModel != null) {
                viewModelAvailable = rewardsModel.getPointsValue();
            }
            updateLiveDataRegistration(0, viewModelAvailable);

            if (viewModelAvailable != null) {
                // A LiveData with no value yet yields null, which is passed on unchanged to
                // BalanceTextFormatter.
                egtAmountMinAdded = viewModelAvailable.getValue();
            }
        }
        // 0x62 covers the currency LiveData in slot 1 in the same way.
        if ((dirtyFlags & 0x62L) != 0) {
            if (rewardsModel != null) {
                viewModelBalance = rewardsModel.getCurrencyValue();
            }
            updateLiveDataRegistration(1, viewModelBalance);

            if (viewModelBalance != null) {
                balance1 = viewModelBalance.getValue();
            }
        }
        // 0x68 covers the amount input LiveData in slot 3; its value is written to codeInput one
        // way only.
        if ((dirtyFlags & 0x68L) != 0) {
            if (rewardsModel != null) {
                viewModelStatus = rewardsModel.getAmountInput();
            }
            updateLiveDataRegistration(3, viewModelStatus);

            if (viewModelStatus != null) {
                viewModelStatusGet = viewModelStatus.getValue();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // deposit feeds both hintLabel and dateText, so one item change updates both.
            BalanceTextFormatter.setIeoPointsForEgt(this.hintLabel, deposit);
            ViewUtils.bindText(errorText, deliver);
            TextViewBindingAdapter.setText(mDiscountView, min);
            BalanceTextFormatter.setLimitLabel(cancelText, egtAmountMinAmount);
            TextViewBindingAdapter.setText(balanceText, deadline);
            // The deadline is boxed for setFormattedDuration; it stays 0 when the item is null.
            BalanceTextFormatter.setFormattedDuration(pointsText, Long.valueOf(egtAmountDeadline));
            BalanceTextFormatter.setPointCount(dateText, deposit);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BalanceTextFormatter.setPointCount(mTitleView, egtAmountMinAdded);
        }
        // This text depends only on resources, so it is written on a full refresh alone.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setText(submitText, submitText.getResources().getString(R.string.reward_quantity, submitText.getResources().getString(R.string.gram)));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BalanceTextFormatter.setTickerBalance(rewardText, balance1);
        }
        // 0x50 is the list state bit or a full refresh; actionText takes its countdown from
        // setCountdown.
        if ((dirtyFlags & 0x50L) != 0) {
            BalanceTextFormatter.setCountdown(actionText, listState);
        }
    }
}
