package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a card layout. Twenty-one views are passed in but only eight are kept; the rest are
 * reachable only through the root view.
 */
public abstract class CardFormBinding extends ViewDataBinding {
    protected String title;
    protected String subtitle;
    /**
     * Boxed, so selected is null until it is assigned, and unboxing it before then throws.
     */
    protected Boolean selected;
    protected String amount;
    public final LinearLayout container;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final AppCompatTextView statusText;
    public final TextView footerText;

    protected CardFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , CardView cardView
            , AppCompatImageButton primaryButton
            , AppCompatImageButton secondaryButton
            , ConstraintLayout topLayout
            , ConstraintLayout middleLayout
            , ConstraintLayout bottomLayout
            , AppCompatImageView startImage
            , AppCompatImageView endImage
            , ImageView icon
            , TextView labelText
            , TextView captionText
            , AppCompatTextView headerText
            , TextView infoText
            , View divider
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
            , AppCompatTextView statusText
            , AppCompatTextView noteText
            , TextView footerText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
}
