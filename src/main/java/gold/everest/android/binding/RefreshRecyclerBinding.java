/*
 * Abstract data-binding base for a refreshable list layout with not-authenticated, loading, empty
 * and error views. Of the views passed to the constructor, only the SwipeRefreshLayout is kept, as
 * refreshLayout.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View notAuthenticated, View loading, View empty, ConstraintLayout errorLayout,
      LinearLayout errorContainer, SimpleRecyclerView recycler, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter named refresh is the one stored; the state views, error container and recycler
    // are not kept.
    this.refreshLayout = refresh;
  }
}
