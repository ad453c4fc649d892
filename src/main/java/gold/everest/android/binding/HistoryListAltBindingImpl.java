/*
 * Binds a list layout to RefreshListBinding without any data expressions. The constructor locates
 * six views, clears the tags on the two that are found by tag (slots 0 and 1), and marks the
 * binding dirty. executeBindings only clears that mark, so hasPendingBindings reports work only
 * until the first pass runs.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.R;

public class HistoryListAltBindingImpl extends RefreshListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, and the constructor's invalidateAll then sets it to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView26, 2);
    sViewsWithIds.put(R.id.textView98, 3);
    sViewsWithIds.put(R.id.linearLayout6, 4);
    sViewsWithIds.put(R.id.list_history, 5);
  }

  public HistoryListAltBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slots 2 to 5 are found through sViewsWithIds, and slots 0 and 1 hold the root refresh layout
    // and the LinearLayout passed second to the base class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * The cast order must follow the base constructor's parameters; for example slot 0, the root, is
   * passed fifth as the SwipeRefreshLayout.
   */
  private HistoryListAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[2], (LinearLayout)bindings[1], (LinearLayout)bindings[4], (SimpleRecyclerView)bindings[5], (SwipeRefreshLayout)bindings[0], (TextView)bindings[3]);

    this.mEmptyContainer.setTag(null);
    this.mRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * There is nothing to write, so a pass just clears the dirty value under the lock.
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

  /**
   * Sets the dirty value to 1 so hasPendingBindings is true, then schedules a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  /**
   * No fields are observed, so a change never marks this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
