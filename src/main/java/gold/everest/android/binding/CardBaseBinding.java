/*
 * Base type for card layout bindings. It exposes four of the views it receives as public fields
 * and leaves binding of a PositionViewModel to subclasses through setAmount. The constructor takes
 * every view of the layout but keeps only cardView, labelText, secondaryValueText and
 * totalBalanceAltText; the other parameters are not stored here.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.AutoResizeTextView;
import gold.everest.android.ui.common.position.PositionViewModel;

public abstract class CardBaseBinding extends ViewDataBinding  {

    // views
    public final CardView cardView;
    public final TextView labelText;
    public final AutoResizeTextView secondaryValueText;
    public final AutoResizeTextView totalBalanceAltText;
    // variables
    @Nullable
    protected PositionViewModel mAmountModel;

    protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView divider
        , ConstraintLayout divier
        , View divierRight
        , CardView carview
        , CardView cardview
        , Guideline guideline
        , Guideline guideline2
        , Guideline guideline3
        , ImageView imageView
        , TextView text
        , ImageView text2
        , ImageView text3
        , ImageView text4
        , ConstraintLayout textAmountContainer
        , TextView textValue
        , TextView textVolume1
        , TextView textVolume2
        , TextView textVolume3
        , LinearLayout textVolumeColumn
        , AutoResizeTextView totalBalanceAltText
        , TextView value2
        , TextView xBtcText
        , AutoResizeTextView fiatText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the two CardView parameters only carview is kept, and fiatText is exposed as
        // secondaryValueText, so whatever reaches cardView and secondaryValueText depends on the
        // argument order subclasses use.
        this.cardView = carview;
        this.labelText = text;
        this.secondaryValueText = fiatText;
        this.totalBalanceAltText = totalBalanceAltText;
    }
    public abstract void setAmount(@Nullable PositionViewModel amount);
}
