/*
 * Abstract ViewDataBinding base for a layout with one FrameLayout; its constructor forwards only
 * the component, root view and observable-field count.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding2 extends ViewDataBinding {
    protected FrameBaseBinding2(final Object o, final View view, final int n, final FrameLayout frameLayout) {
        super(o, view, n);
    }
}
