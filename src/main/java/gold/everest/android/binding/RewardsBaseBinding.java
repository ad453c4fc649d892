/*
 * Base binding for a rewards layout that exposes ten of its views as public fields under names of
 * their own. It holds three variables: an IoeTime list state, an IeoDetail item and a
 * RewardsViewModel. Subclasses implement the setters, and getters for the list state and item are
 * here. The constructor maps parameters to fields by position, and parameters that are not
 * assigned are not kept.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ieo.IeoDetail;
import gold.everest.android.ieo.IoeTime;
import gold.everest.android.ui.rewards.RewardsViewModel;

public abstract class RewardsBaseBinding extends ViewDataBinding  {

    // views
    public final AppCompatEditText codeInput;
    public final AppCompatTextView cancelText;
    public final TextView dateText;
    public final TextView hintLabel;
    public final TextView errorText;
    public final AppCompatTextView submitText;
    public final TextView pointsText;
    public final TextView balanceText;
    public final AppCompatTextView rewardText;
    public final AppCompatTextView actionText;
    // variables
    @Nullable
    protected IoeTime listState;
    @Nullable
    protected IeoDetail item;
    @Nullable
    protected RewardsViewModel rewardsModel;

    protected RewardsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView activeTitle
        , AppCompatTextView activeTitle2
        , AppCompatButton btn_cancel
        , RelativeLayout code
        , RelativeLayout reward
        , RelativeLayout total
        , LinearLayout combobox
        , AppCompatEditText rewardsTextCode
        , TextView textView61
        , TextView textView62
        , TextView textView63
        , TextView textView64
        , View view5
        , View view6
        , AppCompatTextView rewardsSubmitKYC
        , AppCompatTextView rewardsTitle
        , AppCompatTextView textView162
        , TextView textView163
        , AppCompatTextView textView164
        , TextView textView37
        , TextView textView38
        , TextView textView39
        , TextView textView40
        , AppCompatTextView textView65
        , AppCompatTextView textView66
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields take new names rather than the parameters' names: rewardsTextCode becomes
        // codeInput and textView164 becomes cancelText. Code that reaches these views must use the
        // field names. Swapping two same-typed constructor arguments would bind the wrong view
        // with no error.
        this.codeInput = rewardsTextCode;
        this.cancelText = textView164;
        this.dateText = textView64;
        this.hintLabel = textView37;
        this.errorText = textView38;
        this.submitText = rewardsSubmitKYC;
        this.pointsText = textView40;
        this.balanceText = textView63;
        this.rewardText = rewardsTitle;
        this.actionText = textView65;
    }
    /**
     * Only declared here; each subclass implements how these variables are stored and bound.
     */
    public abstract void setListState(@Nullable IoeTime listState);
    public abstract void setItem(@Nullable IeoDetail item);
    public abstract void setRewardsViewModel(@Nullable RewardsViewModel rewardsViewModel);

    public IoeTime getListState() {
        return listState;
    }

    public IeoDetail getItem() {
        return item;
    }
}
