package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

/**
 * Keeps only the refresh layout. The list view passed in is not stored.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
  public final SwipeRefreshLayout refreshLayout;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, SimpleRecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }
}
