/*
 * Abstract data-binding base for a refreshable list layout. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding, and stores only the empty container
 * and the refresh layout as public fields; the other view arguments are not kept.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final LinearLayout mEmptyContainer;
    public final SwipeRefreshLayout mRefreshLayout;

    protected RefreshListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView mEmptyImage, android.widget.LinearLayout mEmptyContainer, android.widget.LinearLayout mNotLoggedLoginLayout, com.jaychang.srv.SimpleRecyclerView mRecyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout mRefreshLayout, android.widget.TextView mNotLoggedMessageView) {
        super(bindingComponent, root, localFieldCount);
        this.mEmptyContainer = mEmptyContainer;
        this.mRefreshLayout = mRefreshLayout;
    }
}
