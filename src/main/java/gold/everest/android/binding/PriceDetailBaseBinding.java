package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.role.UserInfo;

/**
 * Seven text views are public fields. mViewModel holds a UserInfo for the layout's bindings.
 */
public abstract class PriceDetailBaseBinding extends ViewDataBinding {
    public final AppCompatTextView captionText;
    public final AppCompatTextView changeText;
    public final TextView footerText;
    public final AppCompatTextView labelText;
    public final TextView noteText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView subtitleText;
    protected UserInfo mViewModel;
    
    /**
     * Views are matched by position, so reordering these parameters silently swaps which view each
     * field receives. titleText, the three ConstraintLayouts and the image are not stored.
     */
    protected PriceDetailBaseBinding(final Object o, final View view, final int n, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final ConstraintLayout constraintLayout, final ConstraintLayout constraintLayout2, final ConstraintLayout constraintLayout3, final ImageView imageView, final AppCompatTextView priceText, final AppCompatTextView labelText, final AppCompatTextView captionText, final AppCompatTextView changeText, final TextView footerText, final TextView noteText) {
        super(o, view, n);
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.changeText = changeText;
        this.footerText = footerText;
        this.noteText = noteText;
    }
    
    public abstract void setViewModel(final UserInfo p0);
}
