/*
 * Base binding for a layout holding one SimpleRecyclerView; the view is accepted but not stored,
 * and only the component, root and local field count go to ViewDataBinding.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaychang.srv.SimpleRecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding  {

    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleRecyclerView recycler_view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
