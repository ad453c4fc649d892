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

/**
 * Exposes the title and description text views of a redemption catalogue item. mViewModel holds an
 * IeoDetail.
 */
public abstract class RedemptionItemBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final TextView titleText;
    protected IeoDetail mViewModel;
    
    protected RedemptionItemBinding(final Object o, final View view, final int n, final ImageView imageView, final ImageView imageView2, final ImageView imageView3, final ConstraintLayout constraintLayout, final LinearLayout linearLayout, final ConstraintLayout constraintLayout2, final AppCompatTextView appCompatTextView, final TextView titleText, final TextView textView, final TextView descriptionText, final TextView textView2) {
        super(o, view, n);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
    
    @Deprecated
    public static RedemptionItemBinding bind(final View view, final Object o) {
        return (RedemptionItemBinding)ViewDataBinding.bind(o, view, R.layout.item_redemption_catalogue);
    }
    
    public static RedemptionItemBinding bindDefault(final View view) {
        // Uses whatever default DataBindingComponent DataBindingUtil holds, which is null if none
        // has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public abstract void setViewModel(final IeoDetail p0);
}
