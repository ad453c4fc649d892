/*
 * Declares an abstract binding for a card with an auto-resizing title. It keeps three views as
 * public fields and a PositionViewModel in uiState for subclasses.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.AutoResizeTextView;
import gold.everest.android.ui.common.position.PositionViewModel;

public abstract class ResizableTextBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AutoResizeTextView title;

    @NonNull
    public final TextView titleText;

    protected PositionViewModel uiState;

    protected ResizableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View divider, CardView cardView2, Guideline guideline, Guideline guideline2,
                                   ImageView iconArrow, TextView labelText,
                                   TextView valueText, AutoResizeTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        // cardView takes the cardView2 argument and titleText takes the valueText argument, not
        // labelText; the other view arguments are not stored.
        this.cardView = cardView2;
        this.titleText = valueText;
        this.title = title;
    }
}
