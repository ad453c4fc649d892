/*
 * Abstract binding for a refreshable list layout; the constructor passes the base arguments to
 * ViewDataBinding and keeps the SwipeRefreshLayout but not the SimpleRecyclerView it is also
 * given.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final SwipeRefreshLayout mRefreshLayout;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout mRefreshLayout, SimpleRecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshLayout = mRefreshLayout;
  }
}
