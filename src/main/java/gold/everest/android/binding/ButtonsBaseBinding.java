/*
 * Abstract ViewDataBinding base for a layout with a button, two images and two texts; its
 * constructor forwards the component, root view and observable-field count.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBaseBinding extends ViewDataBinding {
    protected ButtonsBaseBinding(final Object o, final View view, final int n, final Button button, final ImageView imageView, final ImageView imageView2, final TextView textView, final TextView textView2) {
        super(o, view, n);
    }
}
