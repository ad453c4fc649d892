/*
 * Abstract binding for a redemption catalogue item that exposes its name and points-price text
 * views and an IeoDetail model, and offers static helpers that bind an inflated
 * item_redemption_catalogue view.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.ieo.IeoDetail;

public abstract class RedemptionItemBinding extends ViewDataBinding {
    public final TextView tvPointsPrice;
    public final TextView tvName;
    protected IeoDetail viewModel;
    
    protected RedemptionItemBinding(final Object o, final View view, final int n, final ImageView imageView, final ImageView imageView2, final ImageView imageView3, final ConstraintLayout constraintLayout, final LinearLayout linearLayout, final ConstraintLayout constraintLayout2, final AppCompatTextView appCompatTextView, final TextView tvName, final TextView textView, final TextView tvPointsPrice, final TextView textView2) {
        super(o, view, n);
        this.tvName = tvName;
        this.tvPointsPrice = tvPointsPrice;
    }
    
    @Deprecated
    public static RedemptionItemBinding bind(final View view, final Object o) {
        return (RedemptionItemBinding)ViewDataBinding.bind(o, view, R.layout.item_redemption_catalogue);
    }
    
    /**
     * Same as bind, using the app-wide default component from DataBindingUtil.
     */
    public static RedemptionItemBinding bindDefault(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public abstract void setViewModel(final IeoDetail p0);

    public IeoDetail getViewModel() {
        return viewModel;
    }
}
