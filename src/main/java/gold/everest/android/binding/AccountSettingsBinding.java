/*
 * Binds an account settings screen's views to three inputs: a UserBankInfo held in viewModel, a
 * UserInfo held in data, and a Boolean held in selected. Each setter stores its value, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under
 * the object lock and recomputes only the texts, colours, visibility and switch states tied to the
 * set bits. Bit 0x8, set by invalidateAll, forces every group to refresh, so each group tests its
 * own bit together with 0x8 (9 for viewModel, 0xa for data, 0xc for selected). Views are located
 * once by mapBindings and handed to the SettingsBaseBinding constructor as a fixed sequence of
 * array slots.
 */
package gold.everest.android.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.components.SelectorSpinner;
import gold.everest.android.role.UserInfo;
import gold.everest.android.bank.model.UserBankInfo;
import gold.everest.android.ui.setting.adapter.VerifiedBindingAdapter;
import gold.everest.android.util.ViewUtils;

/**
 * Nothing here is observed, so new values reach the views only through the three setters or
 * invalidateAll.
 */
public class AccountSettingsBinding extends SettingsBaseBinding {
    /**
     * No included layouts are mapped, so mapBindings resolves every view from this single layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to the bindings array slots 20 to 42; slots
     * below 20 hold the views that mapBindings finds through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView24, 20);
        sViewsWithIds.put(R.id.containerNickname, 21);
        sViewsWithIds.put(R.id.btnChangeNickname, 22);
        sViewsWithIds.put(R.id.containerAccount, 23);
        sViewsWithIds.put(R.id.containerAccountType, 24);
        sViewsWithIds.put(R.id.container_account_status, 25);
        sViewsWithIds.put(R.id.lb_general_settings, 26);
        sViewsWithIds.put(R.id.container_lang, 27);
        sViewsWithIds.put(R.id.tvLang, 28);
        sViewsWithIds.put(R.id.spinner_language, 29);
        sViewsWithIds.put(R.id.btn_select_lang, 30);
        sViewsWithIds.put(R.id.container_currency, 31);
        sViewsWithIds.put(R.id.tvCurrency, 32);
        sViewsWithIds.put(R.id.spinner_currency, 33);
        sViewsWithIds.put(R.id.btn_select_currency, 34);
        sViewsWithIds.put(R.id.lb_security_settings, 35);
        sViewsWithIds.put(R.id.container_google, 36);
        sViewsWithIds.put(R.id.container_biometric, 37);
        sViewsWithIds.put(R.id.container_pwd, 38);
        sViewsWithIds.put(R.id.lb10, 39);
        sViewsWithIds.put(R.id.btn_change_pwd, 40);
        sViewsWithIds.put(R.id.lb_bank_details, 41);
        sViewsWithIds.put(R.id.container_bank, 42);
    }
    // views
    @NonNull
    private final ScrollView mScrollView;
    @NonNull
    private final AppCompatImageView mImageView;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Asks mapBindings for an array of 43 slots, one more than the highest index used (42), then
     * hands the array to the private constructor, which casts each slot.
     */
    public AccountSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed here matches onFieldChange, which never reacts to a field; each cast must match
     * the real view type at that slot, or construction throws ClassCastException.
     */
    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[40]
                , (AppCompatImageButton) bindings[34]
                , (AppCompatImageButton) bindings[30]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[13]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[25]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[42]
                , (ConstraintLayout) bindings[37]
                , (ConstraintLayout) bindings[31]
                , (ConstraintLayout) bindings[36]
                , (ConstraintLayout) bindings[27]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[38]
                , (ConstraintLayout) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (ImageView) bindings[20]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[39]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[41]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[35]
                , (SelectorSpinner) bindings[33]
                , (SelectorSpinner) bindings[29]
                , (Switch) bindings[17]
                , (Switch) bindings[15]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[32]
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free
        // for other use.
        this.titleText.setTag(null);
        this.balanceText.setTag(null);
        this.amountText.setTag(null);
        this.feeText.setTag(null);
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.priceText.setTag(null);
        this.rateText.setTag(null);
        this.totalText.setTag(null);
        this.limitText.setTag(null);
        this.minText.setTag(null);
        this.maxText.setTag(null);
        this.hintText.setTag(null);
        // The root ScrollView at slot 0 and the image at slot 6 are kept only in this class rather
        // than in the base, because mImageView is written directly in executeBindings.
        this.mScrollView = (ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mImageView = (AppCompatImageView) bindings[6];
        this.mImageView.setTag(null);
        this.enableSwitch.setTag(null);
        this.notifySwitch.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then schedules the first
        // full pass so the views are filled before any setter runs.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8 left by the constructor's invalidateAll, means some
            // view is still out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x8 alone makes every group in executeBindings
            // run.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int id, Object obj, int fieldId) {
        // No observable is registered, so a field change never marks anything dirty.
        return false;
    }
    @Override
    public void setViewModel(@Nullable UserBankInfo viewModel) {
        // Stores the bank info, marks bit 0x1, announces property 76 and schedules a rebind; the
        // views change only when executeBindings runs later.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable UserInfo data) {
        // Stores the user info, marks bit 0x2 and announces property 77; a null value is allowed
        // and shows the empty, unconnected, unverified state.
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean selected) {
        // Stores the flag, marks bit 0x4 and announces property 10; a null flag later unboxes to
        // false.
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags while holding the lock, so a setter that runs during
            // this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 viewModel, 0x2 data, 0x4 selected, 0x8 everything
        UserBankInfo viewModel = this.viewModel;
        UserInfo data = this.data;
        Boolean selected = this.selected;
        // Starts true and turns false only when a non-null nickname is read; the data-not-dirty
        // branch below resets it to false.
        boolean nicknameMissing = true;
        java.lang.String bankText = null;
        boolean viewModelNotNull;
        int bankTextColor;
        java.lang.String bankButtonText;

        // 9 is 0x1 | 0x8, so this group runs when the bank info changed or on a full refresh.
        if ((dirtyFlags & 9L) != 0) {
            boolean viewModelIsNull = viewModel == null;
            viewModelNotNull = viewModel != null;
            if (viewModelIsNull) {
                dirtyFlags |= 131072L;
            }
            else {
                dirtyFlags |= 65536L;
            }
            if (viewModelNotNull) {
                dirtyFlags |= 0x800L | 524288L;
            }
            else {
                dirtyFlags |= 0x400L | 262144L;
            }
            // No bank info gives the greyishBrownEleven colour and the lb_btn_add_bank_account
            // button string; any bank info gives white and the change string.
            bankTextColor = viewModelIsNull ? ViewDataBinding.getColorFromResource(this.rateText, R.color.greyishBrownEleven) : ViewDataBinding.getColorFromResource(this.rateText, R.color.white);
            bankButtonText = viewModelNotNull ? this.titleText.getResources().getString(R.string.change) : this.titleText.getResources().getString(R.string.lb_btn_add_bank_account);
        } else {
            bankButtonText = null;
            bankTextColor = 0;
            viewModelNotNull = false;
        }

        boolean connected;
        java.lang.String userId;
        java.lang.String nickname;
        int connectedTextColor;
        boolean boundAccountEmpty;
        java.lang.String accountTypeText;
        java.lang.String displayName;
        int boundAccountColor;
        java.lang.String connectButtonText;
        boolean notVerified;
        java.lang.String accountStatusText;
        int iconRes;
        java.lang.String connectedText;
        java.lang.String boundAccount;
        // 0xa is 0x2 | 0x8, so the user group runs when data changed or on a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean verified;
            // A null data leaves every value null, false or 0; for example verified false makes
            // notVerified true, which is passed to ViewUtils.setVisible for feeText and mImageView
            // and makes contentLayout clickable.
            if (data != null) {
                connected = data.isConnected();
                boundAccount = data.getBoundAccount();
                // The status and type texts need a Context, which is taken from the root view.
                accountStatusText = data.getAccountStatusText(getRoot().getContext());
                userId = data.getUserId();
                accountTypeText = data.getAccountTypeText(getRoot().getContext());
                verified = data.isVerified();
                nickname = data.getNickname();
                iconRes = data.getIconRes();
                displayName = data.getDisplayName();
            } else {
                accountTypeText = null;
                accountStatusText = null;
                userId = null;
                boundAccount = null;
                nickname = null;
                displayName = null;
                connected = false;
                verified = false;
                iconRes = 0;
            }
            if (connected) {
                dirtyFlags |= 32768L;
            }
            else {
                dirtyFlags |= 16384L;
            }
            boolean notConnected = !connected;
            // maxText shows the connected or not_connected string, coloured white when connected
            // and greyishBrownEleven otherwise.
            connectedText = connected ? this.maxText.getResources().getString(R.string.connected) : this.maxText.getResources().getString(R.string.not_connected);
            // TextUtils.isEmpty treats null and "" alike, so either one selects the connect label,
            // the greyish colour and the not_connected text for limitText.
            boundAccountEmpty = TextUtils.isEmpty(boundAccount);
            notVerified = !verified;
            if (nickname != null) {
                nicknameMissing = false;
            }
            if (notConnected) {
                dirtyFlags |= 8388608L;
            }
            else {
                dirtyFlags |= 4194304L;
            }
            if (boundAccountEmpty) {
                dirtyFlags |= 0x2000L | 0x200000L | 33554432L;
            }
            else {
                dirtyFlags |= 0x1000L | 0x100000L | 16777216L;
            }
            if (nicknameMissing) {
                dirtyFlags |= 128L;
            }
            else {
                dirtyFlags |= 64L;
            }
            connectedTextColor = notConnected ? ViewDataBinding.getColorFromResource(this.maxText, R.color.greyishBrownEleven) : ViewDataBinding.getColorFromResource(this.maxText, R.color.white);
            // For example, a boundAccount of "" puts R.string.connect on amountText, while any
            // non-empty account puts R.string.change there.
            connectButtonText = this.amountText.getResources().getString(boundAccountEmpty ? R.string.connect : R.string.change);
            boundAccountColor = boundAccountEmpty ? ViewDataBinding.getColorFromResource(this.limitText, R.color.greyishBrownEleven) : ViewDataBinding.getColorFromResource(this.limitText, R.color.white);
        } else {
            connectButtonText = null;
            displayName = null;
            connectedText = null;
            accountTypeText = null;
            accountStatusText = null;
            boundAccount = null;
            userId = null;
            nickname = null;
            notVerified = false;
            boundAccountEmpty = false;
            boundAccountColor = 0;
            iconRes = 0;
            nicknameMissing = false;
            connected = false;
            connectedTextColor = 0;
        }

