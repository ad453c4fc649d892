/*
 * Abstract data-binding base for a card-style form. It takes 21 views from the subclass but
 * exposes only eight of them. It also declares four state fields that a subclass fills and uses in
 * its bindings. No setters or getters are declared here, so all binding logic for the title,
 * subtitle, selection flag and code lives in the subclass.
 */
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

public abstract class CardFormBinding extends ViewDataBinding {
    protected String mTitle;
    protected String mSubtitle;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing it without a null check
     * would throw.
     */
    protected Boolean mSelected;
    protected String mCode;
    public final LinearLayout container;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final AppCompatTextView badge;
    public final TextView footer;

    /**
     * Stores container, leftLayout, rightLayout, the three labels, badge and footer. The other
     * thirteen views, including cardView, both image buttons and both images, are not kept and
     * cannot be reached through this binding.
     */
    protected CardFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , CardView cardView
            , AppCompatImageButton primaryButton
            , AppCompatImageButton secondaryButton
            , ConstraintLayout leftLayout
            , ConstraintLayout rightLayout
            , ConstraintLayout bottomLayout
            , AppCompatImageView startImage
            , AppCompatImageView endImage
            , ImageView icon
            , TextView labelText
            , TextView captionText
            , AppCompatTextView headerText
            , TextView infoText
            , View divider
            , TextView label1
            , TextView label2
            , TextView label3
            , AppCompatTextView badge
            , AppCompatTextView noteText
            , TextView footer
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.badge = badge;
        this.footer = footer;
    }
}
