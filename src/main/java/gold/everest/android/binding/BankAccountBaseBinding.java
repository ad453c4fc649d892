/*
 * Abstract data-binding base for a bank account screen. It keeps five of the layout's views as
 * public fields and holds a UserBankInfo view model that a subclass such as BankAccountBinding
 * writes into those views. setViewModel is abstract, so the subclass marks itself dirty and
 * requests a rebind. getViewModel returns the last value set, or null before any call.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.bank.model.UserBankInfo;

public abstract class BankAccountBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView icon;
    public final android.widget.TextView accountName;
    public final android.widget.TextView accountNumber;
    public final android.widget.TextView accountType;
    public final androidx.appcompat.widget.AppCompatTextView notice;
    /**
     * Written by the subclass's setViewModel and may be null; BankAccountBinding then binds null
     * or empty texts.
     */
    protected UserBankInfo viewModel;

    /**
     * Takes fourteen views but stores only icon, accountNumber, accountName, accountType and
     * notice; the rest are not kept.
     */
    protected BankAccountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnDone
            , androidx.constraintlayout.widget.ConstraintLayout containerNotice
            , androidx.appcompat.widget.AppCompatImageView icInfo2
            , android.view.View include3
            , android.widget.TextView lbAccountNum
            , android.widget.LinearLayout llBottomBtn
            , androidx.appcompat.widget.AppCompatTextView icon
            , android.widget.TextView textView1
            , android.widget.TextView textView110
            , androidx.appcompat.widget.AppCompatTextView tv1
            , android.widget.TextView accountNumber
            , android.widget.TextView accountName
            , android.widget.TextView accountType
            , androidx.appcompat.widget.AppCompatTextView notice
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.accountType = accountType;
        this.notice = notice;
    }
    public abstract void setViewModel(UserBankInfo viewModel);

    public UserBankInfo getViewModel() {
        return viewModel;
    }
}
