/*
 * Abstract data-binding base for a refreshable list layout that has an empty-state area. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding. It
 * keeps only the empty container and the refresh layout as public final fields; the image, login
 * layout, recycler view and message view arguments are accepted but not stored.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseListBinding extends ViewDataBinding {
    public final LinearLayout mEmptyContainer;
    public final SwipeRefreshLayout mRefreshLayout;

    protected BaseListBinding(Object bindingComponent, View root,
                              int localFieldCount, android.widget.ImageView mEmptyImage,
                              android.widget.LinearLayout mEmptyContainer,
                              android.widget.LinearLayout mNotLoggedLoginLayout,
                              com.jaychang.srv.SimpleRecyclerView mRecyclerView,
                              androidx.swiperefreshlayout.widget.SwipeRefreshLayout mRefreshLayout,
                              android.widget.TextView mNotLoggedMessageView) {
        super(bindingComponent, root, localFieldCount);
        this.mEmptyContainer = mEmptyContainer;
        this.mRefreshLayout = mRefreshLayout;
    }
}
