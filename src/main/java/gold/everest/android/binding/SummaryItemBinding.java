/*
 * Abstract data-binding base for a summary item backed by a PointsViewModel. Of the ten views the
 * layout provides, it keeps only labelText and valueText. setModel is abstract, so the subclass
 * handles dirty marking and rebinding.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.points.PointsViewModel;

public abstract class SummaryItemBinding extends ViewDataBinding {
    public final android.widget.TextView labelText;
    public final android.widget.TextView valueText;
    /**
     * No getter is declared here, so only subclasses read this field.
     */
    protected PointsViewModel model;

    protected SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View divider
            , android.view.View divider1
            , android.widget.LinearLayout layoutItem
            , android.widget.ImageView positiveIcon
            , android.widget.ImageView negativeIcon
            , android.widget.TextView iconText
            , android.widget.TextView labelText
            , android.widget.TextView dateText
            , android.widget.TextView codeText
            , android.widget.TextView valueText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }
    public abstract void setModel(PointsViewModel model);
}
