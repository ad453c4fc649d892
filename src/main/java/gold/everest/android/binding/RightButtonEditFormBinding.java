package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.RightButtonEditText;
import gold.everest.android.bank.model.UserBankInfo;

/**
 * Base for a form with two RightButtonEditText inputs. Of the eighteen views passed in, nine are
 * kept as fields.
 */
public abstract class RightButtonEditFormBinding extends ViewDataBinding {
    public final android.widget.Button btnSave;
    public final RightButtonEditText formAccount;
    public final RightButtonEditText formAmount;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    /**
     * None of these bound variables has a setter in this class. Each stays null until a subclass
     * assigns it.
     */
    protected String buttonText;
    protected String hint;
    protected Boolean valid;
    protected Boolean enabled;
    protected UserBankInfo account;
    protected String subtitle;
    public final android.widget.TextView tvError;
    public final android.widget.TextView tvInfo;
    public final android.widget.TextView tvTotal;
    public final androidx.appcompat.widget.AppCompatTextView tvWithdrawalInfo;

    protected RightButtonEditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSave
            , androidx.appcompat.widget.AppCompatImageButton buttonBack
            , androidx.appcompat.widget.AppCompatImageButton buttonAgree
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , RightButtonEditText formAccount
            , RightButtonEditText formAmount
            , androidx.appcompat.widget.AppCompatImageView dnb
            , androidx.appcompat.widget.AppCompatImageView dea
            , android.view.View divider
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.core.widget.NestedScrollView scrollView
            , android.widget.TextView tvError
            , android.widget.TextView tvTotalText
            , android.widget.TextView tvTotal
            , android.widget.TextView tvInfo
            , androidx.appcompat.widget.AppCompatTextView tvWithdrawalTitle
            , androidx.appcompat.widget.AppCompatTextView tvWithdrawalInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.formAccount = formAccount;
        this.formAmount = formAmount;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.tvError = tvError;
        this.tvTotal = tvTotal;
        this.tvInfo = tvInfo;
        this.tvWithdrawalInfo = tvWithdrawalInfo;
    }
    /**
     * Returns the boxed value as it is. Callers get null before valid is first assigned, so
     * unboxing it directly can throw.
     */
    public Boolean getValid() {
        return valid;
    }
}
