/*
 * Abstract data-binding base for a row layout that gives callers one view, actionText. The mLabel
 * and mActionModel state fields have no setters or getters here, so only a subclass writes or
 * reads them.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.ieo.IoeTime;

public abstract class ActionRowBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    protected String mLabel;
    protected IoeTime mActionModel;

    /**
     * Of the seven views passed in, only actionText is kept in a field; the others are accepted
     * and not stored.
     */
    protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton mplBtnCancel
            , android.widget.LinearLayout linearLayout
            , android.view.View guideline2
            , androidx.appcompat.widget.AppCompatTextView quantity
            , androidx.appcompat.widget.AppCompatTextView remarkText
            , androidx.appcompat.widget.AppCompatTextView actionText
            , androidx.appcompat.widget.AppCompatTextView statusText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
    }
}
