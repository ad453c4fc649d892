/*
 * Binds a rewards limit layout that toggles between a default and an alternative group of views
 * using the showAlternative variable, which is declared in the base class. executeBindings reads
 * that Boolean and sets visibility on three views. It also writes fixed display strings through
 * BalanceTextFormatter, but only on a full invalidation. Dirty bits follow the same scheme as the
 * other bindings here: 0x4 marks a full invalidation and 0x2 marks a change to the variable.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;

public class RewardsLimitBinding extends PlainLayoutBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 7 to 19 come from view ids; slots 1 to 6 are tagged views located through their
		// binding tags.
		sViewsWithIds.put(R.id.include_toolbar, 7);
		sViewsWithIds.put(R.id.imageView5, 8);
		sViewsWithIds.put(R.id.imageView4, 9);
		sViewsWithIds.put(R.id.textView, 10);
		sViewsWithIds.put(R.id.view_switcher, 11);
		sViewsWithIds.put(R.id.img_logo, 12);
		sViewsWithIds.put(R.id.lb_limit, 13);
		sViewsWithIds.put(R.id.label_container2, 14);
		sViewsWithIds.put(R.id.img_voucher, 15);
		sViewsWithIds.put(R.id.tv_egt_left, 16);
		sViewsWithIds.put(R.id.textView22, 17);
		sViewsWithIds.put(R.id.container_input_amount_limit, 18);
		sViewsWithIds.put(R.id.btn_confirm, 19);
	}

	// views
	private final ConstraintLayout rootLayout;
	private final AppCompatTextView limitText;

	public RewardsLimitBinding(DataBindingComponent bindingComponent, View root) {
		// Twenty slots: 0 is the root, 1 to 6 are bound views, 7 to 19 are id-only views passed to
		// the superclass.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}

	private RewardsLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (Button) bindings[19]
				, (RelativeLayout) bindings[18]
				, (RelativeLayout) bindings[5]
				, (ImageView) bindings[9]
				, (ImageView) bindings[8]
				, (ImageView) bindings[12]
				, (ImageView) bindings[15]
				, (View) bindings[7]
				, (ConstraintLayout) bindings[1]
				, (LinearLayout) bindings[2]
				, (ConstraintLayout) bindings[14]
				, (TextView) bindings[13]
				, (TextView) bindings[3]
				, (TextView) bindings[10]
				, (AppCompatTextView) bindings[17]
				, (AppCompatTextView) bindings[4]
				, (TextView) bindings[16]
				, (ConstraintLayout) bindings[11]
		);
		// The six tagged views that receive bound values have their binding tags cleared after
		// mapping.
		this.defaultContainer.setTag(null);
		this.defaultLayout.setTag(null);
		this.alternativeLayout.setTag(null);
		this.pointsText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.limitText = (AppCompatTextView) bindings[6];
		this.limitText.setTag(null);
		this.balanceText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Setting only 0x4 triggers both the visibility block (mask 0x6) and the fixed-text
			// block (mask 0x4) on the next pass.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Copied to a local once so that the single pass sees one consistent value.
		java.lang.Boolean showAlternativeValue = this.showAlternative;

		int alternativeVisibility = 0;
		int defaultVisibility = 0;

		// Any change to showAlternative (bit 0x2) or a full invalidation (bit 0x4) recomputes the
		// two visibility values.
		if ((dirtyFlags & 0x6L) != 0) {

			boolean showAlternativeUnboxed = ViewDataBinding.safeUnbox(showAlternativeValue);

			if ((dirtyFlags & 0x6L) != 0) {
				// The bits set here lie above the masks this pass checks, so they do not decide
				// which views are updated.
				if (showAlternativeUnboxed) {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x20L;
				}
			}


			// 0x0 is View.VISIBLE and 0x8 is View.GONE; a null or false showAlternative gives
			// default views VISIBLE and the alternative layout GONE, and true reverses that.
			alternativeVisibility = (showAlternativeUnboxed) ? 0x0 : 0x8;
			defaultVisibility = (showAlternativeUnboxed) ? 0x8 : 0x0;
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// Both default views get the same value, so they always appear or vanish together,
			// opposite to alternativeLayout.
			this.defaultContainer.setVisibility(defaultVisibility);
			this.defaultLayout.setVisibility(defaultVisibility);
			this.alternativeLayout.setVisibility(alternativeVisibility);
		}
		// These texts never change, so they are written only when bit 0x4 is set, not on every
		// change to showAlternative.
		if ((dirtyFlags & 0x4L) != 0) {
			BalanceTextFormatter.setPointsValue(this.pointsText, "10,000");
			BalanceTextFormatter.setPointCount(this.limitText, "10,000");
			BalanceTextFormatter.setTickerBalance(this.balanceText, "6,300.00");
		}
	}
	/**
	 * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
