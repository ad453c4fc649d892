/*
 * Base binding for a layout with amount, fee, rate, limit and total rows, two switches and two
 * spinners. It exposes a subset of the views as public fields. It holds three variables, a
 * UserInfo data, a UserBankInfo viewModel and a Boolean selected, which subclasses set through the
 * abstract setters; getters for all three are here. The constructor only copies arguments into
 * fields, and all binding logic lives in subclasses.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.SelectorSpinner;
import gold.everest.android.role.UserInfo;
import gold.everest.android.bank.model.UserBankInfo;

public abstract class SettingsBaseBinding extends ViewDataBinding  {

    // views
    public final AppCompatTextView actionText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView balanceText;
    public final AppCompatTextView extraText;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView feeText;
    public final AppCompatImageView iconImage;
    /**
     * enableSwitch and notifySwitch share a type, so only the constructor's argument order decides
     * which Switch each field holds.
     */
    public final Switch enableSwitch;
    public final Switch notifySwitch;
    public final AppCompatTextView footerText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView limitText;
    public final AppCompatTextView maxText;
    public final AppCompatTextView minText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView rateText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView totalText;
    public final AppCompatTextView subtitleText;
    // variables
    @Nullable
    protected UserInfo data;
    @Nullable
    protected UserBankInfo viewModel;
    /**
     * Boxed Boolean, so it can be null; getSelected returns it unchanged, and unboxing a null
     * result into a boolean throws NullPointerException.
     */
    @Nullable
    protected Boolean selected;

    /**
     * Label texts, buttons, row layouts and spinners among these parameters are accepted but not
     * stored; only the assignments below decide which views callers can reach.
     */
    protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView actionText
        , AppCompatTextView amountLabelText
        , AppCompatTextView amountText
        , AppCompatTextView balanceLabelText
        , AppCompatImageButton backButton
        , AppCompatImageButton closeButton
        , AppCompatTextView commissionText
        , AppCompatTextView commitionText
        , ConstraintLayout feeLayout
        , ConstraintLayout footerLayout
        , ConstraintLayout headerLayout
        , ConstraintLayout limitLayout
        , ConstraintLayout maxLayout
        , ConstraintLayout minLayout
        , ConstraintLayout rateLayout
        , ConstraintLayout totalLayout
        , ConstraintLayout enableLayout
        , ConstraintLayout notifyLayout
        , ConstraintLayout contentLayout
        , AppCompatImageView iconImage
        , ImageView imageView14
        , AppCompatTextView priceText
        , AppCompatTextView priceLabelText
        , AppCompatTextView rateText
        , AppCompatTextView totalText
        , AppCompatTextView limitText
        , AppCompatTextView minText
        , AppCompatTextView maxText
        , AppCompatTextView hintText
        , AppCompatTextView rateLabelText
        , AppCompatTextView totalLabelText
        , AppCompatTextView subtitleText
        , SelectorSpinner firstSpinner
        , SelectorSpinner secondSpinner
        , Switch enableSwitch
        , Switch notifySwitch
        , AppCompatTextView footerText
        , AppCompatTextView actionHint
        , AppCompatTextView noteText
        , AppCompatTextView titleText
        , AppCompatTextView balanceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name, except extraText and feeText below.
        this.actionText = actionText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        // The names cross over: commitionText is exposed as extraText and commissionText as
        // feeText, so code that updates the fee text must use feeText.
        this.extraText = commitionText;
        this.contentLayout = contentLayout;
        this.feeText = commissionText;
        this.iconImage = iconImage;
        this.enableSwitch = enableSwitch;
        this.notifySwitch = notifySwitch;
        this.footerText = footerText;
        this.hintText = hintText;
        this.limitText = limitText;
        this.maxText = maxText;
        this.minText = minText;
        this.priceText = priceText;
        this.rateText = rateText;
        this.titleText = titleText;
        this.totalText = totalText;
        this.subtitleText = subtitleText;
    }
    public abstract void setData(@Nullable UserInfo data);
    public abstract void setViewModel(@Nullable UserBankInfo viewModel);
    public abstract void setSelected(@Nullable Boolean selected);

    /**
     * Returns the stored variable, which stays null until a subclass setter assigns it.
     */
    public UserInfo getData() {
        return data;
    }

    public UserBankInfo getViewModel() {
        return viewModel;
    }

    public Boolean getSelected() {
        return selected;
    }
}
