/*
 * Binds a trade form to a TradeViewModel: four LiveData values from the model fill the amount,
 * price, available-balance and hint views, and resource strings fill the labels. Each LiveData is
 * observed at a fixed slot (0 amount, 1 order result, 2 price input, 3 price total), and a change
 * there reaches onFieldChange, which sets that slot's dirty bit. setViewModel and invalidateAll
 * set the two higher bits. executeBindings takes and clears all bits under the lock, re-registers
 * and reads only the LiveData whose bit is set, then writes only the matching views. Every
 * LiveData mask also includes 0x10 and 0x20, so a new model or a full refresh redoes all four.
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
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;
import gold.everest.android.util.ViewUtils;

/**
 * trade form logic
 */
public class OpenTradeBinding3 extends AbstractOpenTradeFormBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 10 to 20 hold views reached only by id, not bound in the layout; mapBindings is asked
	 * for 21 slots to cover index 20.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.container_buy_market, 10);
			sViewsWithIds.put(R.id.container_input_amount_market, 11);
				sViewsWithIds.put(R.id.btn_minus_egt, 12);
					sViewsWithIds.put(R.id.btn_add_egt, 13);
				sViewsWithIds.put(R.id.imv_icon_same, 14);
				sViewsWithIds.put(R.id.container_unit_gold_buy_market, 15);
		sViewsWithIds.put(R.id.container_amount, 16);
			sViewsWithIds.put(R.id.container_input_amount_limit, 17);
			sViewsWithIds.put(R.id.container_best_market_price, 18);
				sViewsWithIds.put(R.id.icon_info, 19);
		sViewsWithIds.put(R.id.btn_open_trade, 20);
	}

	private final ConstraintLayout mRoot;
	private final AutoResizeTextView mAmountView;
	private final TextView mReceiveText;

	/**
	 * Dirty bits: 0x01 amount, 0x02 balance, 0x04 market price, 0x08 limit, 0x10 view model, 0x20
	 * full refresh from invalidateAll(). The flags start at -1, but the constructor's invalidateAll() overwrites them with
	 * 0x20.
	 */
	private long mDirtyFlags = -1L;

	public OpenTradeBinding3(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21,sIncludes,sViewsWithIds));
	}

	private OpenTradeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 4 matches the four indices handled in onFieldChange.
		super(bindingComponent, root, 4
			, (TextView) bindings[13]
			, (TextView) bindings[12]
			, (Button) bindings[20]
			, (ConstraintLayout) bindings[16]
			, (LinearLayout) bindings[18]
			, (ConstraintLayout) bindings[10]
			, (RelativeLayout) bindings[17]
			, (LinearLayout) bindings[11]
			, (LinearLayout) bindings[15]
			, (AppCompatEditText) bindings[2]
			, (AppCompatImageView) bindings[19]
			, (ImageView) bindings[14]
			, (AppCompatTextView) bindings[8]
			, (AppCompatTextView) bindings[5]
			, (AppCompatTextView) bindings[1]
			, (AppCompatTextView) bindings[6]
			, (TextView) bindings[7]
			, (TextView) bindings[9]
		);
		// Besides the root, the nine views whose tags are cleared here are the ones
		// executeBindings writes to.
		amountInput.setTag(null);
		mRoot = (ConstraintLayout) bindings[0];
		mRoot.setTag(null);
		mAmountView = (AutoResizeTextView) bindings[3];
		mAmountView.setTag(null);
		mReceiveText = (TextView) bindings[4];
		mReceiveText.setTag(null);
		errorText.setTag(null);
		feeLabel.setTag(null);
		hintText.setTag(null);
		maxLabel.setTag(null);
		minLabel.setTag(null);
		totalLabel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * index is the slot given to updateLiveDataRegistration; a true return makes the base class
	 * request a rebind, while an unknown slot returns false.
	 */
	@Override protected boolean onFieldChange(int index, Object object, int field) {
		switch (index) {
			// The casts hold because executeBindings registers only the matching LiveData type at
			// each slot.
			case 0: return onAmountChanged((LiveData<String>) object, field);
			case 1: return onBalanceChanged((androidx.lifecycle.MutableLiveData<EntrustBean>) object, field);
			case 2: return onMarketPriceChanged((androidx.lifecycle.MediatorLiveData<String>) object, field);
			case 3: return onLimitChanged((androidx.lifecycle.MediatorLiveData<String>) object, field);
		}
		return false;
	}

	/**
	 * A LiveData change arrives with field 0; only that marks the amount bit, and any other field
	 * leaves the flags alone and returns false.
	 */
	private boolean onAmountChanged(LiveData<String> targetLiveData, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x01;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onBalanceChanged(androidx.lifecycle.MutableLiveData<EntrustBean> targetLiveData, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x02;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onMarketPriceChanged(androidx.lifecycle.MediatorLiveData<String> targetLiveData, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x04;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Same rule as the other handlers, written with an early return: field 0 marks the limit bit
	 * 0x08.
	 */
	private boolean onLimitChanged(androidx.lifecycle.MediatorLiveData<String> targetLiveData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x08;
		}
		return true;
	}

	/**
	 * Setting 0x10 makes all four LiveData masks match, so the next pass moves each observer from
	 * the old model's LiveData to the new one's. The 0x20-only labels are not rebuilt by this
	 * call.
	 */
	@Override public void setViewModel(TradeViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10;
		}
		notifyPropertyChanged(82);
		super.requestRebind();
	}

	@Override protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Flags are taken and cleared in one locked step, so changes raised while binding set
			// new bits for a later pass.
			mDirtyFlags = 0;
		}
		TradeViewModel viewModel = this.viewModel;

		// Strings from resources
		String feeLabelStr = null;
		String receiveText = null;
		// In this class only invalidateAll() sets 0x20, so the currency code is read once per full refresh. A
		// later change of selected currency is not shown until invalidateAll() runs again.
		if ((dirtyFlags & 0x20L) != 0) {
			String baseCoinCode = PublicInfoCache.getSelectedCurrencyCode();
			feeLabelStr = feeLabel.getResources().getString(R.string.amount_label, baseCoinCode);
			receiveText = mReceiveText.getResources().getString(R.string.you_will_receive_sgd, baseCoinCode);
		}

		String amountData = null;
		String errorTextStr = null;
		String maxLabelStr = null;
		String tickerBalance = null;
		String limitData = null;
		// 0x3f is every bit this class sets, so this outer test passes whenever any flag is set.
		if ((dirtyFlags & 0x3fL) != 0) {
			// Example: the amount LiveData fires and the flags are 0x01. 0x01 & 0x31 is nonzero,
			// while 0x32, 0x34 and 0x38 give 0, so only the amount is re-read and only mAmountView
			// is rewritten.
			if ((dirtyFlags & 0x31L) != 0) {
				LiveData<String> amount = viewModel != null ? viewModel.getAmount() : null;
				// Re-registering on each matching pass keeps slot 0 pointed at the current model's
				// LiveData; with no model, null is passed for this slot.
				updateLiveDataRegistration(0, amount); // observe the live data at index 0
				if (amount != null) amountData = amount.getValue();
			}
			if ((dirtyFlags & 0x32L) != 0) {
				LiveData<EntrustBean> balance = viewModel != null ? viewModel.getOrderResult() : null;
				updateLiveDataRegistration(1, balance); // observe the live data at index 1
				EntrustBean balanceData = balance != null ? balance.getValue() : null;
				String availableText = balanceData != null ? balanceData.getFormattedBaseCoinBalance() : null;
				// When no order result is present, availableText is null, but both labels are
				// still formatted from available_g_sufix.
				errorTextStr = errorText.getResources().getString(R.string.available_g_sufix, availableText, errorText.getResources().getString(R.string.egt));
				maxLabelStr = maxLabel.getResources().getString(R.string.available_g_sufix, availableText, maxLabel.getResources().getString(R.string.egt));
			}
			if ((dirtyFlags & 0x34L) != 0) {
				// The price-input value is written into amountInput further down.
				LiveData<String> marketPrice = viewModel != null ? viewModel.getPriceInput() : null;
				updateLiveDataRegistration(2, marketPrice); // observe the live data at index 2
				if (marketPrice != null) tickerBalance = marketPrice.getValue();
			}
			if ((dirtyFlags & 0x38L) != 0) {
				// The price-total value goes to hintText through
				// BalanceTextFormatter.setTickerBalance.
				LiveData<String> limit = viewModel != null ? viewModel.getPriceTotal() : null;
				updateLiveDataRegistration(3, limit); // observe the live data at index 3
				if (limit != null) limitData = limit.getValue();
			}
		}

		// Writes happen only after every value is read, each gated by the same mask used to
		// compute it, so a view is never set from a value left null by a skipped block.
		if ((dirtyFlags & 0x34L) != 0) {
			TextViewBindingAdapter.setText(this.amountInput, tickerBalance);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			TextViewBindingAdapter.setText(this.mAmountView, amountData);
		}
		if ((dirtyFlags & 0x20L) != 0) {
			TextViewBindingAdapter.setText(this.mReceiveText, receiveText);
			// These labels depend only on resources, so they are written only on a full refresh.
			ViewUtils.bindStyledText(this.totalLabel, totalLabel.getResources().getString(R.string.egt_is_purchased_at_best_market_price));
			TextViewBindingAdapter.setText(this.feeLabel, feeLabelStr);
			TextViewBindingAdapter.setText(this.minLabel, minLabel.getResources().getString(R.string.amount_of_gold_to_sell_grams, minLabel.getResources().getString(R.string.gram)));
		}
		if ((dirtyFlags & 0x32L) != 0) {
			TextViewBindingAdapter.setText(this.errorText, errorTextStr);
			TextViewBindingAdapter.setText(this.maxLabel, maxLabelStr);
		}
		if ((dirtyFlags & 0x38L) != 0) {
			BalanceTextFormatter.setTickerBalance(this.hintText, limitData);
		}
	}

	@Override public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	/**
	 * Assigning 0x20 drops other pending bits, but 0x20 is in every mask, so the next pass
	 * rebuilds all views.
	 */
	@Override public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x20;
		}
		requestRebind();
	}
}
