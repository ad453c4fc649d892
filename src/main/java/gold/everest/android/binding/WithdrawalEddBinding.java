/*
 * Binds a withdrawal form to a bank model, limit-reached and enabled flags, a title, a subtitle
 * and an amount limit. Each setter stores its value, ORs in its own dirty bit under the lock
 * (model 0x4, limitReached 0x1, enabledState 0x2, title 0x8, subtitle 0x10, amountLimit 0x20),
 * notifies the change and requests a rebind. invalidateAll sets 0x40, which every mask that tests
 * incoming bits includes. executeBindings snapshots the bits, derives values only for dirty
 * inputs, and then writes them to the views. The save button is enabled only when enabledState is
 * true and limitReached is not.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.components.RightButtonEditText;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.bank.model.UserBankInfo;
import gold.everest.android.util.ViewUtils;

public class WithdrawalEddBinding extends RightButtonEditFormBinding
{
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    private long mDirtyFlags = -1L;
    
    private final ConstraintLayout rootView;
    
    /**
     * Stores the model outside the lock, then marks bit 0x4 so the next pass rereads the bank
     * label.
     */
    public void setModel(UserBankInfo model)
    {
        mModel = model;
        synchronized (this)
        {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    
    /**
     * Bit 0x1 feeds the account text color, the footer visibility and the save-button check.
     */
    public void setLimitReached(Boolean limitReached)
    {
        mLimitReached = limitReached;
        synchronized (this)
        {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    
    /**
     * Bit 0x2 feeds the header visibility and the save-button check.
     */
    public void setEnabledState(Boolean enabledState)
    {
        mEnabledState = enabledState;
        synchronized (this)
        {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces pending bits with 0x40, which forces every view update in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId )
    {
        return false;
    }
    
    public WithdrawalEddBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        // 19 slots: 0 is the root, 10 to 18 come from sViewsWithIds, and the rest come from
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WithdrawalEddBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
              , (Button) bindings[9]
              , (AppCompatImageButton) bindings[17]
              , (AppCompatImageButton) bindings[14]
              , (ConstraintLayout) bindings[1]
              , (ConstraintLayout) bindings[5]
              , (RightButtonEditText) bindings[3]
              , (RightButtonEditText) bindings[8]
              , (AppCompatImageView) bindings[12]
              , (AppCompatImageView) bindings[15]
              , (View) bindings[10]
              , (AppCompatTextView) bindings[16]
              , (NestedScrollView) bindings[11]
              , (TextView) bindings[2]
              , (TextView) bindings[18]
              , (TextView) bindings[4]
              , (TextView) bindings[6]
              , (AppCompatTextView) bindings[13]
              , (AppCompatTextView) bindings[7]
        );
        this.saveButton.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.accountEdit.setTag(null);
        this.amountEdit.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.balanceText.setTag(null);
        this.totalText.setTag(null);
        this.subtitleText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so a setter called during this pass keeps its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean limitReached = mLimitReached;
        java.lang.Boolean enabledState = mEnabledState;
        UserBankInfo model = mModel;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.String amountLimit = mAmountLimit;
        boolean enableSave = false;
        boolean limitReachedBoolean = false;
        // Unboxed up front only when limitReached or a full rebind is pending, and false
        // otherwise; safeUnbox maps null to false.
        boolean androidxDatabindingViewDataBindingSafeUnboxLimit
                = (dirtyFlags & 0x41L) != 0
                ? ViewDataBinding.safeUnbox(limitReached) : false;
        boolean enabledSafeUnbox = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledAndLimitReached = false;
        java.lang.String balance = null;
        java.lang.String infoText = null;
        java.lang.String labelAmount = null;
        boolean modelBankLabelEmpty = false;
        java.lang.String modelBankLabel = null;
        java.lang.String egtEgt = null;
        int formatted = 0;
        
        if ((dirtyFlags & 0x41L) != 0)
        {
            if (androidxDatabindingViewDataBindingSafeUnboxLimit)
            {
                dirtyFlags |= 0x1000L;
            }
            else
            {
                dirtyFlags |= 0x800L;
            }
            // Example: limitReached true gives darkCoral for the account text; false or null gives
            // charcoalGreyThree.
            formatted = ViewDataBinding.getColorFromResource(this.accountEdit, androidxDatabindingViewDataBindingSafeUnboxLimit ?
                    R.color.darkCoral
                    : R.color.charcoalGreyThree);
        }
        if ((dirtyFlags & 0x43L) != 0)
        {
            // Bits 0x100 and 0x80 record whether enabled was true; 0x100 later gates the limit
            // check for the save button.
            enabledSafeUnbox = ViewDataBinding.safeUnbox(enabledState);
            if ((dirtyFlags & 0x43L) != 0)
            {
                if (enabledSafeUnbox)
                {
                    dirtyFlags |= 0x100L;
                }
                else
                {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x42L) !=0 )
            {
                // Inverse of enabled, used for the header: enabled false or null yields true here.
                androidxDatabindingViewDataBindingSafeUnboxEnabledAndLimitReached = ViewDataBinding.safeUnbox(Boolean.valueOf(!enabledSafeUnbox));
            }
        }
        if ((dirtyFlags & 0x44L) != 0)
        {
            // A null model leaves balance null, which is then treated like a missing bank label.
            if (model != null)
            {
                balance = model.getBankLabel();
            }
            modelBankLabelEmpty = (balance)==null;
            if ((dirtyFlags & 0x44L) != 0)
            {
                if (modelBankLabelEmpty)
                {
                    dirtyFlags |= 0x400L;
                }
                else
                {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0)
        {
            // Formats the exceeds-limit message with amountLimit as its argument.
            labelAmount = this.infoText.getResources().getString(R.string.msg_exceeds_daily_withdrawal_completing_edd, amountLimit);
        }
        // 0x40 is only set by invalidateAll(), so this part runs on a full rebind
        if ((dirtyFlags & 0x40L) != 0)
        {
            // Reads the currency code at bind time; with a code of EUR the balance label ends in
            // (EUR). A later currency change appears only after another invalidateAll.
            infoText = PublicInfoCache.getSelectedCurrencyCode();
            egtEgt = this.balanceText.getResources().getString(R.string.amount_to_withdraw) + "("+infoText;
            egtEgt = egtEgt + ")";
        }
        if ((dirtyFlags & 0x44L) != 0)
        {
            // A missing label becomes an empty string before it reaches amountEdit.
            if (modelBankLabelEmpty)
            {
                modelBankLabel = "";
            }
            else
            {
                modelBankLabel = balance;
            }
        }
        // Runs only when enabled was true. It rereads limitReached so the save check has the real
        // value even when only bit 0x2 was dirty and the earlier unbox was skipped.
        if ((dirtyFlags & 0x100L) != 0)
        {
            androidxDatabindingViewDataBindingSafeUnboxLimit = ViewDataBinding.safeUnbox(limitReached);
            if ((dirtyFlags & 0x41L) != 0)
            {
                if (androidxDatabindingViewDataBindingSafeUnboxLimit)
                {
                    dirtyFlags |= 0x1000L;
                }
                else
                {
                    dirtyFlags |= 0x800L;
                }
            }
            limitReachedBoolean = !androidxDatabindingViewDataBindingSafeUnboxLimit;
        }
        if ((dirtyFlags & 0x43L) != 0)
        {
            // Trace: enabled true and limit false gives true; enabled true and limit true gives
            // false; enabled false or null gives false without reading limitReached.
            enableSave = ViewDataBinding.safeUnbox(Boolean.valueOf(enabledSafeUnbox ? limitReachedBoolean : false));
        }
        if ((dirtyFlags & 0x43L) != 0)
        {
            this.saveButton.setEnabled(enableSave);
        }
        if ((dirtyFlags & 0x40L) != 0)
        {
            ViewUtils.setLayoutFlag(this.headerLayout, true);
            ViewUtils.setLayoutFlag(this.footerLayout, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, egtEgt);
        }
        if ((dirtyFlags & 0x42L) != 0)
        {
            // headerLayout receives the inverse of enabledState, and footerLayout below receives
            // limitReached.
            ViewUtils.toggleVisibility(this.headerLayout, androidxDatabindingViewDataBindingSafeUnboxEnabledAndLimitReached);
        }
        if ((dirtyFlags & 0x41L) != 0)
        {
            ViewUtils.toggleVisibility(this.footerLayout, androidxDatabindingViewDataBindingSafeUnboxLimit);
            this.accountEdit.setTextColor(formatted);
        }
        if ((dirtyFlags & 0x44L) != 0)
        {
            // The bank label, or an empty string, becomes amountEdit's text.
            this.amountEdit.setText(modelBankLabel);
        }
        if ((dirtyFlags & 0x48L) != 0)
        {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, title);
        }
        if ((dirtyFlags & 0x50L) != 0)
        {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x60L) != 0)
        {
            // infoText shows the message that was built from amountLimit above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, labelAmount);
        }
    }


    /**
     * Bit 0x8 refreshes only totalText.
     */
    public void setTitle(String title)
    {
        mTitle = title;
        synchronized (this)
        {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    /**
     * Bit 0x10 refreshes only subtitleText.
     */
    public void setSubtitle(String subtitle)
    {
        mSubtitle = subtitle;
        synchronized (this)
        {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Bit 0x20 refreshes only infoText.
     */
    public void setAmountLimit(String amountLimit)
    {
        mAmountLimit = amountLimit;
        synchronized (this)
        {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
        
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index here must match the cast applied to that slot in the private constructor.
        sViewsWithIds.put(R.id.include3, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.ic_info2, 12);
        sViewsWithIds.put(R.id.tvEddNotice, 13);
        sViewsWithIds.put(R.id.btn_open_edd, 14);
        sViewsWithIds.put(R.id.ic_info3, 15);
        sViewsWithIds.put(R.id.label_limit, 16);
        sViewsWithIds.put(R.id.btnOpenDiligence, 17);
        sViewsWithIds.put(R.id.textView126, 18);
    }
}
