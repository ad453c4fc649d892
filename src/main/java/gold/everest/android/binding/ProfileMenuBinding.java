/*
 * Fills the profile menu from a UserInfo summary, a title string and three LiveData values of a
 * HomeViewModel. The summary drives the panel's clickability, the backButton visibility, the
 * verified status and two experience texts, and the title fills tvGoldValue. The LiveData from
 * getTotalBalance, getGpsBalance and getLocalBalance fill changeText, priceText and titleText.
 * Setters and LiveData callbacks only OR a bit into mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits under the lock and updates just the view groups whose
 * mask matches.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import gold.everest.android.R;
import gold.everest.android.role.UserInfo;
import gold.everest.android.ui.home.HomeViewModel;
import gold.everest.android.ui.home.widgets.TextViewBindingsKt;
import gold.everest.android.ui.setting.adapter.VerifiedBindingAdapter;
import gold.everest.android.util.ViewUtils;

/**
 * Binds the profile menu layout from the summary, the title string and three view-model LiveData
 * values. Dirty bits: 0x01 nickname, 0x02 fund, 0x04 view-model title, 0x08 summary, 0x10 title
 * string, 0x20 view model, 0x40 full refresh from invalidateAll().
 */
public class ProfileMenuBinding extends AbstractHomeBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Slots 10 to 26 are views found only by id; mapBindings is asked for 27 slots to reach index
	 * 26.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.container_top, 10);
		sViewsWithIds.put(R.id.btn_close, 11);
		sViewsWithIds.put(R.id.img_avatar, 12);
		sViewsWithIds.put(R.id.btn_settings, 13);
		sViewsWithIds.put(R.id.container_nickname, 14);
		sViewsWithIds.put(R.id.line1, 15);
		sViewsWithIds.put(R.id.tv_fund, 16);
		sViewsWithIds.put(R.id.virtual_flag_img, 17);
		sViewsWithIds.put(R.id.coin_container, 18);
		sViewsWithIds.put(R.id.ic_logo, 19);
		sViewsWithIds.put(R.id.ic_cash, 20);
		sViewsWithIds.put(R.id.ic_point, 21);
		sViewsWithIds.put(R.id.ic_arrow_right, 22);
		sViewsWithIds.put(R.id.container_ioe, 23);
		sViewsWithIds.put(R.id.img, 24);
		sViewsWithIds.put(R.id.tvTitle, 25);
		sViewsWithIds.put(R.id.lv_menu_function, 26);
	}

	private final LinearLayout mRoot;
	private long mDirtyFlags = -1L;

	public ProfileMenuBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27,sIncludes,sViewsWithIds));
	}

	private ProfileMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 3 matches the three indices handled in onFieldChange.
		super(bindingComponent, root, 3
			, (AppCompatImageButton) bindings[11]
			, (AppCompatImageButton) bindings[13]
			, (ConstraintLayout) bindings[18]
			, (ConstraintLayout) bindings[23]
			, (LinearLayout) bindings[14]
			, (ConstraintLayout) bindings[10]
			, (ConstraintLayout) bindings[3]
			, (AppCompatImageView) bindings[22]
			, (AppCompatImageView) bindings[20]
			, (AppCompatImageView) bindings[19]
			, (AppCompatImageView) bindings[21]
			, (AppCompatImageView) bindings[4]
			, (AppCompatImageView) bindings[24]
			, (AppCompatImageView) bindings[12]
			, (View) bindings[15]
			, (ListView) bindings[26]
			, (AppCompatTextView) bindings[7]
			, (AppCompatTextView) bindings[8]
			, (AppCompatTextView) bindings[5]
			, (AppCompatTextView) bindings[6]
			, (AppCompatTextView) bindings[16]
			, (AppCompatTextView) bindings[1]
			, (AppCompatTextView) bindings[2]
			, (AppCompatTextView) bindings[9]
			, (AppCompatTextView) bindings[25]
			, (ImageView) bindings[17]
		);
		// Tags are cleared on the views that executeBindings writes, plus the root.
		bottomPanel.setTag(null);
		backButton.setTag(null);
		mRoot = (LinearLayout) bindings[0];
		mRoot.setTag(null);
		titleText.setTag(null);
		priceText.setTag(null);
		balanceText.setTag(null);
		changeText.setTag(null);
		tvExperience.setTag(null);
		tvExperienceTitle.setTag(null);
		tvGoldValue.setTag(null);
		setRootTag(root);
		// invalidateAll() overwrites the initial -1 with 0x40. Every mask in executeBindings() includes 0x40, so the first
		// pass binds every view.
		invalidateAll();
	}

	/**
	 * Routes a LiveData change by its registration slot; a true return makes the base class
	 * schedule a rebind.
	 */
	@Override protected boolean onFieldChange(int index, Object object, int field) {
		switch (index) {
			case 0: return onNicknameChanged((androidx.lifecycle.MutableLiveData<String>) object, field);
			case 1: return onFundChanged((androidx.lifecycle.MutableLiveData<String>) object, field);
			case 2: return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, field);
		}
		return false;
	}

	/**
	 * Slot 0 is registered with getTotalBalance in executeBindings, so this bit tracks that value;
	 * only field 0, the whole-value change, marks it.
	 */
	private boolean onNicknameChanged(androidx.lifecycle.MutableLiveData<String> targetLiveData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x01;
		}
		return true;
	}

	/**
	 * Slot 1 holds getGpsBalance; the bit 0x02 reaches priceText.
	 */
	private boolean onFundChanged(androidx.lifecycle.MutableLiveData<String> targetLiveData, int fieldId) {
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

	/**
	 * Slot 2 holds getLocalBalance; the bit 0x04 reaches titleText.
	 */
	private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> targetLiveData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x04;
		}
		return true;
	}

	/**
	 * 0x08 matches only the 0x48 checks, so a new summary rebinds the summary views without
	 * touching the LiveData.
	 */
	@Override public void setSummary(UserInfo summary) {
		this.summary = summary;
		synchronized (this) {
			mDirtyFlags |= 0x08;
		}
		notifyPropertyChanged(77);
		super.requestRebind();
	}

	/**
	 * The title reaches only tvGoldValue, through the 0x50 check.
	 */
	@Override public void setTitle(String title) {
		this.currentTitle = title;
		synchronized (this) {
			mDirtyFlags |= 0x10;
		}
		notifyPropertyChanged(66);
		super.requestRebind();
	}

	/**
	 * 0x20 is in all three LiveData masks, so a new view model re-registers each slot against its
	 * LiveData and rereads the values.
	 */
	@Override public void setHomeViewModel(HomeViewModel viewModel) {
		this.homeViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x20;
		}
		notifyPropertyChanged(82);
		super.requestRebind();
	}

	@Override protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Taking and clearing the flags in one locked step lets a change that arrives mid-pass
			// set a new bit and schedule another pass.
			mDirtyFlags = 0;
		}
		UserInfo summary = this.summary;
		String title = this.currentTitle;
		HomeViewModel viewModel = this.homeViewModel;

		String nicknameData = null;
		int summaryRedDotVisibility = 0;
		String summaryLevel = null;
		boolean summaryBusy = false;
		boolean isBusyDubble = false;
		String nicknameValue = null;
		String fundData = null;
		String titleValue = null;
		// Example: after setSummary only, the flags are 0x08. 0x08 & 0x48 is nonzero, but 0x08 &
		// 0x67 is 0, so the LiveData block is skipped.
		if ((dirtyFlags & 0x48L) != 0) {
			if(summary != null){
				nicknameData = summary.getNickname();
				summaryRedDotVisibility = summary.getRedDotVisibility();
				// getLevel is checked for null before toString, so a missing level leaves
				// summaryLevel null instead of throwing.
				summaryLevel = summary.getLevel() == null ? null : summary.getLevel().toString();
				isBusyDubble = summary.isBusy();
			}
			// With no summary, isBusyDubble keeps its false default and the panel ends up
			// clickable.
			summaryBusy = !isBusyDubble; // clickable only while not busy
		}
		if ((dirtyFlags & 0x67L) != 0) {
			if ((dirtyFlags & 0x61L) != 0) {
				LiveData<String> nickname = viewModel != null ? viewModel.getTotalBalance() : null;
				// Re-registering keeps slot 0 on the current model's LiveData, and its value is
				// read right after.
				updateLiveDataRegistration(0, nickname); // observe the live data at index 0
				if (nickname != null) nicknameValue = nickname.getValue();
			}
			if ((dirtyFlags & 0x62L) != 0) {
				LiveData<String> fund = viewModel != null ? viewModel.getGpsBalance() : null;
				updateLiveDataRegistration(1, fund); // observe the live data at index 1
				if (fund != null) fundData = fund.getValue();
			}
			if ((dirtyFlags & 0x64L) != 0) {
				LiveData<String> title1 = viewModel != null ? viewModel.getLocalBalance() : null;
				updateLiveDataRegistration(2, title1); // observe the live data at index 2
				if (title1 != null) titleValue = title1.getValue();
			}
		}
		// With no summary, the red-dot visibility stays 0, which is View.VISIBLE, and
		// bindVerifiedStatus receives the null summary itself.
		if ((dirtyFlags & 0x48L) != 0) {
			bottomPanel.setClickable(summaryBusy);
			ViewUtils.setVisibility(backButton,summaryRedDotVisibility);
			VerifiedBindingAdapter.bindVerifiedStatus(balanceText, summary);
			ViewUtils.bindText(tvExperience, nicknameData);
			ViewUtils.bindText(tvExperienceTitle, summaryLevel);
		}
		// Each LiveData view is written under its own mask, so one LiveData change rewrites only
		// its view.
		if ((dirtyFlags & 0x64L) != 0) {
			TextViewBindingsKt.bindSubtitle(titleText, titleValue);
		}
		if ((dirtyFlags & 0x62L) != 0) {
			TextViewBindingsKt.bindPoints(priceText, fundData);
		}
		if ((dirtyFlags & 0x61L) != 0) {
			TextViewBindingsKt.bindTitle(changeText, nicknameValue);
		}
		// 0x50 joins setTitle's bit with the full refresh; no LiveData or summary change rewrites
		// tvGoldValue.
		if ((dirtyFlags & 0x50L) != 0) {
			TextViewBindingAdapter.setText(tvGoldValue, title);
		}
	}

	@Override public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	/**
	 * Assigning 0x40 discards other pending bits, but every mask includes 0x40, so the next pass
	 * rebinds everything anyway.
	 */
	@Override public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x40;
		}
		requestRebind();
	}
}
