/*
 * Abstract binding for a rewards detail layout that holds three models: a status string, an
 * IoeTime and a RewardsViewModel, each with an abstract setter for subclasses and a getter here.
 * The constructor passes only the base arguments to ViewDataBinding and stores two of the thirteen
 * views it receives, as mTextA and mTextB.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ieo.IoeTime;
import gold.everest.android.ui.rewards.RewardsViewModel;

public abstract class RewardsDetailBinding extends ViewDataBinding {
  protected String mStatus;

  protected IoeTime mRewardInfo;

  protected RewardsViewModel mRewardDetail;

  public final AppCompatTextView mTextA;

  public final AppCompatTextView mTextB;

  protected RewardsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnMark, RelativeLayout dateRange, RelativeLayout dateRangeStart,
      LinearLayout lytMineShare, View mBottomDivider, View mTopDivider, AppCompatTextView mTextA,
      AppCompatTextView mTextB, AppCompatTextView mTextC, AppCompatTextView mTextCTitle,
      AppCompatTextView mTextD, AppCompatTextView mTextDTitle, AppCompatTextView mTextA1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTextA = mTextD;
    this.mTextB = mTextDTitle;
  }

  public abstract void setRewardInfo(IoeTime rewardInfo);

  public abstract void setRewardDetail(RewardsViewModel rewardDetail);

  public abstract void setStatus(String status);

  /**
   * These getters return the fields as last stored; this class never assigns them, so each stays
   * null until a subclass setter stores a value.
   */
  public String getStatus() {
    return mStatus;
  }

  public IoeTime getRewardInfo() {
    return mRewardInfo;
  }

  public RewardsViewModel getRewardDetail() {
    return mRewardDetail;
  }
}
