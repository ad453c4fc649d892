/*
 * Abstract base for the bank account confirmation binding. Of the sixteen views its constructor
 * receives, it keeps only the icon view and the action text. It also holds the title string that a
 * generated subclass receives through setTitle.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bank account confirmation layout (activity_add_bank_account_confirm): one variable,
 * the title, shown in two views.
 */
public abstract class TitleBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView actionText;
    /**
     * Has no m prefix; getTitle returns it unchanged, and it is null until a subclass assigns it.
     */
    protected String title;

    /**
     * Two AppCompatImageView parameters, icInfo2 and iconView, sit apart, and only the second is
     * stored. Passing them in swapped order would store the other icon as iconView.
     */
    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnConfirm
            , AppCompatButton btnEdit
            , ConstraintLayout containerNotice
            , AppCompatImageView icInfo2
            , AppCompatImageView iconView
            , View include3
            , TextView lbAccountNum
            , LinearLayout llBottomBtn
            , TextView textView1
            , TextView textView110
            , TextView textView1120
            , TextView textView122
            , TextView tvAccountNo
            , TextView tvBankName
            , TextView tvBankStatementName
            , AppCompatTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.actionText = actionText;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }
}
