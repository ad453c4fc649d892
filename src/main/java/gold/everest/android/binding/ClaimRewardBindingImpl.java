/*
 * Binds a fixed layout of 30 views to one Boolean flag and a set of constant texts. The
 * constructor locates the views, clears the binding tags on the bound ones and marks the binding
 * dirty. executeBindings takes the dirty bits under a lock, sets four views' visibility from
 * mVisibilityFlag, and writes the constant texts only after a full invalidation.
 * hasPendingBindings and invalidateAll work on the same mDirtyFlags, and no observable fields are
 * tracked.
 */
package gold.everest.android.binding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;

public class ClaimRewardBindingImpl extends ClaimRewardBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots of the bindings array; slots 0 to 9 are absent here because they are
   * the tagged views that the constructor later untags.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x2 is set by invalidateAll and gates the constant texts, while either 0x1 or 0x2 triggers
   * the visibility pass; the -1 start is replaced by 2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  /**
   * Root view at slot 0, kept privately only to clear its tag.
   */
  private final LinearLayout mboundView0;

  /**
   * Slot 7 text view that receives the point count text but has no public field.
   */
  private final AppCompatTextView mboundView7;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.label_container1, 11);
    sViewsWithIds.put(R.id.img_logo, 12);
    sViewsWithIds.put(R.id.lb_limit, 13);
    sViewsWithIds.put(R.id.line, 14);
    sViewsWithIds.put(R.id.lb_only, 15);
    sViewsWithIds.put(R.id.lb_allocation, 16);
    sViewsWithIds.put(R.id.tv_allocation, 17);
    sViewsWithIds.put(R.id.des_container, 18);
    sViewsWithIds.put(R.id.tv_point, 19);
    sViewsWithIds.put(R.id.lb_purchase, 20);
    sViewsWithIds.put(R.id.lb_text1, 21);
    sViewsWithIds.put(R.id.textView15, 22);
    sViewsWithIds.put(R.id.container_input_price_per_egt, 23);
    sViewsWithIds.put(R.id.btn_minus_price_per_egt, 24);
    sViewsWithIds.put(R.id.edt_price_per_egt, 25);
    sViewsWithIds.put(R.id.btn_add_price_per_egt, 26);
    sViewsWithIds.put(R.id.textView22, 27);
    sViewsWithIds.put(R.id.container_input_amount_limit, 28);
    sViewsWithIds.put(R.id.btn_claim, 29);
  }

  /**
   * Walks root once to fill a 30-slot array, slots 0 to 29, then hands that array to the private
   * constructor.
   */
  public ClaimRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  /**
   * Each array slot is cast to the base constructor's parameter in order, for example slot 6
   * becomes checkContainer and slot 9 imgFalse. The tags are then cleared on the views bound
   * below, the root is tagged with this binding, and the constructor ends with invalidateAll so
   * the first pass applies both visibility and text.
   */
  private ClaimRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[26], (AppCompatButton)bindings[29], (AppCompatTextView)bindings[24], (RelativeLayout)bindings[28], (RelativeLayout)bindings[6], (LinearLayout)bindings[23], (ConstraintLayout)bindings[18], (AppCompatEditText)bindings[25], (Group)bindings[9], (ImageView)bindings[12], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[11], (TextView)bindings[16], (AppCompatTextView)bindings[13], (TextView)bindings[15], (TextView)bindings[20], (TextView)bindings[21], (TextView)bindings[3], (View)bindings[14], (AppCompatTextView)bindings[22], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[27], 
        (AppCompatTextView)bindings[8], (View)bindings[10], (TextView)bindings[17], (AppCompatTextView)bindings[5], (TextView)bindings[2], (TextView)bindings[19]);

    this.checkContainer.setTag(null);
    this.imgFalse.setTag(null);
    this.labelContainer.setTag(null);
    this.lbPurchase.setTag(null);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (AppCompatTextView)bindings[7];
    this.mboundView7.setTag(null);
    this.tvAllDepositPoint.setTag(null);
    this.tvAllocation1.setTag(null);
    this.tvPointer.setTag(null);
    this.tvPoint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Consumes the dirty bits and writes only the views that those bits select.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    int imgFalseVisibility = 0;
    int redeemGoldDescriptionVisibility = 0;
    int checkContainerVisibility = 0;
    // Taking and clearing the bits under the lock means bits set by another thread during this
    // pass trigger a new rebind rather than being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Boolean visibilityFlag = this.mVisibilityFlag;
    // Example: a true flag makes imgFalse visible (0) and hides the other three views (8, gone); a
    // null flag unboxes to false and gives the reverse.
    if ((dirtyFlags & 0x3L) != 0L) {
      // when the flag is set only the group is shown, the other views are hidden
      boolean stateFlag = ViewDataBinding.safeUnbox(visibilityFlag);
      if ((dirtyFlags & 0x3L) != 0L)
        dirtyFlags = stateFlag ? (dirtyFlags | 0x8L) : (dirtyFlags | 0x4L); 
      imgFalseVisibility = stateFlag ? 0 : 8;
      if ((dirtyFlags & 0x3L) != 0L)
        dirtyFlags = stateFlag ? (dirtyFlags | 0x10L) : (dirtyFlags | 0x20L); 
      redeemGoldDescriptionVisibility = stateFlag ? 8 : 0;
      checkContainerVisibility = redeemGoldDescriptionVisibility;
    } 
    if ((0x3L & dirtyFlags) != 0L) {
      this.checkContainer.setVisibility(checkContainerVisibility);
      this.imgFalse.setVisibility(imgFalseVisibility);
      this.labelContainer.setVisibility(redeemGoldDescriptionVisibility);
      this.tvAllDepositPoint.setVisibility(redeemGoldDescriptionVisibility);
    } 
    // Only invalidateAll sets bit 0x2 here, so these constant texts are rewritten on a full
    // invalidation and not on a change that only sets bit 0x1.
    if ((dirtyFlags & 0x2L) != 0L) {
      TextViewBindingAdapter.setText(this.lbPurchase, Html.fromHtml("Each reward is entitled to <u>10% off one unit of Gold</u>."));
      BalanceTextFormatter.setPointCount(this.mboundView7, "10,000");
      BalanceTextFormatter.setMaxPurchaseQuantity(this.tvAllDepositPoint, "11,113 g");
      BalanceTextFormatter.setPointsAvailable(this.tvAllocation1, "23,017,146");
      BalanceTextFormatter.setTickerBalance(this.tvPointer, "6,300.00");
      BalanceTextFormatter.setLeftLabel(this.tvPoint, "5,143,22 g");
    } 
  }

  /**
   * Any nonzero bit means executeBindings still has work to do; there are no child bindings to
   * ask.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  /**
   * The value 2 also matches the 0x3 mask, so the next pass redoes visibility as well as the
   * texts.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  /**
   * Always false, because the base constructor was given zero local fields and nothing here is
   * observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
