/*
 * Abstract data-binding base for a form with two RightButtonEditText fields, a save button and
 * several text views. It is used with a UserBankInfo model and string and flag state. It keeps
 * nine of the 18 views passed in and offers getters for the six state fields. No setters are
 * declared, so only a subclass writes those fields.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.RightButtonEditText;
import gold.everest.android.bank.model.UserBankInfo;

public abstract class RightButtonEditFormBinding extends ViewDataBinding {
    public final android.widget.Button saveButton;
    public final RightButtonEditText accountEdit;
    public final RightButtonEditText amountEdit;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    protected String mTitle;
    protected String mAmountLimit;
    /**
     * Read by both getValid and getEnabledState.
     */
    protected Boolean mEnabledState;
    /**
     * Boxed Boolean like mEnabledState, so null means the value was never set.
     */
    protected Boolean mLimitReached;
    protected UserBankInfo mModel;
    protected String mSubtitle;
    public final android.widget.TextView balanceText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView totalText;
    public final androidx.appcompat.widget.AppCompatTextView infoText;

    /**
     * Stores saveButton, both edit fields, the header and footer layouts, balanceText, totalText,
     * subtitleText and infoText. The back and agree buttons, the two images, the divider,
     * titleText, the scroll view, tvTotalText and tvWithdrawalTitle are not kept.
     */
    protected RightButtonEditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button saveButton
            , androidx.appcompat.widget.AppCompatImageButton buttonBack
            , androidx.appcompat.widget.AppCompatImageButton buttonAgree
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , RightButtonEditText accountEdit
            , RightButtonEditText amountEdit
            , androidx.appcompat.widget.AppCompatImageView dnb
            , androidx.appcompat.widget.AppCompatImageView dea
            , android.view.View divider
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.core.widget.NestedScrollView scrollView
            , android.widget.TextView balanceText
            , android.widget.TextView tvTotalText
            , android.widget.TextView totalText
            , android.widget.TextView subtitleText
            , androidx.appcompat.widget.AppCompatTextView tvWithdrawalTitle
            , androidx.appcompat.widget.AppCompatTextView infoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.accountEdit = accountEdit;
        this.amountEdit = amountEdit;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.balanceText = balanceText;
        this.totalText = totalText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
    }
    /**
     * Returns the same field as getEnabledState, so the two always report one value, and either
     * may return null.
     */
    public Boolean getValid() {
        return mEnabledState;
    }

    public UserBankInfo getModel() {
        return mModel;
    }

    public String getTitle() {
        return mTitle;
    }

    public Boolean getLimitReached() {
        return mLimitReached;
    }

    public Boolean getEnabledState() {
        return mEnabledState;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getAmountLimit() {
        return mAmountLimit;
    }
}
