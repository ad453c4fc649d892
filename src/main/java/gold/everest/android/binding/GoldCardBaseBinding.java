/*
 * Abstract binding base for a balance card that holds a PositionViewModel for subclasses to bind.
 * It exposes seven of the layout's views as public final fields. Its constructor receives every
 * view of the layout in a fixed order and stores only the card container, trend image, currency
 * label and the available, frozen, total and total-coin balance views.
 */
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

public abstract class GoldCardBaseBinding extends ViewDataBinding {
    public final AppCompatTextView tvAvailableEgt;
    public final CardView cardContainer;
    public final AppCompatTextView tvTotalBalance;
    public final ImageView imgTrend;
    public final AutoResizeTextView tvTotalBalanceCoin;
    public final TextView tvCurrency;
    public final AppCompatTextView tvFrozenEgt;
    /**
     * Left for subclasses to assign; stays null until one does.
     */
    protected PositionViewModel viewModel;
    
    /**
     * Parameters are matched by position, so the argument order must follow the order a subclass
     * pulls views from its mapBindings array; swapping two TextView arguments still compiles but
     * binds the wrong views.
     */
    protected GoldCardBaseBinding(final Object o, final View view, final int n, final LinearLayout linearLayout, final View view2, final CardView cardContainer, final Guideline guideline, final Guideline guideline2, final ImageView imgTrend, final ImageView imageView2, final ConstraintLayout constraintLayout, final RelativeLayout relativeLayout, final TextView textView, final TextView textView2, final TextView tvCurrency, final TextView textView3, final TextView textView4, final AppCompatTextView tvAvailableEgt, final TextView textView5, final TextView textView6, final AppCompatTextView tvFrozenEgt, final TextView textView7, final TextView textView8, final AutoResizeTextView tvTotalBalanceCoin, final AppCompatTextView tvTotalBalance) {
        super(o, view, n);
        this.cardContainer = cardContainer;
        this.imgTrend = imgTrend;
        this.tvCurrency = tvCurrency;
        this.tvAvailableEgt = tvAvailableEgt;
        this.tvFrozenEgt = tvFrozenEgt;
        this.tvTotalBalanceCoin = tvTotalBalanceCoin;
        this.tvTotalBalance = tvTotalBalance;
    }
}
