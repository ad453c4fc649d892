/*
 * Shows one IeoHistory entry in a row: a status color and five text fields. setIeoItem and
 * invalidateAll each set a bit in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one locked step and, if any is set, reads
 * every value from the item and writes all six views. No LiveData is observed, so the item setter
 * and invalidateAll are the only triggers for a new pass.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.ieo.IeoHistory;

public class BalanceBinding extends AbstractIeoHistoryItemBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Gives the unbound R.id.layout view slot 7 in the array from mapBindings, which is why that
	 * call asks for 8 slots (0 to 7) and the superclass receives bindings[7].
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.layout, 7);
	}

	private final View statusView;

	private final ConstraintLayout mRoot;
	private final AppCompatTextView ctimeText;
	private final AppCompatTextView amountText;
	private final AppCompatTextView pointsText;
	private final AppCompatTextView investPriceText;
	private final AppCompatTextView payAmountText;
	/**
	 * 0x01 means a new item was set, and 0x02 means a full refresh from invalidateAll(). The constructor's invalidateAll()
	 * replaces the initial -1 with 0x02.
	 */
	private long mDirtyFlags = -1L;

	public BalanceBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private BalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 declares no observed fields, which is why onFieldChange can simply return false.
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[7]
		);
		mRoot = (ConstraintLayout) bindings[0];
		mRoot.setTag(null);
		statusView = (View) bindings[1];
		statusView.setTag(null);
		ctimeText = (AppCompatTextView) bindings[2];
		ctimeText.setTag(null);
		amountText = (AppCompatTextView) bindings[3];
		amountText.setTag(null);
		pointsText = (AppCompatTextView) bindings[4];
		pointsText.setTag(null);
		investPriceText = (AppCompatTextView) bindings[5];
		investPriceText.setTag(null);
		payAmountText = (AppCompatTextView) bindings[6];
		payAmountText.setTag(null);
		setRootTag(root);
		// The first pass runs before any item is set: the texts become null, the background gets
		// color 0, and the amount text is still built from the egt_sufix resource with a null
		// value.
		invalidateAll();
	}

	@Override protected boolean onFieldChange(int index, Object object, int field) {
		return false;
	}

	@Override public void setIeoItem(IeoHistory ieoItem) {
		this.ieoItem = ieoItem;
		synchronized (this) {
			mDirtyFlags |= 0x01;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing inside the same lock means a setIeoItem call made during binding sets a
			// fresh bit and gets its own pass instead of being wiped.
			mDirtyFlags = 0;
		}
		IeoHistory ieoItem = this.ieoItem;
		int statusViewAndroidDrawableOvalWhiteLine0GD0GD0E = 0;
		String ieoItemSgetPayAmountText = null;
		String amountTextIeoItemSgetInvestGotText = null;
		String ctimeTextIeoItemSgetFormattedCtime = null;
		String pointsTextIeoItemSgetPayPointsAmountText = null;
		String amountTextAmountTextResourcesGetStringIdEgtSufixAmountTextIeoItemSgetInvestGotText = null;
		String investPriceTextIeoItemSgetInvestPriceText = null;
		// 0x03 joins both bits; for example, after setIeoItem alone the flags are 0x01, 0x01 &
		// 0x03 is 1, so the row is rebound.
		if ((dirtyFlags & 0x03L) != 0) {
			if (ieoItem != null) {
				statusViewAndroidDrawableOvalWhiteLine0GD0GD0E = ieoItem.getStatusColor(getRoot().getContext());
				ieoItemSgetPayAmountText = ieoItem.getPayAmountText();
				amountTextIeoItemSgetInvestGotText = ieoItem.getInvestGotText();
				ctimeTextIeoItemSgetFormattedCtime = ieoItem.getFormattedCtime();
				pointsTextIeoItemSgetPayPointsAmountText = ieoItem.getPayPointsAmountText();
				investPriceTextIeoItemSgetInvestPriceText = ieoItem.getInvestPriceText();
			}
			// This runs even when the item is null, so the amount view always gets the
			// suffix-formatted string, with a null got-text in that case.
			amountTextAmountTextResourcesGetStringIdEgtSufixAmountTextIeoItemSgetInvestGotText = amountText.getResources().getString(R.string.egt_sufix, amountTextIeoItemSgetInvestGotText, amountText.getResources().getString(R.string.egt));
		}
		if ((dirtyFlags & 0x03L) != 0) {
			ViewBindingAdapter.setBackground(this.statusView, Converters.convertColorToDrawable(statusViewAndroidDrawableOvalWhiteLine0GD0GD0E));
			TextViewBindingAdapter.setText(this.ctimeText, ctimeTextIeoItemSgetFormattedCtime); // String
			TextViewBindingAdapter.setText(this.amountText, amountTextAmountTextResourcesGetStringIdEgtSufixAmountTextIeoItemSgetInvestGotText); // String
			TextViewBindingAdapter.setText(this.pointsText, pointsTextIeoItemSgetPayPointsAmountText); // String
			TextViewBindingAdapter.setText(this.investPriceText, investPriceTextIeoItemSgetInvestPriceText); // String
			TextViewBindingAdapter.setText(this.payAmountText, ieoItemSgetPayAmountText); // String
		}
	}

	@Override public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	/**
	 * Assigns rather than ORs, so a pending 0x01 is dropped, but every check in executeBindings
	 * also accepts 0x02, so nothing is skipped.
	 */
	@Override public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x02;
		}
		requestRebind();
	}
}
