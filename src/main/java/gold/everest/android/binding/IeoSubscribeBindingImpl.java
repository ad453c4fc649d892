/*
 * Binds a layout that shows an IoeTime item in titleText and a subtitle in a second text view,
 * both written through BalanceTextFormatter. The constructor locates 12 views, clears the tags on
 * slots 0 to 2 and calls invalidateAll. executeBindings then takes and clears the dirty bits and
 * writes only the values whose bits are set.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.ieo.IoeTime;
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;

public class IeoSubscribeBindingImpl extends IeoSubscribeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Slot 2 text view that shows the subtitle and has no public field.
   */
  private final AppCompatTextView mboundView2;

  /**
   * Bit 0x1 selects the item, 0x4 the subtitle, and 0x8 is the full-rebind bit that both masks
   * include.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mToolbar, 3);
    sViewsWithIds.put(R.id.tvTitle1, 4);
    sViewsWithIds.put(R.id.ieo_amount_container, 5);
    sViewsWithIds.put(R.id.textView21, 6);
    sViewsWithIds.put(R.id.textView2433, 7);
    sViewsWithIds.put(R.id.imageView35, 8);
    sViewsWithIds.put(R.id.textView13, 9);
    sViewsWithIds.put(R.id.btn_subscribe, 10);
    sViewsWithIds.put(R.id.btn_cancel_order, 11);
  }

  public IeoSubscribeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 3 to 11 are found by id and slots 0 to 2 by tag; slot 1 becomes titleText.
   */
  private IeoSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView)bindings[11], (AppCompatButton)bindings[10], (LinearLayout)bindings[5], (ImageView)bindings[8], (View)bindings[3], (TextView)bindings[9], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[4]);

    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (AppCompatTextView)bindings[2];
    this.mboundView2.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    IoeTime item = this.mItem;
    String subtitle = this.mSubtitle;
    // Example: after invalidateAll the bits are 0x8, so both 9 & 8 and 0xC & 8 are nonzero and
    // both views are written, while bits of 0x4 alone would write only the subtitle.
    long itemFlags = 9L & dirtyFlags;
    if ((dirtyFlags & 0xCL) != 0L)
      BalanceTextFormatter.setEgtValue(this.mboundView2, subtitle); 
    if (itemFlags != 0L)
      BalanceTextFormatter.setCountdown(this.titleText, item); 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }

  /**
   * The value 8 lies in both masks, so a full invalidation rewrites both the title and the
   * subtitle.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }

  /**
   * Returns false because no local fields were registered.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
