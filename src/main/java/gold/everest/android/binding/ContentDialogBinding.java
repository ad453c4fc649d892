/*
 * Declares a binding for a dialog layout with no variables and no public view fields.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentDialogBinding extends ViewDataBinding {
    /**
     * The five views are accepted but not stored, so callers cannot reach them through this
     * binding.
     */
    protected ContentDialogBinding(Object bindingComponent, View root, int localFieldCount, Button btnDone, ImageView imageView4, ImageView imageView5, TextView textView, TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
    }
}
