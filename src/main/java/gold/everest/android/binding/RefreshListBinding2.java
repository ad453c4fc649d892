/*
 * Declares an abstract binding for a swipe-to-refresh list layout. It keeps only the
 * SwipeRefreshLayout as a public field; the two list views are passed to the constructor but not
 * stored.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

public abstract class RefreshListBinding2 extends ViewDataBinding {
  @NonNull public final SwipeRefreshLayout refreshLayout;

  protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleRecyclerView list, SimpleRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

}
