/*
 * Abstract base for the home progress view binding. Its constructor takes the four guidelines, two
 * layouts, two progress bars and four labels. It forwards only the root and field count to
 * ViewDataBinding and keeps none of them as fields.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the home progress layout (layout_home_progressview), included by the gold card: no variables.
 */
public abstract class LoadingBinding extends ViewDataBinding {
    /**
     * Twelve views arrive in slot order; this class stores none of them.
     */
    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline guideline25
            , Guideline guideline50
            , Guideline guideline75
            , Guideline guidelinehorizontal
            , LinearLayout linearLayout
            , LinearLayout linearLayoutTradeVolume
            , ContentLoadingProgressBar progressBar
            , ContentLoadingProgressBar progressBar2
            , TextView textViewPercentageBuying
            , TextView textViewPercentageSelling
            , TextView textViewTotalVolume
            , TextView textViewTotalVolumeValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
