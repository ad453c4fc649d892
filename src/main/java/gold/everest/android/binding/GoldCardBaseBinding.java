package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.AutoResizeTextView;
import gold.everest.android.ui.common.position.PositionViewModel;

/**
 * Exposes seven views of a gold card layout. mViewModel holds a PositionViewModel.
 */
public abstract class GoldCardBaseBinding extends ViewDataBinding {
    public final AppCompatTextView balanceText;
    public final CardView cardView;
    public final AppCompatTextView detailText;
    public final ImageView logoImage;
    public final AutoResizeTextView percentText;
    public final TextView titleText;
    public final AppCompatTextView valueText;
    protected PositionViewModel mViewModel;
    
    /**
     * Fields are taken by position from 24 view arguments, so reordering the parameters silently
     * changes which view each field refers to.
     */
    protected GoldCardBaseBinding(final Object o, final View view, final int n, final LinearLayout linearLayout, final View view2, final CardView cardView, final Guideline guideline, final Guideline guideline2, final ImageView imageView, final ImageView imageView2, final ConstraintLayout constraintLayout, final RelativeLayout relativeLayout, final TextView textView, final TextView textView2, final TextView titleText, final TextView textView3, final TextView textView4, final AppCompatTextView balanceText, final TextView textView5, final TextView textView6, final AppCompatTextView valueText, final TextView textView7, final TextView textView8, final AutoResizeTextView percentText, final AppCompatTextView detailText) {
        super(o, view, n);
        this.cardView = cardView;
        this.logoImage = imageView;
        this.titleText = titleText;
        this.balanceText = balanceText;
        this.valueText = valueText;
        this.percentText = percentText;
        this.detailText = detailText;
    }
}
