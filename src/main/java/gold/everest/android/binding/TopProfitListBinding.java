/*
 * Abstract base that exposes the SwipeRefreshLayout as refreshLayout and does not keep the
 * SimpleRecyclerView it also receives.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

public abstract class TopProfitListBinding extends ViewDataBinding {
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameter order must match the subclass's casts: slot 0 first, then slot 1.
   */
  protected TopProfitListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, SimpleRecyclerView rvTopProfitList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }
}
