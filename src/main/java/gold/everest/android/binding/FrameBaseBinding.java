/*
 * Base binding for a layout with a single FrameLayout; the frame is accepted but not stored, and
 * only the component, root and field count go to ViewDataBinding.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding  {

    protected FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
