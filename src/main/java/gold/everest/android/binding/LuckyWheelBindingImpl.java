/*
 * Binds a layout of 15 views with no data expressions. The constructor passes slots 1 to 14 to the
 * base class in its parameter order, keeps the root ScrollView, and marks the binding dirty.
 * executeBindings only clears that mark and never changes a view, and hasPendingBindings and
 * invalidateAll share the same dirty field.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class LuckyWheelBindingImpl extends LuckyWheelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Every slot except the root at 0 is found by id. The constructor's casts must follow the base
   * parameter order, so slot 2 comes first and slot 1 sixth.
   */
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  /**
   * Root view at slot 0; its tag is cleared, and setRootTag then links the root to this binding.
   */
  private final ScrollView mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.buttonLucky, 3);
    sViewsWithIds.put(R.id.buttonLuckyTxtBadgeCount, 4);
    sViewsWithIds.put(R.id.buttonSuper, 5);
    sViewsWithIds.put(R.id.buttonSuperTxtBadgeCount, 6);
    sViewsWithIds.put(R.id.spinningWheel, 7);
    sViewsWithIds.put(R.id.spinningWheelOverlay, 8);
    sViewsWithIds.put(R.id.spinningWheelOverlay_YouWin, 9);
    sViewsWithIds.put(R.id.spinningWheelOverlayPoints, 10);
    sViewsWithIds.put(R.id.imageView4, 11);
    sViewsWithIds.put(R.id.spinwheel, 12);
    sViewsWithIds.put(R.id.luckywheel_label_spin_remaining, 13);
    sViewsWithIds.put(R.id.lucky_wheel_closebtn, 14);
  }

  public LuckyWheelBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private LuckyWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageButton)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[6], (LinearLayout)bindings[1], (ImageView)bindings[11], (ImageView)bindings[14], (TextView)bindings[13], (ImageView)bindings[7], (ImageView)bindings[8], (TextView)bindings[10], (TextView)bindings[9], (Button)bindings[12]);

    this.mboundView0 = (ScrollView)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Clears the dirty value without touching any view.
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
   * Sets the value to 1 so hasPendingBindings reports true until the next pass, then asks for a
   * rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