        boolean selectedValue;
        int selectedColor;
        java.lang.String selectedText;
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null selected into false, so a null flag shows the not_enabled
            // text in greyishBrownEleven with enableSwitch off.
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedValue) {
                dirtyFlags |= 32L;
            }
            else {
                dirtyFlags |= 16L;
            }
            selectedText = this.hintText.getResources().getString(selectedValue ? R.string.enabled : R.string.not_enabled);
            boolean notSelected = !selectedValue;
            if (notSelected) {
                dirtyFlags |= 512L;
            }
            else {
                dirtyFlags |= 256L;
            }
            selectedColor = notSelected ? ViewDataBinding.getColorFromResource(this.hintText, R.color.greyishBrownEleven) : ViewDataBinding.getColorFromResource(this.hintText, R.color.white);
        } else {
            selectedText = null;
            selectedColor = 0;
            selectedValue = false;
        }

        java.lang.String nicknameText;
        // Same mask as the first data block, so nickname and boundAccount computed there are still
        // valid here.
        if ((dirtyFlags & 0xaL) != 0) {
            // priceText gets "" in place of a null nickname, while actionText below receives the
            // raw nickname, which may be null.
            nicknameText = nicknameMissing ? "" : nickname;
            if (boundAccountEmpty) {
                // An empty bound account is replaced by the not_connected string, so limitText
                // never shows a blank value.
                boundAccount = this.limitText.getResources().getString(R.string.not_connected);
            }
        } else {
            // Reset when the data group did not run; these values are not written to any view in
            // that case.
            nicknameText = null;
            boundAccount = null;
        }
        // Bit 0x800 is set above only in a pass where the bank group ran with a non-null
        // viewModel, so getBankLabel is called only on a real object.
        java.lang.String bankLabel = (dirtyFlags & 0x800L) != 0 && viewModel != null ? viewModel.getBankLabel() : null;
        // rateText shows the bank label, or R.string.not_added when there is no bank info.
        if ((dirtyFlags & 9L) != 0) {
            if (viewModelNotNull) {
                bankText = bankLabel;
            } else {
                bankText = this.rateText.getResources().getString(R.string.not_added);
            }
        }
        // The view writes reuse the masks of the computations, so each view is touched only when
        // its own input changed.
        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, bankButtonText);
            TextViewBindingAdapter.setText(this.rateText, bankText);
            this.rateText.setTextColor(bankTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, accountTypeText);
            TextViewBindingAdapter.setText(this.amountText, connectButtonText);
            ViewUtils.setVisible(this.feeText, notVerified);
            this.contentLayout.setClickable(notVerified);
            ViewUtils.setImageResource(this.iconImage, iconRes);
            TextViewBindingAdapter.setText(this.priceText, nicknameText);
            TextViewBindingAdapter.setText(this.totalText, displayName);
            TextViewBindingAdapter.setText(this.limitText, boundAccount);
            this.limitText.setTextColor(boundAccountColor);
            TextViewBindingAdapter.setText(this.minText, accountStatusText);
            TextViewBindingAdapter.setText(this.maxText, connectedText);
            this.maxText.setTextColor(connectedTextColor);
            ViewUtils.setVisible(this.mImageView, notVerified);
            // notifySwitch mirrors connected; footerText receives the whole data object, null
            // included, through VerifiedBindingAdapter.
            CompoundButtonBindingAdapter.setChecked(this.notifySwitch, connected);
            VerifiedBindingAdapter.bindVerifiedStatus(this.footerText, data);
            TextViewBindingAdapter.setText(this.actionText, nickname);
            TextViewBindingAdapter.setText(this.subtitleText, userId);
        }
        // hintText and enableSwitch change together, only when selected changed or on a full
        // refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.hintText, selectedText);
            this.hintText.setTextColor(selectedColor);
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, selectedValue);
        }
    }
}
