/*
 * Binds a two-view list layout without expressions: the root SwipeRefreshLayout fills slot 0 and
 * the list, found by id, fills slot 1. Construction clears the root's tag and marks the binding
 * dirty, and executeBindings only resets that mark.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.R;

public class TopProfitListBindingImpl extends TopProfitListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 and is then set to 1 by invalidateAll; hasPendingBindings stays true until the
   * next pass clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvTopProfitList, 1);
  }

  public TopProfitListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TopProfitListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (SwipeRefreshLayout)bindings[0], (SimpleRecyclerView)bindings[1]);

    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * There is nothing to write, so only the dirty value is cleared under the lock.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  /**
   * Always false, since no fields are observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
