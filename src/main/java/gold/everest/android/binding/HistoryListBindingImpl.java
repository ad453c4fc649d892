/*
 * Binds a list layout to BaseListBinding without any data expressions. The views come from a
 * six-slot array in which slots 2 to 5 are matched by id and slots 0 and 1 by tag, and the tags on
 * those two are cleared. Construction ends by marking the binding dirty, and executeBindings does
 * nothing except reset that mark.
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

public class HistoryListBindingImpl extends BaseListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Holds -1 only until the constructor's invalidateAll replaces it with 2.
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

  /**
   * Fills a six-slot array from root using the id map above, then continues in the private
   * constructor.
   */
  public HistoryListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Slot order has to match BaseListBinding's parameters; slot 5 is the SimpleRecyclerView and
   * slot 3 the TextView.
   */
  private HistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[2], (LinearLayout)bindings[1], (LinearLayout)bindings[4], (SimpleRecyclerView)bindings[5], (SwipeRefreshLayout)bindings[0], (TextView)bindings[3]);

    this.mEmptyContainer.setTag(null);
    this.mRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * No view is changed; clearing the dirty value under the lock is the whole pass.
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
   * Uses the value 2, and any nonzero value is enough for hasPendingBindings to return true until
   * the next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  /**
   * Returns false because nothing observable is registered.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
