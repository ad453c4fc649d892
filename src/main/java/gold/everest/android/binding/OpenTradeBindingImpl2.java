/*
 * Binds a coordinator layout that includes a second layout and passes a TradeViewModel into it.
 * The constructor registers the included binding as a child, and each state method also reaches
 * that child: invalidateAll invalidates it, hasPendingBindings asks it, and setLifecycleOwner
 * passes the owner on. executeBindings hands over the model when its bit is set and then runs the
 * child's bindings.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import gold.everest.android.R;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public class OpenTradeBindingImpl2 extends OpenTradeBinding4 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Binding of the included layout, taken from slot 2 of the bindings array.
   */
  private final TabAutoResizeBinding mboundView1;

  private long mDirtyFlags = -1L;

  private final CoordinatorLayout mboundView0;

  static {
    // Root index 0 includes layout_open_trade_main, and that layout's binding lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] { "layout_open_trade_main" }, new int[] { 2 }, new int[] { R.layout.layout_open_trade_main });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_sheet, 1);
  }

  public OpenTradeBindingImpl2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OpenTradeBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View)bindings[1]);
    this.mboundView1 = (TabAutoResizeBinding)bindings[2];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.mboundView1);
    this.mboundView0 = (CoordinatorLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    TradeViewModel openTradeItem = this.mOpenTradeItem;
    if ((dirtyFlags & 0x3L) != 0L)
      this.mboundView1.setOpenTradeModel(openTradeItem); 
    // Runs the child's pending bindings in every pass, whether or not the model changed.
    ViewDataBinding.executeBindingsOn(this.mboundView1);
  }

  /**
   * True if this binding's own bits are set or if the included binding still has work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.mboundView1.hasPendingBindings())
      return true; 
    return false;
  }

  /**
   * Invalidates the child too, so both bindings redo everything on the next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    this.mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Sets bit 0x1, notifies listeners of property id 82, then requests a rebind; the model reaches
   * the child on the next executeBindings because 0x1 falls within the 0x3 mask.
   */
  @Override
  public void setOpenTradeItem(TradeViewModel OpenTradeItem) {
    this.mOpenTradeItem = OpenTradeItem;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(82);
    super.requestRebind();
  }
}
